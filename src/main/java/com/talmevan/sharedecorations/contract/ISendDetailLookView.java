/*
 * Extends BaseView; success receives a SendDetailBean, not the SendDetailsBean used by
 * ISendDetailView.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SendDetailBean;

public interface ISendDetailLookView extends BaseView {
    void success(SendDetailBean styleListBean);

    void error(String error);
}
