package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.NoticeListDataBean;

/**
 * Answer of a notice list.
 */
public class NoticeListDataModel extends BaseModel<NoticeListDataBean> {
}
