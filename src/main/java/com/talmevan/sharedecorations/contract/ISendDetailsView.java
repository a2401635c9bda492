/*
 * Extends BaseView with argument-free success, selectPop taking an int, and string error.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISendDetailsView extends BaseView {
    void success();

    void selectPop(int pos);
    void error(String error);
}
