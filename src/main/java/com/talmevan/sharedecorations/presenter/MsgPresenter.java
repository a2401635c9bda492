/*
 * Holds only the message view and the context. It sends no requests, and its onDestroy is empty.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.sharedecorations.contract.IMsgView;

public class MsgPresenter extends BasePresenter<IMsgView> {
    IMsgView iMsgView;

    public MsgPresenter(IMsgView view, Context context) {
        super(view, context);
        this.iMsgView = view;

    }

    @Override
    public void onDestroy() {

    }
}
