package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.FriendCircleBean;

import java.util.List;

public interface IMyFriendCircleView extends BaseView {

    /**
     * Delivers one page of the user's posts; hasMore says another page follows.
     */
    void success(List<FriendCircleBean.FriendCircleListData> list, boolean hasMore);

    void error(String error);
    void onLikeContentSuccess();
    void onDeleteSuccess();
}
