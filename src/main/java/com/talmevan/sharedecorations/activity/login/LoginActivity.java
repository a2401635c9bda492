/*
 * Runs the login screen as two panels in one layout: rlSplash, where the user picks a personal or
 * business account type, and slLogin, the phone and password form. Picking a type stores it on the
 * presenter and in saved preferences, then swaps the panels; the backward button and the hardware
 * back key swap them back. Requesting a code and logging in both go through SplashPresenter. The
 * loginOk callback opens MainActivity, saves the session and closes this screen. An
 * EventSuccessBean delivered to onEvent can start a 60-second countdown on the SMS button, driven
 * by a Timer that onDestroy cancels.
 */
package com.talmevan.sharedecorations.activity.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeui.utils.SPUtil;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.utils.AppManager;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.MainActivity;
import com.talmevan.sharedecorations.activity.register.RegisterActivity;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    @BindView(R.id.ib_person)
    Button ibPerson;
    @BindView(R.id.ib_business)
    Button ibBusiness;
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.sl_login)
    RelativeLayout slLogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_psw_title)
    LinearLayout llPswTitle;
    @BindView(R.id.ll_login_name)
    LinearLayout llLoginName;
    @BindView(R.id.button_backward1)
    TextView buttonBackward;
    @BindView(R.id.btn_sen_sms)
    TextView btn_sen_sms;
    /**
     * Time of the last back press that showed the exit toast. Because it starts at 0, the first
     * press always shows the toast rather than exiting.
     */
    private long firstTime = 0;
    /**
     * Seconds left on the SMS countdown; it is put back to 60 when the countdown reaches 0.
     */
    private int recLen = 60;
    private Timer timer;
    /**
     * Holds this activity for Glide and runOnUiThread calls made inside anonymous classes.
     */
    private LoginActivity activity;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        activity = this;
        hideTitle();
        StatusBarUtils.with(this).init();
        //权限
        presenter.initPermision(this);
        // A saved login flag opens the main screen straight away, but unlike loginOk this branch
        // does not finish this activity.
        if(SpDataUtils.getLogin()){
            doAcitivity(MainActivity.class);
        }
        // Posting waits until slLogin has been laid out, so getWidth and getHeight are non-zero.
        // The background is requested at half the view's size, e.g. a 1080x1920 view asks for
        // 540x960.
        slLogin.post(new Runnable() {
            @Override
            public void run() {

                Glide.with(activity)
                        .asDrawable()
                        .load(R.drawable.bg_login)
                        .into(new SimpleTarget<Drawable>(slLogin.getWidth() / 2, slLogin.getHeight() / 2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                slLogin.setBackground(resource);
                            }
                        });
            }
        });
    }

    @OnClick({R.id.btn_sen_sms, R.id.button_backward1, R.id.tv_register, R.id.tv_login, R.id.ib_person, R.id.ib_business, R.id.txt_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sen_sms:

                // Only asks the presenter for a code; the countdown starts later, when event 101
                // arrives in onEvent.
                presenter.getCode(etPhone.getText().toString());
                break;
            case R.id.button_backward1:
                rlSplash.setVisibility(View.VISIBLE);
                slLogin.setVisibility(View.GONE);
                buttonBackward.setVisibility(View.GONE);
                // Returns to the type chooser and restores the title and register text through
                // setTextShow1.
                presenter.setTextShow1(tvTitle, tvRegister);
                break;
            case R.id.ib_business:
                // The business branch stores type 1 and calls setTextShow; the personal branch
                // stores 0 and leaves the texts as they are.
                presenter.selectType = 1;
                presenter.setTextShow(tvTitle, tvRegister);
                rlSplash.setVisibility(View.GONE);
                slLogin.setVisibility(View.VISIBLE);
                buttonBackward.setVisibility(View.VISIBLE);
                SpDataUtils.putLoginType("1");
                break;
            case R.id.ib_person:
                presenter.selectType = 0;
                rlSplash.setVisibility(View.GONE);
                slLogin.setVisibility(View.VISIBLE);
                buttonBackward.setVisibility(View.VISIBLE);
                SpDataUtils.putLoginType("0");
                break;
            case R.id.tv_login:
                presenter.login(etPhone.getText().toString(), etPsw.getText().toString());
                break;
            case R.id.tv_register:
                // Passes selectType as a string extra under the key "selectType", e.g. "1" after
                // business was chosen.
                doActivity(RegisterActivity.class, String.valueOf(presenter.selectType), "selectType");
                break;
            case R.id.txt_privacy_policy:
                doAcitivity(PrivacyPolicyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void loginOk() {
        // MainActivity is started first; the session data is then saved and finish removes this
        // screen, so back does not return to it.
        doAcitivity(MainActivity.class);
        //登录数据保存
        SpDataUtils.putLogin(true);
        SpDataUtils.putPhone(etPhone.getText().toString());
        // Stores a fixed default city under the "city" key in SPUtil's store.
        SPUtil.put("city", "合肥");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the form open, back acts like the backward button and consumes the key instead
            // of counting toward exit.
            if (slLogin.getVisibility() == View.VISIBLE && buttonBackward.getVisibility() == View.VISIBLE) {
                rlSplash.setVisibility(View.VISIBLE);
                slLogin.setVisibility(View.GONE);
                buttonBackward.setVisibility(View.GONE);
                presenter.setTextShow1(tvTitle, tvRegister);
                return true;
            }
            // Two presses within 2000 ms exit: presses at 5000 and 6500 ms finish every activity
            // and end the process, while 5000 and 7500 ms only show the toast again and record the
            // new time.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime < 2000) {
                AppManager.getInstance().finishAllActivity();
                System.exit(0);
            } else {
                ToastUtils.SingleToastUtil(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Disables the button and schedules a task at once and then every 1000 ms, so the first tick
     * already shows 59s. At 0 the task cancels its timer, restores the button's text, colours and
     * background, resets recLen and makes the button clickable again. The timer field keeps only
     * the latest Timer, and that is the one onDestroy cancels.
     */
    private void startSmsCountdown() {
        timer = new Timer();
        btn_sen_sms.setClickable(false);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Each tick runs on the UI thread, so recLen and the button are only touched from
                // that thread, never from the timer thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recLen--;
                        btn_sen_sms.setText(recLen + "s后重新发送");
                        btn_sen_sms.setBackgroundResource(R.drawable.bg_sms1);
                        btn_sen_sms.setTextColor(Color.parseColor("#999999"));
                        if (recLen <= 0) {
                            timer.cancel();
                            btn_sen_sms.setText("获取验证码");
                            btn_sen_sms.setTextColor(Color.parseColor("#ffffff"));
                            btn_sen_sms.setBackgroundResource(R.drawable.btn_sms);
                            recLen = 60;
                            btn_sen_sms.setClickable(true);
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 1000);
    }

    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        //获取验证码计时
        if (eventSuccessBean.getSuccess() == 101) {
            startSmsCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends a running SMS countdown, which would otherwise keep updating this finished screen.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
