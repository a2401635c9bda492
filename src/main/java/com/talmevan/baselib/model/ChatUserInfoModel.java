package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.ChatUserInfoBean;

/**
 * Answer of the user lookup for a chat partner.
 */
public class ChatUserInfoModel extends BaseModel<ChatUserInfoBean> {
}
