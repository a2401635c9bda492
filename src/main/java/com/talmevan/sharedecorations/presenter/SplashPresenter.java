/*
 * Runs the start screen: permission requests, label swapping, SMS code requests and phone login
 * followed by login to the Hyphenate chat service. login sends the phone number and SMS code,
 * stores the returned user in preferences, and asks the chat server for a token using the user's
 * chat name and password. Whether the token request succeeds or fails, loginHX logs in to chat,
 * and on success loads chat data and calls the view's loginOk. A progress dialog is opened before
 * the token request and closed only in loginHX's callbacks. A separate adapter over item can be
 * bound to a vertical list.
 */
package com.talmevan.sharedecorations.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoApplication;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.PushedMaterialBean;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.PermissionUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.baselib.weight.ProgressDiglogUtils;
import com.talmevan.sharedecorations.adpater.MaterialAdapter;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SplashPresenter extends BasePresenter<ISplashView> {
    /**
     * Requested together in a single call by initPermision.
     */
    private static final String[] permissionArrs = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    public int selectType = 0;

    private ISplashView iSplashView;

    public List<PushedMaterialBean> item = new ArrayList<>();
    public MaterialAdapter adapter;

    /**
     * Created once per presenter; shown when chat login begins and dismissed in both outcomes of
     * loginHX.
     */
    private ProgressDiglogUtils progressDiglogUtils;


    public SplashPresenter(ISplashView view, Context context) {
        super(view, context);
        this.iSplashView = view;
        progressDiglogUtils = new ProgressDiglogUtils(context);
    }




    public void initStylistAdapter(RecyclerView recyclerView) {
        adapter = new MaterialAdapter(item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //返回true:列表可滚动，返回false：列表不可滚动
                return true;
            }
        };
        //垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * @Describe 检测权限
     */
    public void initPermision(Activity activity) {
        // Granting does nothing here; only a denial is reported, with a toast.
        PermissionUtils.requestPermissionsResult(activity, permissionArrs, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.SingleToastUtil(context, "确少必要权限");
            }
        });


    }

    /**
     * Swaps one label word for the other in each view's current text, and setTextShow1 does the
     * reverse; replace changes every occurrence, so a label that already held the target word is
     * not restored by calling the other method.
     */
    public void setTextShow(TextView... views) {
        for (TextView t : views
                ) {
            t.setText(t.getText().toString().replace("用户", "商家"));
        }
    }

    public void setTextShow1(TextView... views) {
        for (TextView t : views
                ) {
            t.setText(t.getText().toString().replace("商家", "用户"));
        }
    }

    public void getCode(String account) {
        // An empty account stops here with a toast and never reaches the server.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.SingleToastUtil(context, "请输入登录账号");
            return;
        }

        addDisposable(apiServer.getCode(account), new BaseObserver<BaseModel>(view, true) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Success is broadcast on the default EventBus, not through the view; listeners
                // registered on that bus receive it with code 101.
                EventBus.getDefault().post(new EventSuccessBean("success", 101));
            }

            @Override
            public void onError(String error) {
                ToastUtils.SingleToastUtil(context, error);
            }
        });

    }

    public void login(String account, String code) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.SingleToastUtil(context, "请输入您的账号");
            return;
        }

        // Both checks run before any request; the first empty field stops the login with its own
        // message.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.SingleToastUtil(context, "请输入您的短信验证码");
            return;
        }
        // The account entered is sent as the phone number field, along with the SMS code.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", account);
        map.put("smsCode", code);


        addDisposable(apiServer.login(map), new BaseObserver<LoginMdoel>(view, true) {
            @Override
            public void onSuccess(LoginMdoel baseModel) {
                // Without a user there is no chat account to log in to: the login fails here.
                if (baseModel.getData().getLoginUser() == null) {
                    ToastUtils.SingleToastUtil(context, "登录失败，请重试");
                    return;
                }
                // Opened only after the user check, so a rejected login shows no dialog; from here
                // both token outcomes call loginHX, whose callbacks close it.
                progressDiglogUtils.showLoadDialog("登录中...", false);
                EMClient.getInstance().updateCurrentUserNick(baseModel.getData().getLoginUser().getUserName());
                // The chat name and password come from the server's user record, not from anything
                // the user typed.
                EMClient.getInstance().getUserTokenFromServer(baseModel.getData().getLoginUser().getHxName(), baseModel.getData().getLoginUser().getPassword(), new EMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        Log.e("value:", "token received");
                        // Any current chat session is logged out before logging in as this user.
                        EMClient.getInstance().logout(true);
                        loginHX(baseModel.getData().getLoginUser().getHxName(), baseModel.getData().getLoginUser().getPassword());

                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        Log.e("error:", "error:" + error + "\n" + "msg:" + errorMsg);
                        // For an unknown user or a wrong password, createAccount runs with the
                        // same name and password; if it throws, the error is only printed and
                        // loginHX still runs and reports its own failure.
                        if (error == EMError.USER_NOT_FOUND || error == EMError.INVALID_PASSWORD) {
                            try {
                                //createAccount ( String  ,  String  password )  这两个参数都是环信的账号和密码 参数都是 个人用户表中的 hxname  password 字段
                                EMClient.getInstance().createAccount(baseModel.getData().getLoginUser().getHxName(), baseModel.getData().getLoginUser().getPassword());
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached for every error code, not only the two above, so the dialog is
                        // always closed later by loginHX.
                        loginHX(baseModel.getData().getLoginUser().getHxName(), baseModel.getData().getLoginUser().getPassword());

                    }

                });

                // Runs right after the token request starts, without waiting for chat login, so
                // the user is stored even if chat login later fails; SignPresenter and the fitment
                // list read it back through SpDataUtils.getUserModel.
                if (baseModel.getData().getLoginUser() != null) {
                    SpDataUtils.putUserModel(GsonUtil.GsonString(baseModel.getData().getLoginUser()));
                    SpDataUtils.putUserId(String.valueOf(baseModel.getData().getLoginUser().getId()));

                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.SingleToastUtil(context, error);
            }
        });

    }

    private void loginHX(String userName, String password) {
        // Set before the chat login starts, and left set even if that login fails.
        DemoHelper.getInstance().setCurrentUserName(userName);
        EMClient.getInstance().login(userName, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                progressDiglogUtils.dismiss();
                Log.d("main", "登录聊天服务器成功！");
                // Groups and conversations are loaded after every successful chat login, before
                // the view is told.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                //更新当前用户的nickname
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        DemoApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                //获取数据
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();


                // Called last, once chat data loading and the profile request have been started.
                iSplashView.loginOk();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Dismissed so the dialog does not stay up; the server login and stored user are
                // left in place.
                progressDiglogUtils.dismiss();
                //登录失败
                Log.d("main", "登录聊天服务器失败！");
                ToastUtils.SingleToastUtil(context, "登录聊天服务器失败：" + message);
            }
        });
    }



    @Override
    public void onDestroy() {

    }
}
