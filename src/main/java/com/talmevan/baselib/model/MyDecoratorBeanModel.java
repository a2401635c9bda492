package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MyDecoratorBean;

/**
 * Answer of the merchant's decorator list.
 */
public class MyDecoratorBeanModel extends BaseModel<MyDecoratorBean> {
}
