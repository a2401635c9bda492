package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MaterialInfoBean;

/**
 * Answer of the material detail.
 */
public class MaterialInfoModel extends BaseModel<MaterialInfoBean> {
}
