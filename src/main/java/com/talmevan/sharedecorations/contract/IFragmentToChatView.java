/*
 * Extends BaseView; onSuccess receives the nested ChatUserInfoBean.ChatUserInfoData, while onError
 * carries no detail at all.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ChatUserInfoBean;

public interface IFragmentToChatView extends BaseView {
    void onSuccess(ChatUserInfoBean.ChatUserInfoData bean);

    void onError();
}
