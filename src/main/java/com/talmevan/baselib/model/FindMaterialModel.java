package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.FindMaterialBean;

/**
 * Answer of the material category list.
 */
public class FindMaterialModel extends BaseModel<FindMaterialBean> {
}
