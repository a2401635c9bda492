/*
 * Extends BaseView; success receives a Home1Model and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.model.Home1Model;

public interface IHome1View extends BaseView {
    void success(Home1Model data);

    void error(String error);
}
