package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyIntegralBean;

/**
 * Answer of the user's points balance.
 */
public class MyIntegralModel extends BaseModel<MyIntegralBean> {
}
