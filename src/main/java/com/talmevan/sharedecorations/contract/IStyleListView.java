package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.DesignersBean;

import java.util.List;

public interface IStyleListView extends BaseView {
    /**
     * Delivers one page of designers; isLast marks the final page.
     */
    void styleListList(List<DesignersBean> designersBeans, boolean isLast);

    void error(String error);
}
