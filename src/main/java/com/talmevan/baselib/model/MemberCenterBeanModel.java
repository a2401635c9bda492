package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.MemberCenterBean;

/**
 * Answer of the member center.
 */
public class MemberCenterBeanModel extends BaseModel<MemberCenterBean> {
}
