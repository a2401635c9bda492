/*
 * Extends BaseView with selectPop taking an int and three argument-free callbacks: loginOut,
 * settingOk and error.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISettingView extends BaseView {

    void selectPop(int pos);

    void loginOut();

    void settingOk();

    void error();
}
