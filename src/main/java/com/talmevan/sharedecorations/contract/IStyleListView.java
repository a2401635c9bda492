package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.DesignersBean;

import java.util.List;

public interface IStyleListView extends BaseView {
    /**
     * Delivers one page of designers; hasMore says another page follows.
     */
    void styleListList(List<DesignersBean> designersBeans, boolean hasMore);

    void error(String error);
}
