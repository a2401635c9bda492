/*
 * Extends BaseView with an argument-free loginOut and a success and error pair for
 * HavePermissionBean.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.HavePermissionBean;

public interface IMine extends BaseView {
    void loginOut();
    void havePermissionSuccess(HavePermissionBean bean);

    void havePermissionError(String error);
}
