package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.SendDetailsBean;

/**
 * Answer of one public demand.
 */
public class SendDetailsModel extends BaseModel<SendDetailsBean> {
}
