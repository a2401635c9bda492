package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.IntegralExchangeBean;

/**
 * Answer of the points needed for a top-up coupon.
 */
public class IntegralExchangeModel extends BaseModel<IntegralExchangeBean> {
}
