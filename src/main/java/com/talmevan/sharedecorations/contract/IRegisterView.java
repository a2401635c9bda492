/*
 * Extends BaseView with selectPop taking an int, argument-free registerOk, and string error.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IRegisterView extends BaseView {

    void selectPop(int pos);

    void registerOk();

    void error(String error);
}
