package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchDesignerBean;

import java.util.List;

public interface ISearchDesignerView extends BaseView {
    /**
     * Delivers one page of designer results; hasMore says another page follows.
     */
    void success(List<SearchDesignerBean.DataListBean> dataListBeanList, boolean hasMore);

    void error(String error);
}
