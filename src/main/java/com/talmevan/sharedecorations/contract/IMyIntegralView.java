/*
 * Extends BaseView; senSuccess receives a MyIntegralBean and sendError a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyIntegralBean;

public interface IMyIntegralView extends BaseView {
    void senSuccess(MyIntegralBean myIntegralBean);
    void sendError(String error);
}
