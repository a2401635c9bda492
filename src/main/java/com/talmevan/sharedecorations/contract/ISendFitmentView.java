/*
 * Extends BaseView with sendSuccess and sendError, neither of which takes arguments.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

public interface ISendFitmentView extends BaseView {
    void sendSuccess();

    void sendError();
}
