package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MaterialClassifyBean;

/**
 * Answer of the material categories for posting a material.
 */
public class MaterialClassifyBeanModel extends BaseModel<MaterialClassifyBean> {
}
