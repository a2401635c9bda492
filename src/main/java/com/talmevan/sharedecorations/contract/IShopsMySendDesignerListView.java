package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDesignerBean;

import java.util.List;

public interface IShopsMySendDesignerListView extends BaseView {
    /**
     * Delivers one page of sent designers; hasMore says another page follows.
     */
    void list(List<MyDesignerBean.DesignerListBean> styleLists, boolean hasMore);

    void error(String error);
}
