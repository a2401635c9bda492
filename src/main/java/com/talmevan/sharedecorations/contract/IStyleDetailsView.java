/*
 * Extends BaseView; showDetail receives a StyleDetailBean and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.StyleDetailBean;

public interface IStyleDetailsView extends BaseView {
    void showDetail(StyleDetailBean styleDetailBean);

    void error(String error);
}
