/*
 * Extends BaseView; success receives a LoginMdoel, while error takes no arguments.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.model.LoginMdoel;

public interface ISwitchIdentifyView extends BaseView {
    void error();
    void success(LoginMdoel bean);
}
