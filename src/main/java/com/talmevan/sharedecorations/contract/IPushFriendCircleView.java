/*
 * Extends BaseView with a single argument-free onPushSuccess callback and no error callback.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IPushFriendCircleView extends BaseView {
    void onPushSuccess();
}
