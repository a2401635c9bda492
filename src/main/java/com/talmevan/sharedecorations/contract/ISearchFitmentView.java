package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchFitmentBean;

import java.util.List;

public interface ISearchFitmentView extends BaseView {

    /**
     * Delivers one page of fitment results; isLast marks the final page.
     */
    void success(List<SearchFitmentBean.DataListBean> dataListBeanList, boolean isLast);

    void error(String error);
}
