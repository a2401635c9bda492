/*
 * Extends BaseView; showDetail receives a DecoratorInfoBean and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.DecoratorInfoBean;

public interface IUpfitterDetailsView extends BaseView {
    void showDetail(DecoratorInfoBean decoratorInfoBean);

    void error(String error);
}
