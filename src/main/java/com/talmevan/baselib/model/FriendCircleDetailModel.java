package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.FriendCircleDetailBean;

/**
 * Answer of one moment and of adding a comment to it.
 */
public class FriendCircleDetailModel extends BaseModel<FriendCircleDetailBean> {
}
