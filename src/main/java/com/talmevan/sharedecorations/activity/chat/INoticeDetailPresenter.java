/*
 * Presenter for the notice detail screen; it keeps its view reference, and its onDestroy does
 * nothing.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.content.Context;

import com.talmevan.baselib.base.BasePresenter;

public class INoticeDetailPresenter extends BasePresenter<INoticeDetailView> {

    private final INoticeDetailView iNoticeDetail;

    public INoticeDetailPresenter(INoticeDetailView view, Context context) {
        super(view, context);
        iNoticeDetail = view;
    }

    @Override
    public void onDestroy() {

    }
}
