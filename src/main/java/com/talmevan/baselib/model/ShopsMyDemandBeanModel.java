package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ShopsMyDemandBean;

/**
 * Answer of the user demands a merchant sees.
 */
public class ShopsMyDemandBeanModel extends BaseModel<ShopsMyDemandBean> {
}
