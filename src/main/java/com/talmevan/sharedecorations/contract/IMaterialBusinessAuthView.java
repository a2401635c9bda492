/*
 * Extends BaseView with success and error callbacks, each receiving one string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IMaterialBusinessAuthView extends BaseView {
    void success(String text);

    void error(String error);
}
