package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDemandListBean;

import java.util.List;

public interface ISendNeedListView extends BaseView {
    /**
     * Delivers one page of demands; isLast marks the final page.
     */
    void styleListLists(List<MyDemandListBean.DemandListBean> styleLists, boolean isLast);
    void error(String error);
}
