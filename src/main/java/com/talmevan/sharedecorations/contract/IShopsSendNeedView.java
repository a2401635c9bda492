package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ShopsMyDemandBean;

import java.util.List;

public interface IShopsSendNeedView extends BaseView {
    /**
     * Delivers one page of demands; hasMore says another page follows.
     */
    void styleListList(List<ShopsMyDemandBean.DemandListBean> styleLists, boolean hasMore);

    void error(String error);
}
