/*
 * Extends BaseView with a single argument-free loginOk callback and no error callback.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISplashView extends BaseView {
    void loginOk();
}
