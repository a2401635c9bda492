package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SendDetailBean;

/**
 * Answer of one of the user's own demands.
 */
public class SendDetailModel extends BaseModel<SendDetailBean> {
}
