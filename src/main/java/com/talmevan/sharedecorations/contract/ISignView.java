/*
 * Extends BaseView; success receives a SignListBean and sendSuccess a SignsBean. The single error
 * callback takes a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.SignListBean;
import com.talmevan.baselib.bean.SignsBean;

public interface ISignView extends BaseView {
    void success(SignListBean signListBean);

    void error(String error);
    void sendSuccess(SignsBean signsBean);
}
