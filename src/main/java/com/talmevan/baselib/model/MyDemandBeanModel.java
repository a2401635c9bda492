package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyDemandBean;

/**
 * Answer of the user's own demands.
 */
public class MyDemandBeanModel extends BaseModel<MyDemandBean> {
}
