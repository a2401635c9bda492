/*
 * Fetches and submits the logged-in user's sign-in state. getSignNum loads the current sign
 * record, passes it to the view and keeps its list of strings in signList. sign submits a sign-in
 * and passes the result to the view. Both take the user id from the stored user JSON and clear
 * signList before the request.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.SignModel;
import com.talmevan.baselib.model.SignsModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.contract.ISignView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SignPresenter extends BasePresenter<ISignView> {

    /**
     * Holds the list from the last getSignNum response; both requests clear it, and only
     * getSignNum refills it.
     */
    public List<String> signList = new ArrayList<>();
    ISignView iSignView;

    public SignPresenter(ISignView view, Context context) {
        super(view, context);
        this.iSignView = view;

    }

    public void getSignNum() {
        // Cleared before the request, so signList stays empty while the request is in flight.
        signList.clear();
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.getSignNum(String.valueOf(loginUserBean.getId())), new BaseObserver<SignModel>(view, true) {
            @Override
            public void onSuccess(SignModel signModel) {
                if (signModel.getData()!=null){
                    // The view is told before signList is refilled, so during this callback
                    // signList is still empty.
                    iSignView.success(signModel.getData());
                    signList.addAll(signModel.getData().getList());
                }

            }

            @Override
            public void onError(String error) {
                iSignView.error(error);
            }
        });

    }

    public void sign() {
        // Cleared without being refilled; only a later getSignNum fills it again.
        signList.clear();
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.sign(String.valueOf(loginUserBean.getId())), new BaseObserver<SignsModel>(view, true) {
            @Override
            public void onSuccess(SignsModel signModel) {
                if (signModel.getData()!=null){
                    iSignView.sendSuccess(signModel.getData());
                }

            }

            @Override
            public void onError(String error) {
                iSignView.error(error);
            }
        });

    }

    @Override
    public void onDestroy() {

    }
}
