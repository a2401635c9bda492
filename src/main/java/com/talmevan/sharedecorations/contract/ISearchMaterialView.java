package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SearchMaterialBean;

import java.util.List;

public interface ISearchMaterialView extends BaseView {
    /**
     * Delivers one page of material results; hasMore says another page follows.
     */
    void success(List<SearchMaterialBean.DataListBean> dataListBeanList, boolean hasMore);

    void error(String error);
}
