/*
 * Opens a one-to-one chat by user id. The receiver's id and name come from intent extras, the
 * sender from the stored login user, and both are packed into the arguments of a ChatFragment
 * added to the container. Through FragmentToChatPresenter it also asks for the receiver's profile,
 * and when onSuccess answers, the head image is written into the fragment's argument Bundle. A
 * connection listener registered in onCreate and removed in onDestroy turns disconnect codes into
 * toasts on the UI thread.
 */
package com.talmevan.sharedecorations.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatFragment;
import com.hyphenate.util.NetUtils;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.ChatUserInfoBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.IFragmentToChatView;
import com.talmevan.sharedecorations.presenter.FragmentToChatPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

/**
 * 聊天页面
 *
 */
public class FragmentToChatActivity extends BaseMvpActivity<FragmentToChatPresenter> implements IFragmentToChatView {

    private ChatFragment chatFragment;
    /**
     * Receiver label; when empty it becomes 客户 before being passed to the fragment.
     */
    private String identify;
    /**
     * Receiver head image from the profile lookup; null until onSuccess stores it.
     */
    private String mHeadImage;
    /**
     * Sender label, derived from the login user's flags in onCreate.
     */
    private String label;
    private final MyConnectionListener connectionListener = new MyConnectionListener();

    @Override
    protected FragmentToChatPresenter createPresenter() {
        // The presenter gets this activity both as its view and as its Context, so lookup results
        // come back through onSuccess and onError.
        return new FragmentToChatPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //userId 为互相聊天人的id
        LoginUserBean sendBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        // The chat partner's hx id; it is both the fragment's userId and the source of the id used
        // for the profile lookup.
        String userId = getIntentExtra("userId");
        setTitle(getIntentExtra("userName"));

        // The lookup gets the id without its first four characters, e.g. "abcd123" becomes "123"; a
        // missing id, or one with nothing after those four, is not looked up.
        if (userId != null && userId.length() > 4) {
            presenter.getUserById(userId.substring(4));
        }


        String receiveUserImage = getIntentExtra("receiveUserImage");

        chatFragment = new ChatFragment();
        // 传入参数
        final Bundle args = new Bundle();
        args.putInt("chatType", 1);//单聊/群聊

        //聊天人者id
        if (TextUtils.isEmpty(userId)) {
            // An empty or missing id is replaced by the placeholder 暂无, so the fragment always
            // receives some userId.
            args.putString("userId", "暂无");
        } else {
            args.putString("userId", userId);//设置用户id 注意要使用接口传过来的环信id
        }
        args.putString("userName", getIntentExtra("userName"));//设置用户名称 显示在左上角的

        //发送人
        args.putString("nickname", sendBean.getNickname());//发送人名称
        // The sender nickname goes into the Bundle under both "nickname" and "sendNickName".
        args.putString("sendNickName", sendBean.getNickname());//发送人名称
        args.putString("sendUserImage", sendBean.getHeadImage());//发送人头像

        // The first matching flag wins: haveDesigner "1" together with haveDecorator "2" gives
        // 设计师, and no match gives 客户.
        if (sendBean.getHaveDesigner() != null && sendBean.getHaveDesigner().equals("1")) {
            label = "设计师";
        } else if (sendBean.getHaveDecorator() != null && sendBean.getHaveDecorator().equals("2")) {
            label = "装修工";
        } else if (sendBean.getHaveMaterial() != null && sendBean.getHaveMaterial().equals("3")) {
            label = "商家";
        } else {
            label = "客户";
        }
        args.putString("sendLabel", label);//名称下的说明



        //接收人
        args.putString("receiveNickName", getIntentExtra("userName"));//接收人名称

        // mHeadImage is null here unless onSuccess has already run; onSuccess later writes the
        // image under the same key in this Bundle.
        args.putString("receiveUserImage", mHeadImage);//接收人头像

        if (TextUtils.isEmpty(identify)) {
            identify = "客户";
        }
        args.putString("receiveLabel", identify);

        // The arguments are attached before the add transaction, while the fragment is not yet
        // added.
        chatFragment.setArguments(args);

        // R.id.container must exist in the layout returned by getLayoutId.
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

    @Override
    public void onSuccess(ChatUserInfoBean.ChatUserInfoData chatUserInfoData) {
        // Stores the receiver's head image from the profile lookup and hands it to the chat
        // fragment, whose arguments were built before the lookup answered.
        mHeadImage = chatUserInfoData.getHeadImage();
        chatFragment.getArguments().putString("receiveUserImage", mHeadImage);
    }

    @Override
    public void onError() {

    }

    /**
     * Only disconnects are reported; onConnected is a no-op.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // runOnUiThread moves the toast onto the main thread regardless of which thread
            // delivers the callback.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Removed account and login elsewhere have fixed messages; every other code
                    // shows a server message when a network exists and a no-network message
                    // otherwise.
                    if (error == EMError.USER_REMOVED) {
                        ToastUtils.SingleToastUtil(FragmentToChatActivity.this, "显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        ToastUtils.SingleToastUtil(FragmentToChatActivity.this, "显示帐号在其他设备登录");
                    } else {
                        if (NetUtils.hasNetwork(FragmentToChatActivity.this)) {
                            ToastUtils.SingleToastUtil(FragmentToChatActivity.this, "连接不到聊天服务器");
                        } else {
                            ToastUtils.SingleToastUtil(FragmentToChatActivity.this, "网络连接不可用");
                        }
                    }
                }
            });
        }
    }
}
