/*
 * Opens a one-to-one chat screen for the logged-in user. It reads the stored login user and the
 * receiver, passed as JSON in the "content" intent extra, and packs both sides' names, images and
 * labels into the arguments of a ChatFragment that is added to the container. The fragment gets
 * everything through that Bundle, so the Bundle is completed before the add transaction runs. A
 * connection listener is registered in onCreate and removed in onDestroy, and while registered it
 * turns disconnect codes into toasts on the UI thread.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatFragment;
import com.hyphenate.util.NetUtils;
import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.UserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.SpDataUtils;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends AppBaseTranslationTitleBarActivity {


    private static final String TAG = "ChatActivity";
    private ChatFragment chatFragment;
    /**
     * Receiver label from the "identify" extra; it falls back to 客户 when empty before being passed
     * to the fragment.
     */
    private String identify;
    private LoginUserBean userBean;
    private UserBean content;
    private final MyConnectionListener connectionListener = new MyConnectionListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Sender data comes from the user model kept by SpDataUtils, parsed with Gson; every
        // sender argument below is read from it.
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        // The receiver arrives as a JSON string extra and is parsed into a UserBean; its nickname,
        // head image and hx name feed the receiver arguments.
        content = GsonUtil.GsonToBean(getIntentExtra("content"), UserBean.class);

        //接收人身份说明
        identify = getIntentExtra("identify");
        Log.d(TAG, "onCreate JSON.toJSONString(content): " + JSON.toJSONString(content));
        String name = getIntentExtra("name");
        // A non-empty "name" extra becomes the title; otherwise the logged-in user's own hx name
        // is shown. Prefixing with "" turns a null hx name into the text null.
        if (name != null && name.length() != 0) {
            setTitle("" + getIntentExtra("name"));
        } else {
            setTitle("" + userBean.getHxName());
        }

        //new出EaseChatFragment或其子类实例
        chatFragment = new ChatFragment();
        //传入参数
        final Bundle args = new Bundle();
        args.putInt("chatType", 1);//单聊

        //发送人
        args.putString("sendNickName", userBean.getNickname());//发送人名称
        args.putString("sendUserImage", userBean.getHeadImage());//发送人头像
        String label = "";
        // The first matching flag wins, so a user with haveDesigner "1" and haveMaterial "3" is
        // labelled 设计师; when no flag matches the label is 客户.
        if (userBean.getHaveDesigner() != null && userBean.getHaveDesigner().equals("1")) {
            label = "设计师";
        } else if (userBean.getHaveDecorator() != null && userBean.getHaveDecorator().equals("2")) {
            label = "装修工";
        } else if (userBean.getHaveMaterial() != null && userBean.getHaveMaterial().equals("3")) {
            label = "商家";
        } else {
            label = "客户";
        }

        args.putString("sendLabel", label);//名称下的说明

        //接收人
        args.putString("receiveNickName", content.getNickname());//接收人名称

        args.putString("receiveUserImage", content.getHeadImage());//接收人头像
        if (TextUtils.isEmpty(identify)) {
            identify = "客户";
        }
        args.putString("receiveLabel", identify);


        // Without a receiver hx name only a toast is shown; the fragment is still created and
        // added, just with no userId or userName argument.
        if (TextUtils.isEmpty(content.getHxName())) {
            showtoast("暂无聊天人信息");
        } else {
            args.putString("userId", content.getHxName());//设置用户id 注意要使用接口传过来的环信id
            //设置用户名称  显示在左上角的
            args.putString("userName", content.getNickname());
        }


        // The arguments are attached before the fragment is added below, while the framework still
        // accepts setArguments.
        chatFragment.setArguments(args);

        // R.id.container comes from activity_chat, so setContentView has to run before this
        // transaction.
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();

        // Disconnect reasons are reported as toasts for as long as this listener is registered; it
        // is removed at destroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * Only onDisconnected reacts; a successful connection shows nothing.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // The toast is posted through runOnUiThread so it is shown from the main thread,
            // whichever thread reports the disconnect.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Account removed and login on another device each get their own message; any
                    // other code is split by network state, e.g. an unknown error with the device
                    // offline shows 网络连接不可用.
                    if (error == EMError.USER_REMOVED) {
                        ToastUtils.SingleToastUtil(ChatActivity.this, "显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        ToastUtils.SingleToastUtil(ChatActivity.this, "显示帐号在其他设备登录");
                    } else {
                        if (NetUtils.hasNetwork(ChatActivity.this)) {
                            ToastUtils.SingleToastUtil(ChatActivity.this, "连接不到聊天服务器");
                        } else {
                            ToastUtils.SingleToastUtil(ChatActivity.this, "网络连接不可用");
                        }
                    }
                }
            });
        }
    }
}
