/*
 * Asks the server to switch the logged-in user's role and reports the result to the view.
 * roleChange rebuilds the saved user from the JSON held by SpDataUtils to get its id, then sends
 * that id with the current login type. On success the view receives the returned login model; on
 * failure a toast shows the message and the view's error callback runs.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;
import android.util.Log;

import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.contract.ISwitchIdentifyView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

public class SwitchIdentifyPresenter extends BasePresenter<ISwitchIdentifyView> {

    ISwitchIdentifyView iSwitchIdentifyView;

    public SwitchIdentifyPresenter(ISwitchIdentifyView iView, Context activity) {
        super(iView, activity);
        this.iSwitchIdentifyView = iView;
    }


    public void roleChange() {
        // Needs a user model saved earlier; its id is sent as a string.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        Log.e("zcq--", SpDataUtils.getLoginType());

        // The current login type is read again here, the same value the line above logs.
        addDisposable(apiServer.roleChange(SpDataUtils.getLoginType(), String.valueOf(loginUserBean.getId())), new BaseObserver<LoginMdoel>(view, true) {
            @Override
            public void onSuccess(LoginMdoel loginMdoel) {
                iSwitchIdentifyView.success(loginMdoel);
            }

            @Override
            public void onError(String msg) {
                // The message is shown as a toast because the view's error callback takes no
                // message.
                ToastUtils.SingleToastUtil(context, msg);
                iSwitchIdentifyView.error();
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
