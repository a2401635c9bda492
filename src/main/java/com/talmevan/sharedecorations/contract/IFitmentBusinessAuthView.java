/*
 * Extends BaseView with selectPop taking an int position, plus string success and error callbacks.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface IFitmentBusinessAuthView extends BaseView {

    void selectPop(int position);

    void success(String text);

    void error(String error);
}
