package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDesignerBean;

import java.util.List;

public interface IShopsMySendDesignerListView extends BaseView {
    /**
     * Delivers one page of sent designers; isLast marks the final page.
     */
    void list(List<MyDesignerBean.DesignerListBean> styleLists, boolean isLast);

    void error(String error);
}
