/*
 * Extends BaseView; senSuccess receives an IntegralExchangeBean and sendError a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.IntegralExchangeBean;

public interface IsIntegralExchangeView extends BaseView {
    void senSuccess(IntegralExchangeBean integralExchangeBean);
    void sendError(String error);
}
