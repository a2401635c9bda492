package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.DecoratorsBean;

import java.util.List;

public interface IUpfitterView extends BaseView {
    /**
     * Delivers one page of decorators; hasMore says another page follows.
     */
    void styleListList(List<DecoratorsBean> decoratorsBeans, boolean hasMore);

    void error(String error);
}
