package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDemandListBean;

import java.util.List;

public interface ISendNeedListView extends BaseView {
    /**
     * Delivers one page of demands; hasMore says another page follows.
     */
    void styleListLists(List<MyDemandListBean.DemandListBean> styleLists, boolean hasMore);
    void error(String error);
}
