package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SignsBean;

/**
 * Answer of a sign-in.
 */
public class SignsModel extends BaseModel<SignsBean> {
}
