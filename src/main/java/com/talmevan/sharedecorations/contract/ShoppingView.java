/*
 * Extends BaseView; the capitalised Success receives a ShoppingBean. The two payment callbacks
 * take a WXPayResp and a string, and error takes a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ShoppingBean;
import com.talmevan.baselib.bean.WXPayResp;

public interface ShoppingView extends BaseView {
    void error(String error);
    void Success(ShoppingBean bean);
    void wx_paySuccess(WXPayResp resp);
    void ali_paySuccess(String text);
}
