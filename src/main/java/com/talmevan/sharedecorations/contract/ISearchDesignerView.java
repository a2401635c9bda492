package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchDesignerBean;

import java.util.List;

public interface ISearchDesignerView extends BaseView {
    /**
     * Delivers one page of designer results; isLast marks the final page.
     */
    void success(List<SearchDesignerBean.DataListBean> dataListBeanList, boolean isLast);

    void error(String error);
}
