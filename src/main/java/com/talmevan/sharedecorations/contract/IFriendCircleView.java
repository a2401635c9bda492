package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.FriendCircleBean;

import java.util.List;

public interface IFriendCircleView extends BaseView {

    /**
     * Delivers one page of posts; hasMore says another page follows.
     */
    void success(List<FriendCircleBean.FriendCircleListData> list, boolean hasMore);

    void error(String error);
    void onLikeContentSuccess();

    void onDeleteSuccess();
}
