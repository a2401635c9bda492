/*
 * Extends BaseView; successData takes a MemberCenterBean and success a LoginMdoel. The two payment
 * callbacks take a WXPayResp and a plain string respectively, and no error callback exists.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MemberCenterBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.model.LoginMdoel;

public interface IMemberCenterView extends BaseView {
    void successData(MemberCenterBean bean);

    void success(LoginMdoel bean);
    void wx_paySuccess(WXPayResp object);
    void ali_paySuccess(String object);
}
