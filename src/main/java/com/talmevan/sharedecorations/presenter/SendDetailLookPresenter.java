/*
 * Loads one demand's details by id and hands the returned data to the view. It also sets up a
 * three-column image grid that does not scroll vertically, backed by imgList. Nothing in this
 * class adds to imgList, so the grid shows only what the caller puts there.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.SendDetailModel;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.ImageMoreShowAdapter;
import com.talmevan.sharedecorations.contract.ISendDetailLookView;

import java.util.ArrayList;
import java.util.List;

public class SendDetailLookPresenter extends BasePresenter<ISendDetailLookView> {
    ISendDetailLookView iSendDetailLookView;
    public ImageMoreShowAdapter imageMoreShowAdapter;
    public List<String> imgList = new ArrayList<>();

    public SendDetailLookPresenter(ISendDetailLookView view, Context context) {
        super(view, context);
        iSendDetailLookView = view;
    }

    public void initAdapter(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        imageMoreShowAdapter = new ImageMoreShowAdapter(context, imgList, -1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageMoreShowAdapter);
    }

    public void getDemandDetail(String id) {
        addDisposable(apiServer.getDemandDetail(id), new BaseObserver<SendDetailModel>(view, true) {
            @Override
            public void onSuccess(SendDetailModel sendDetailModel) {
                // A null model is skipped, so neither success nor error reaches the view in that
                // case.
                if (sendDetailModel != null) {
                    iSendDetailLookView.success(sendDetailModel.getData());
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are both shown as a toast here and forwarded to the view.
                ToastUtils.SingleToastUtil(context, msg);
                iSendDetailLookView.error(msg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
