/*
 * Binds a vertical RecyclerView to the MyMakingCoupons string list and fetches coupon data for a
 * user id given by the caller. The fetched data goes to the view through senSuccess and is not
 * added to MyMakingCoupons, so the adapter shows only what is put into that list from elsewhere.
 * Failures go to the view's error method.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.MyMakingCouponsModel;
import com.talmevan.sharedecorations.adpater.MyMakingCouponsAdapter;
import com.talmevan.sharedecorations.contract.IsMyMakingCouponsView;

import java.util.ArrayList;
import java.util.List;

public class MyMakingCouponsListPresenter extends BasePresenter<IsMyMakingCouponsView> {

    /**
     * Backing list for the adapter. Nothing in this class adds to it.
     */
    public List<String> MyMakingCoupons = new ArrayList<>();
    IsMyMakingCouponsView isMyMakingCouponsView;
    public MyMakingCouponsAdapter adapter;

    public MyMakingCouponsListPresenter(IsMyMakingCouponsView view, Context context) {
        super(view, context);
        this.isMyMakingCouponsView = view;
    }

    public void initMakingCouponsAdapter(RecyclerView rv_making_coupons) {
        adapter = new MyMakingCouponsAdapter(MyMakingCoupons);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // The orientation is set to vertical explicitly, which is also the default.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_making_coupons.setLayoutManager(linearLayoutManager);
        rv_making_coupons.setAdapter(adapter);
    }

    public void getMyMakingCouponsNum(String userId) {
        addDisposable(apiServer.getMyMakingCoupons(userId), new BaseObserver<MyMakingCouponsModel>(view, true) {

            @Override
            public void onSuccess(MyMakingCouponsModel myMakingCouponsModel) {
                // When data is null, neither senSuccess nor error is called, so the view gets no
                // callback.
                if (myMakingCouponsModel.getData() != null) {
                    isMyMakingCouponsView.senSuccess(myMakingCouponsModel.getData());
                }

            }

            @Override
            public void onError(String message) {
                isMyMakingCouponsView.error(message);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
