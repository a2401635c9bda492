package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.FriendCircleBean;

import java.util.List;

public interface IMyFriendCircleView extends BaseView {

    /**
     * Delivers one page of the user's posts; isLast marks the final page.
     */
    void success(List<FriendCircleBean.FriendCircleListData> list, boolean isLast);

    void error(String error);
    void onLikeContentSuccess();
    void onDeleteSuccess();
}
