/*
 * Shows the signed-in user's points balance above two switchable tabs. initData parses the stored
 * user, asks the presenter for the score by user id, builds both tab fragments and shows the
 * detail tab. The presenter answers through senSuccess or sendError. myScore holds the shown
 * balance and is passed to the exchange screen. Event-bus posts tagged "exchang" lower it in
 * place, so the number changes without a new request.
 */
package com.talmevan.sharedecorations.activity.my;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyIntegralBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.StatusBarUtils;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.my.fragment.ScoreDetailFragment;
import com.talmevan.sharedecorations.activity.my.fragment.ScoreExchangFragment;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IMyIntegralView;
import com.talmevan.sharedecorations.presenter.MyIntegralPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.talmevan.sharedecorations.utils.SwitchFragmentUtils;

import org.greenrobot.eventbus.Subscribe;

public class MyIntegralActivity extends BaseMvpActivity<MyIntegralPresenter> implements IMyIntegralView {

    @BindView(R.id.txt_integral)
    TextView txt_integral;
    /**
     * Balance last shown on screen; it stays 0 until senSuccess runs, so an exchange opened before
     * the reply receives 0.
     */
    private int myScore;

    @BindView(R.id.txt_jfmx)
    TextView txt_jfmx;
    @BindView(R.id.line_jfmx)
    TextView line_jfmx;
    @BindView(R.id.txt_dhjl)
    TextView txt_dhjl;
    @BindView(R.id.line_dhjl)
    TextView line_dhjl;

    @Override
    protected MyIntegralPresenter createPresenter() {
        return new MyIntegralPresenter(this, this);

    }

    @Override
    public void initData() {
        super.initData();
        hideTitle();
        StatusBarUtils.with(this).init();
        // The stored user model is parsed from JSON each time, and its id, turned into a string,
        // is the key for the score request.
        LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        presenter.getMyScoreNum(String.valueOf(loginUserBean.getId()));
        // The helper and both fragments are created once here and reused by every tab click, so
        // onViewClicked depends on initData having run first.
        switchFragmentUtils = new SwitchFragmentUtils(MyIntegralActivity.this, getSupportFragmentManager());
        scoreDetailFragment = ScoreDetailFragment.getInstanceScoreDetailFragment();
        scoreExchangFragment = ScoreExchangFragment.getInstanceScoreExchangFragment();
        switchFragmentUtils.swithFragment(scoreDetailFragment);
    }

    @OnClick({R.id.img_integral_exchange, R.id.ll_jfmx, R.id.ll_dhjl, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands doActivity the balance as it stands at click time, together with the string
            // "score".
            case R.id.img_integral_exchange:
                //兑换积分
                doActivity(IntegralExchangeActivity.class, myScore, "score");
                break;
            case R.id.ll_jfmx:
                switchFragmentUtils.swithFragment(scoreDetailFragment);
                // The selected tab's label turns blue and shows its underline, as on the other tab.
                txt_jfmx.setTextColor(Color.parseColor("#5C69F9"));
                line_jfmx.setVisibility(View.VISIBLE);
                txt_dhjl.setTextColor(Color.parseColor("#333333"));
                line_dhjl.setVisibility(View.INVISIBLE);
                break;
            // Mirror of the detail tab: the exchange fragment is shown, and the label colors and
            // underline visibility are swapped.
            case R.id.ll_dhjl:
                switchFragmentUtils.swithFragment(scoreExchangFragment);
                txt_jfmx.setTextColor(Color.parseColor("#333333"));
                line_jfmx.setVisibility(View.INVISIBLE);
                txt_dhjl.setTextColor(Color.parseColor("#5C69F9"));
                line_dhjl.setVisibility(View.VISIBLE);
                break;
            case R.id.m_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void sendError(String msg) {
        ToastUtils.SingleToastUtil(this, msg);
    }

    @Override
    public void senSuccess(MyIntegralBean bean) {
        // Overwrites the local balance with the server value, discarding any deductions applied
        // earlier by onEvent.
        myScore = bean.getMyScore();
        txt_integral.setText(String.valueOf(myScore));
    }

    private ScoreDetailFragment scoreDetailFragment;
    private ScoreExchangFragment scoreExchangFragment;
    private SwitchFragmentUtils switchFragmentUtils;

    /**
     * Only posts tagged "exchang" change anything, and their request code is subtracted from the
     * balance; for example, a balance of 500 and a request code of 120 leave 380 on screen.
     */
    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        if ("exchang".equals(bean.getTag())) {
            myScore -= bean.getRequestCode();
            txt_integral.setText(String.valueOf(myScore));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

}
