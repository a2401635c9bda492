package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyMaterialBean;

import java.util.List;

public interface IMsgMaterialView extends BaseView {

    /**
     * Overloaded with a no-argument success; this one carries a page and hasMore.
     */
    void success(List<MyMaterialBean.MaterialListBean> materialLists, boolean hasMore);

    void success();

    void error(String error);
}
