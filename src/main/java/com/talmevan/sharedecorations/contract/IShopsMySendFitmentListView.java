package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDecoratorBean;

import java.util.List;

public interface IShopsMySendFitmentListView extends BaseView {
    /**
     * Delivers one page of sent fitments; hasMore says another page follows.
     */
    void list(List<MyDecoratorBean.DecoratorListBean> styleLists, boolean hasMore);

    void error(String error);
}
