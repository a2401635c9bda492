package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MsgListBean;

import java.util.List;

public interface IMsgListView extends BaseView {
    /**
     * Delivers one page of messages; isLast marks the final page.
     */
    void styleListList(List<MsgListBean> msgLists, boolean isLast);
    void error(String error);
}
