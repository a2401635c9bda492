/*
 * Lets the signed-in account switch between the two login types stored by SpDataUtils. initData
 * shows texts for the current type. Tapping tv_switch calls presenter.roleChange, whose result
 * arrives in success. success refreshes the Hyphenate chat session, fetching a token and creating
 * the chat account if needed, and then calls loginHX. Only a successful chat login flips the
 * stored type, opens MainActivity, posts an EventSuccessBean and closes this screen. A failed
 * login just dismisses the loading dialog and leaves the type unchanged.
 */
package com.talmevan.sharedecorations.activity.shops;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISwitchIdentifyView;
import com.talmevan.sharedecorations.presenter.SwitchIdentifyPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换角色
 */
public class ShopsSwitchIdentifyActivity extends BaseMvpActivity<SwitchIdentifyPresenter> implements ISwitchIdentifyView {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_identify;
    }

    @Override
    protected SwitchIdentifyPresenter createPresenter() {
        return new SwitchIdentifyPresenter(ShopsSwitchIdentifyActivity.this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("角色切换");
        // Login type "0" picks one pair of texts, and any other value picks the reversed pair.
        // Both branches use the same icon.
        if (SpDataUtils.getLoginType().equals("0")) {
            iv_title.setBackgroundResource(R.mipmap.ic_identify);
            tvTitle.setText("您当前的身份是“用户”");
            tvSwitch.setText("切换成“商家”身份");
        } else {
            iv_title.setBackgroundResource(R.mipmap.ic_identify);
            tvTitle.setText("您当前的身份是“商家”");
            tvSwitch.setText("切换成“用户”身份");
        }
    }


    @Override
    public void success(LoginMdoel result) {
        // This dialog is closed only inside loginHX's callbacks, and both token callbacks below
        // end in loginHX.
        progressDiglogUtils.showLoadDialog("登录中...", false);
        EMClient.getInstance().updateCurrentUserNick(result.getData().getLoginUser().getUserName());
        EMClient.getInstance().getUserTokenFromServer(result.getData().getLoginUser().getHxName(), result.getData().getLoginUser().getPassword(), new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
                Log.e("value:", "token received");
                // The current chat session is logged out before logging in with the account
                // returned for the new role.
                EMClient.getInstance().logout(true);
                loginHX(result.getData().getLoginUser().getHxName(), result.getData().getLoginUser().getPassword());
            }

            @Override
            public void onError(int error, String errorMsg) {
                Log.e("error:", "error:" + error + "\nmsg:" + errorMsg);
                // Only a missing user or a wrong password leads to an attempt to create the chat
                // account. If creation throws, the trace is printed and the login below still
                // runs; any failure then ends in loginHX's onError.
                if (error == EMError.USER_NOT_FOUND || error == EMError.INVALID_PASSWORD) {
                    //到 sdk 服务器注册
                    try {
                        EMClient.getInstance().createAccount(result.getData().getLoginUser().getHxName(), result.getData().getLoginUser().getPassword());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
                loginHX(result.getData().getLoginUser().getHxName(), result.getData().getLoginUser().getPassword());
            }
        });

        // This runs as soon as the token request has been started, without waiting for its
        // callbacks.
        if (result.getData().getLoginUser() != null) {
            SpDataUtils.putUserModel(GsonUtil.GsonString(result.getData().getLoginUser()));
            SpDataUtils.putUserId(String.valueOf(result.getData().getLoginUser().getId()));
        }

    }

    private void loginHX(String userName, String password) {
        DemoHelper.getInstance().setCurrentUserName(userName);
        EMClient.getInstance().login(userName, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                progressDiglogUtils.dismiss();
                Log.d("main", "登录聊天服务器成功！");
                // 加载所有群的信息
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                //更新当前用户的nickname
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        DemoApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                //切换登录身份
                if (SpDataUtils.getLoginType().equals("0")) {
                    SpDataUtils.putLoginType("1");
                } else {
                    SpDataUtils.putLoginType("0");
                }
                doAcitivity(MainActivity.class);
                SpDataUtils.putLogin(true);
                // The event is posted after the new type is saved, so a listener that reads
                // SpDataUtils sees the switched role.
                EventBus.getDefault().post(new EventSuccessBean("", 1));
                finish();

            }

            @Override
            public void onError(int code, String message) {
                progressDiglogUtils.dismiss();
                Log.d("main", "登录聊天服务器失败！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    public void error() {

    }

    @OnClick({R.id.tv_back, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_switch:

                // The presenter's result arrives in success, which carries out the rest of the
                // switch.
                presenter.roleChange();
                break;
        }
    }
}
