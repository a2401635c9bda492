package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.OpenMemberBean;

/**
 * Answer of opening a membership.
 */
public class OpenMemberBeanModel extends BaseModel<OpenMemberBean> {
}
