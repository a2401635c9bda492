/*
 * Hosts the user's own posts as two tabs, a video list and a friend-circle list, which
 * SwitchFragmentUtils swaps using the tags "0" and "1". initData creates both fragments and opens
 * the video tab. Clicks on the tab headers switch the fragment and move the highlight colour and
 * underline. Picker results that reach the activity are posted again on EventBus so that
 * subscribers get the chosen media.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.friend.MyFriendCircleFragment;
import com.talmevan.sharedecorations.activity.video.MyVideoFragment;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDevelopmentActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {
    @BindView(R.id.m_line1_v)
    View mLine1V;
    @BindView(R.id.m_line2_v)
    View mLine2V;
    @BindView(R.id.m_line3_v)
    View mLine3V;
    @BindView(R.id.auth_designer)
    TextView auth_designer;
    @BindView(R.id.auth_fitment)
    TextView auth_fitment;
    @BindView(R.id.auth_material)
    TextView auth_material;

    private SwitchFragmentUtils switchFragmentUtils;
    private MyFriendCircleFragment myFriendCircleFragment;
    private MyVideoFragment myVideoFragment;
    /**
     * Tag for the first fragment shown; "0" is the tag the video tab uses.
     */
    private String type="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_development;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    /**
     * The presenter's login callback needs no action on this screen.
     */
    @Override
    public void loginOk() {

    }

    @Override
    public void initData() {
        // The title is set before super.initData runs.
        setTitle("我的动态");
        super.initData();
        // Both fragments are created once and reused, so switching tabs hands the same instances
        // back to SwitchFragmentUtils.
        switchFragmentUtils=new SwitchFragmentUtils(this,getSupportFragmentManager());
        myVideoFragment=new MyVideoFragment();
        myFriendCircleFragment=new MyFriendCircleFragment();
        switchFragmentUtils.swithFragment(myVideoFragment,type);
    }

    @OnClick({R.id.m_my_video_ll, R.id.m_frieng_circle_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_my_video_ll:
                switchFragmentUtils.swithFragment(myVideoFragment,"0");
                auth_material.setTextColor(Color.parseColor("#15B47F"));
                auth_designer.setTextColor(Color.parseColor("#333333"));
                mLine1V.setVisibility(View.VISIBLE);
                mLine2V.setVisibility(View.GONE);
                break;
            case R.id.m_frieng_circle_ll:
                switchFragmentUtils.swithFragment(myFriendCircleFragment,"1");
                auth_material.setTextColor(Color.parseColor("#333333"));
                auth_designer.setTextColor(Color.parseColor("#15B47F"));
                mLine1V.setVisibility(View.GONE);
                mLine2V.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancel, are dropped. On OK the selected media
        // and the requestCode go out in one EventSuccessBean, so a subscriber can tell which
        // request the media belongs to.
        if(resultCode==Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            EventSuccessBean eventSuccessBean=new EventSuccessBean();
            eventSuccessBean.setStringList(selectList);
            eventSuccessBean.setRequestCode(requestCode);
            EventBus.getDefault().post(eventSuccessBean);
        }
    }
}
