/*
 * Declares one callback, successData, taking a MaterialInfoBean; no error callback is declared.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MaterialInfoBean;

public interface IMaterialView extends BaseView {
    void successData(MaterialInfoBean bean);
}
