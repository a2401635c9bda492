package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchAllBean;

public interface ISearchAllView extends BaseView {
    /**
     * hasMore is a boxed Boolean here, so it may be null, unlike the other views.
     */
    void success(SearchAllBean data,Boolean hasMore);

    void error(String error);
}
