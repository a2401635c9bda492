/*
 * Extends BaseView with an argument-free success and an error taking a string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IPushVideoView extends BaseView {

    void error(String error);

    void success();
}
