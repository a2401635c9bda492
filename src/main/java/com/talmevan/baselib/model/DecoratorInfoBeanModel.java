package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.DecoratorInfoBean;

/**
 * Answer of the decorator (worker) detail.
 */
public class DecoratorInfoBeanModel extends BaseModel<DecoratorInfoBean> {
}
