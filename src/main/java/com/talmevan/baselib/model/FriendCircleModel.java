package com.talmevan.baselib.model;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.bean.FriendCircleBean;

/**
 * Answer of the moment lists and of liking, posting and deleting a moment.
 */
public class FriendCircleModel extends BaseModel<FriendCircleBean> {
}
