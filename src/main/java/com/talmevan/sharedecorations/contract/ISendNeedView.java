package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDemandBean;

import java.util.List;

public interface ISendNeedView extends BaseView {
    /**
     * Delivers one page of demands; hasMore says another page follows.
     */
    void styleListList(List<MyDemandBean.DemandsBean> styleLists, boolean hasMore);
    void deleteSuccess();

    void error(String error);
}
