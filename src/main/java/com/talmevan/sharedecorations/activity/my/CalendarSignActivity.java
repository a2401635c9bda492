/*
 * Shows the sign-in calendar and signs in for today through SignPresenter. initData requests the
 * sign list. success then fills the calendar widget, the score, this month's signed and unsigned
 * counts, the streak and the button text. All of these come from one set of dates that normalise
 * rewrites into a single text form. After a sign-in, sendSuccess shows the new score and the
 * dialog, posts an event and requests the list again, so the counts are always rebuilt from the
 * server's list.
 */
package com.talmevan.sharedecorations.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.SignListBean;
import com.talmevan.baselib.bean.SignsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.ISignView;
import com.talmevan.sharedecorations.dialog.SignDialog;
import com.talmevan.sharedecorations.presenter.SignPresenter;
import com.talmevan.sharedecorations.widget.sign.SignDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日签到：本月日历上标出已签到的日子，显示积分、本月已签/未签天数和连续签到天数，点击签到按钮签到
 */
public class CalendarSignActivity extends BaseMvpActivity<SignPresenter> implements ISignView {

    @BindView(R.id.txt_sign_score)
    TextView txt_sign_score;
    @BindView(R.id.m_main_rl)
    RelativeLayout mMainRl;
    @BindView(R.id.m_calendar_ll)
    LinearLayout mcalendarLl;
    @BindView(R.id.txt_no_sign_num)
    TextView txt_no_sign_num;
    @BindView(R.id.txt_yes_sgin_num)
    TextView txt_yes_sgin_num;
    @BindView(R.id.signDate)
    SignDate signDate;
    @BindView(R.id.tv_gz)
    TextView tv_gz;
    @BindView(R.id.m_go_on_sign_tv)
    TextView mContinueSignTv;

    /**
     * Created in initData before any request goes out, so sendSuccess can rely on it being
     * present; its OK action only dismisses it.
     */
    private SignDialog signDialog;
    /**
     * The rules that came with the sign-in data, shown by 签到规则.
     */
    private String signRule;

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_sign;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("每日签到");
        // The green header carries its own back button and rules link.
        hideTitle();
        signDialog = new SignDialog();
        signDialog.setiClickOk(() -> signDialog.dismiss());
        presenter.getSignNum();
    }

    @OnClick({R.id.tv_gz, R.id.txt_sign, R.id.img_left2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gz://签到规则
                // signRule is still null until the first success arrives, so an early tap opens
                // the rules screen with no content.
                doActivity(RuleActivity.class, signRule, "content");
                break;
            case R.id.txt_sign://签到
                presenter.sign();
                break;
            case R.id.img_left2:
                finish();
                break;
        }
    }

    @Override
    public void success(SignListBean signListBean) {
        signRule = signListBean.getSignRule();
        List<String> list = signListBean.getList();
        signDate.setSignList(list);
        txt_sign_score.setText(String.valueOf(signListBean.getMyScore()));

        // Working on the normalised set means a day listed twice, or listed with a time after it,
        // is counted once.
        Set<String> days = normalise(list);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar calendar = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(calendar.getTime());
        int signed = 0;
        for (String day : days) {
            if (day.startsWith(month)) {
                signed++;
            }
        }
        // Days of this month so far (today included) that were not signed.
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        boolean signedToday = days.contains(dayFormat.format(calendar.getTime()));
        txt_yes_sgin_num.setText(String.valueOf(signed));
        // Worked example: on the 10th with 7 signed days this month the view shows 3. The floor of
        // 0 covers a list holding more days of this month than have passed so far.
        txt_no_sign_num.setText(String.valueOf(Math.max(0, today - signed)));

        // The streak counts back from today, or from yesterday while today is still open.
        if (!signedToday) {
            // This moves the shared calendar, which is why today and signedToday are read above,
            // before it changes.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        int continuous = 0;
        // Each hit steps one day back and the loop ends at the first gap; Calendar.add rolls over
        // month ends, so a streak can reach into last month. Example: signed today and the two
        // days before gives 3; not signed today but signed the two days before gives 2.
        while (days.contains(dayFormat.format(calendar.getTime()))) {
            continuous++;
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        mContinueSignTv.setText("已连续签到" + continuous + "天");

        TextView txtSign = findViewById(R.id.txt_sign);
        // The text is set again on every load, so after sendSuccess reloads it changes once the
        // new list holds today.
        txtSign.setText(signedToday ? "今日已签到" : "签到");
    }

    /**
     * Dates come as "yyyy-MM-dd" (a time after it is ignored); they are rewritten in that one form
     * so that they compare as strings.
     */
    private Set<String> normalise(List<String> list) {
        Set<String> days = new HashSet<>();
        if (list == null) {
            return days;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (String date : list) {
            if (date == null) {
                continue;
            }
            try {
                // parse reads only the leading date and ignores what follows; format writes it
                // back zero-padded. A string that does not start with a date throws and is
                // skipped.
                days.add(dayFormat.format(dayFormat.parse(date.trim())));
            } catch (ParseException e) {
                // not a date: left out
            }
        }
        return days;
    }

    @Override
    public void error(String error) {
        showError(error);
    }

    @Override
    public void sendSuccess(SignsBean signsBean) {
        txt_sign_score.setText(String.valueOf(signsBean.getMyScore()));
        // Showing a fragment that is already added would throw, so a second success while the
        // dialog is still open skips only this step.
        if (!signDialog.isAdded()) {
            signDialog.show(getFragmentManager(), "signDialog");
        }
        // MineFragment listens for this tag to refresh its points entry.
        EventSuccessBean eventSuccessBean = new EventSuccessBean();
        eventSuccessBean.setTag("signScore");
        EventBus.getDefault().post(eventSuccessBean);
        // Reload the calendar so today is marked and the counts move on.
        presenter.getSignNum();
    }
}
