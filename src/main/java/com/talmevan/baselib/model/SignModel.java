package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SignListBean;

/**
 * Answer of the month's sign-in data.
 */
public class SignModel extends BaseModel<SignListBean> {
}
