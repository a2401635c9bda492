package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyDecoratorBean;

import java.util.List;

public interface IMsgFitmentView extends BaseView {
    void success();

    /**
     * Delivers one page of decorators; hasMore says another page follows.
     */
    void list(List<MyDecoratorBean.DecoratorListBean> styleLists, boolean hasMore);

    void error(String error);
}
