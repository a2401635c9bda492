package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.HavePermissionBean;

/**
 * Answer of the merchant permission check.
 */
public class HavePermissionModel extends BaseModel<HavePermissionBean> {
}
