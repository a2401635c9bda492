/*
 * Hosts the app's five bottom tabs and swaps their fragments into one container through
 * SwitchFragmentUtils. onCreate builds the fragments, and the shop variants exist only when the
 * stored login type is "1". From then on, the tab clicks and the "zd" event use a shop variant
 * whenever it is non-null. The activity also listens on EventBus: it turns RESULT_OK activity
 * results into EventSuccessBean posts, and it finishes when an event reports success 1. A second
 * back press within two seconds finishes all activities and exits the process.
 */
package com.talmevan.sharedecorations.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.AppBaseTranslationTitleBarActivity;
import com.talmevan.baselib.utils.AppManager;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.chat.ConversationListFragment;
import com.talmevan.sharedecorations.activity.chat.ShopsConversationListFragment;
import com.talmevan.sharedecorations.activity.friend.FriendCircleFragment;
import com.talmevan.sharedecorations.activity.home.HomeFragment;
import com.talmevan.sharedecorations.activity.home.HomeFragment1;
import com.talmevan.sharedecorations.activity.msg.MsgFragment;
import com.talmevan.sharedecorations.activity.my.MineFragment;
import com.talmevan.sharedecorations.activity.shops.ShopsHomeFragment;
import com.talmevan.sharedecorations.activity.shops.ShopsMineFragment;
import com.talmevan.sharedecorations.activity.video.VideoFragment;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppBaseTranslationTitleBarActivity {
    @BindView(R.id.fragments)
    FrameLayout fragments;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_msg)
    RadioButton rbMsg;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    //首页
    private HomeFragment homeFragment;
    private HomeFragment1 homeFragment1;
    //消息
    private MsgFragment msgFragment;
    private ConversationListFragment conversationListFragment;
    //商铺消息
    private ShopsConversationListFragment shopsConversationListFragment;
    //我的
    private MineFragment mineFragment;
    private ShopsMineFragment shopsMineFragment;
    //圈子
    private FriendCircleFragment friendCircleFragment;
    //视频
    private VideoFragment videoFragment;
    //店铺首页
    private ShopsHomeFragment shopsHomeFragment;
    /**
     * fragments 切换工具
     */
    private SwitchFragmentUtils switchFragmentUtils;
    /**
     * Time of the last back press that showed the exit toast; starting at 0, the first press
     * always falls outside the two-second window.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent receives EventSuccessBean
        // posts, including those this activity makes in onActivityResult.
        EventBus.getDefault().register(this);
        // The five tab fragments are created; a merchant (login type "1") also gets the shop's
        // home, message and mine tabs, which then stand in for the person's ones.
        homeFragment = new HomeFragment();
        videoFragment = new VideoFragment();
        friendCircleFragment = new FriendCircleFragment();
        conversationListFragment = new ConversationListFragment();
        mineFragment = new MineFragment();
        if ("1".equals(SpDataUtils.getLoginType())) {
            shopsHomeFragment = new ShopsHomeFragment();
            shopsConversationListFragment = new ShopsConversationListFragment();
            shopsMineFragment = new ShopsMineFragment();
        }
        hideLeftBack();
        //先隐藏直接的标题栏
        hideTitle();
        // 修改状态栏
        StatusBarUtils.with(this).init();
        switchFragmentUtils = new SwitchFragmentUtils(getApplicationContext(), getSupportFragmentManager());
        // The shop home fragment is created only for login type "1", so its being non-null acts as
        // the merchant check here and in every tab choice below.
        switchFragmentUtils.swithFragment(shopsHomeFragment != null ? shopsHomeFragment : homeFragment);
    }

    @OnClick({R.id.rb_home, R.id.rb_msg, R.id.rb_my, R.id.rb_video, R.id.rb_friend})
    public void onViewClicked(View view) {
        // Each tab first hides the title bar; only the message tab shows it again and titles it
        // "消息".
        switch (view.getId()) {
            case R.id.rb_home:
                hideTitle();
                switchFragmentUtils.swithFragment(shopsHomeFragment != null ? shopsHomeFragment : homeFragment);
                break;
            case R.id.rb_msg:
                hideTitle();
                showTitle();
                setTitle("消息");
                switchFragmentUtils.swithFragment(shopsConversationListFragment != null ? shopsConversationListFragment : conversationListFragment);
                break;
            case R.id.rb_my:
                hideTitle();
                switchFragmentUtils.swithFragment(shopsMineFragment != null ? shopsMineFragment : mineFragment);
                break;
            case R.id.rb_video:
                hideTitle();
                switchFragmentUtils.swithFragment(videoFragment);
                break;
            case R.id.rb_friend:
                hideTitle();
                switchFragmentUtils.swithFragment(friendCircleFragment);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and never reaches the superclass. For example, presses at
        // 10000 and 11500 ms differ by 1500 and exit the app. Presses at 10000 and 12500 differ by
        // 2500, so the second one only shows the toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - firstTime < 2000) {
                //如果两次点击的时间间隔小于两秒，则关闭软件
                AppManager.getInstance().finishAllActivity();
                // After every activity is asked to finish, System.exit(0) ends the process itself.
                System.exit(0);
            } else {
                ToastUtils.SingleToastUtil(MainActivity.this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        // Success 1 closes the activity, but the tag check below still runs for the same event.
        if (eventSuccessBean.getSuccess() == 1) {
            finish();
        }
        // A "zd" tag returns to the home tab, picking the shop home for merchants as onCreate
        // does.
        if ("zd".equals(eventSuccessBean.getTag())) {
            //跳转到首页
            switchFragmentUtils.swithFragment(shopsHomeFragment != null ? shopsHomeFragment : homeFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //要反注册事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply is read as an intent with extras: its "result" string becomes the
        // event tag, so a "zd" result switches to the home tab through onEvent.
        if (resultCode == RESULT_OK) {
            EventSuccessBean eventSuccessBean = new EventSuccessBean();
            eventSuccessBean.setTag(data.getExtras().getString("result"));
            // The request code travels with the event so subscribers can tell which launch the
            // result belongs to.
            eventSuccessBean.setRequestCode(requestCode);
            EventBus.getDefault().post(eventSuccessBean);
        }
    }

}
