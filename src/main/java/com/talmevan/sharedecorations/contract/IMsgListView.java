package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MsgListBean;

import java.util.List;

public interface IMsgListView extends BaseView {
    /**
     * Delivers one page of messages; hasMore says another page follows.
     */
    void styleListList(List<MsgListBean> msgLists, boolean hasMore);
    void error(String error);
}
