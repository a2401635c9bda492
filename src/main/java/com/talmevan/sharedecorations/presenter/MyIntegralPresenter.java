/*
 * Fetches a score record for a user id passed in by the caller, rather than read from the stored
 * login record, and hands the record's data to the view. Failures go to sendError.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.MyIntegralModel;
import com.talmevan.sharedecorations.contract.IMyIntegralView;

public class MyIntegralPresenter extends BasePresenter<IMyIntegralView> {

    IMyIntegralView iMyIntegralView;

    public MyIntegralPresenter(IMyIntegralView view, Context context) {
        super(view, context);
        this.iMyIntegralView = view;
    }

    public void getMyScoreNum(String userId) {
        addDisposable(apiServer.getMyScore(userId), new BaseObserver<MyIntegralModel>(view, true) {

            @Override
            public void onSuccess(MyIntegralModel myIntegralModel) {
                // A response with null data is dropped: neither senSuccess nor sendError is
                // called, so the view gets no callback at all.
                if (myIntegralModel.getData() != null) {
                    iMyIntegralView.senSuccess(myIntegralModel.getData());
                }

            }

            @Override
            public void onError(String message) {
                iMyIntegralView.sendError(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
