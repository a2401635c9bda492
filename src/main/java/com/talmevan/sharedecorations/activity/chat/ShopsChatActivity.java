/*
 * Opens a one-to-one chat from a demand entry. The "content" extra holds a demand list item as
 * JSON, and its user VO supplies the chat partner's hx name and user name for a ChatFragment added
 * to the container. Only chatType, userId and userName are passed in the arguments. A connection
 * listener registered in onCreate and removed in onDestroy turns disconnect codes into toasts on
 * the UI thread.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatFragment;
import com.hyphenate.util.NetUtils;
import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.baselib.bean.ShopsMyDemandBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;

/**
 * 聊天页面
 *
 */
public class ShopsChatActivity extends AppBaseTranslationTitleBarActivity {

    private ChatFragment chatFragment;
    private ShopsMyDemandBean.DemandListBean content;
    private final MyConnectionListener connectionListener = new MyConnectionListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);


        //存储需求列表的Bean，包含聊天人信息
        String stringContent = getIntentExtra("content");
        // Everything below reads content.getUserVO(), so the extra has to parse into a bean that
        // carries a user VO.
        content = GsonUtil.GsonToBean(stringContent, ShopsMyDemandBean.DemandListBean.class);

        // The title is set from the partner's hx name and then hidden straight away.
        setTitle("" + content.getUserVO().getHxName());
        //隐藏标题
        hideTitle();

        chatFragment = new ChatFragment();
        // 传入参数
        final Bundle args = new Bundle();
        //单聊传1，群聊传2
        args.putInt("chatType", 1);//单聊


        // With no partner hx name only a toast appears; the fragment is still added, but without
        // userId or userName.
        if (TextUtils.isEmpty(content.getUserVO().getHxName())) {
            showtoast("暂无聊天人信息");
        } else {
            //聊天人者信息
            args.putString("userId", content.getUserVO().getHxName());//设置用户id 注意要使用接口传过来的环信id
            args.putString("userName", content.getUserVO().getUserName());//设置用户名称  显示在左上角的
        }


        // The arguments are set before the fragment is added below.
        chatFragment.setArguments(args);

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
     * Reacts only to disconnects; onConnected is empty.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // The toast runs through runOnUiThread so it is shown from the main thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Removed account and login on another device have fixed texts; other codes
                    // are split by whether a network is currently available.
                    if (error == EMError.USER_REMOVED) {
                        ToastUtils.SingleToastUtil(ShopsChatActivity.this, "显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        ToastUtils.SingleToastUtil(ShopsChatActivity.this, "显示帐号在其他设备登录");
                    } else {
                        if (NetUtils.hasNetwork(ShopsChatActivity.this)) {
                            ToastUtils.SingleToastUtil(ShopsChatActivity.this, "连接不到聊天服务器");
                        } else {
                            ToastUtils.SingleToastUtil(ShopsChatActivity.this, "网络连接不可用");
                        }
                    }
                }
            });
        }
    }
}
