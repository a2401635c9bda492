package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchDesignerBean;

import java.util.List;

public interface PushVideoView extends BaseView {
    /**
     * Takes designer search results; isLast marks the final page for paging.
     */
    void success(List<SearchDesignerBean.DataListBean> dataListBeanList, boolean isLast);

    void error(String error);
}
