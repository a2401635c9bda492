/*
 * Extends BaseView; success receives a SendDetailsBean and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SendDetailsBean;

public interface ISendDetailView extends BaseView {
    void success(SendDetailsBean styleListBean);

    void error(String error);
}
