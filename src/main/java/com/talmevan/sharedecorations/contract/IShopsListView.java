package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyMaterialBean;

import java.util.List;

public interface IShopsListView extends BaseView {
    /**
     * Delivers one page of materials; hasMore says another page follows.
     */
    void list(List<MyMaterialBean.MaterialListBean> styleLists, boolean hasMore);

    void error(String error);
}
