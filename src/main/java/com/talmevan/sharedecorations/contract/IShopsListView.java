package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyMaterialBean;

import java.util.List;

public interface IShopsListView extends BaseView {
    /**
     * Delivers one page of materials; isLast marks the final page.
     */
    void list(List<MyMaterialBean.MaterialListBean> styleLists, boolean isLast);

    void error(String error);
}
