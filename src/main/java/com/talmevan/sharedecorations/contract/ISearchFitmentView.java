package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchFitmentBean;

import java.util.List;

public interface ISearchFitmentView extends BaseView {

    /**
     * Delivers one page of fitment results; hasMore says another page follows.
     */
    void success(List<SearchFitmentBean.DataListBean> dataListBeanList, boolean hasMore);

    void error(String error);
}
