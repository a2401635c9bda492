package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyMakingCouponsBean;

/**
 * Answer of the user's top-up coupons.
 */
public class MyMakingCouponsModel extends BaseModel<MyMakingCouponsBean> {
}
