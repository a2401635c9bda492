/*
 * Lets the user spend points on a pinning coupon. initData reads the user's score from the intent
 * and asks the presenter for the coupon details. senSuccess then stores the required points and
 * shows them together with the coupon's remark. Clicking exchange compares the score with that
 * requirement and either asks the presenter to exchange or shows a toast. An EventSuccessBean
 * tagged "exchang" opens a centered popup that dims the window, and confirming it finishes the
 * activity.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.IntegralExchangeBean;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.ConfirmDialog;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IsIntegralExchangeView;
import com.talmevan.sharedecorations.presenter.IntegralExchangePresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import org.greenrobot.eventbus.Subscribe;

public class IntegralExchangeActivity extends BaseMvpActivity<IntegralExchangePresenter> implements IsIntegralExchangeView {
    @BindView(R.id.txt_need_nums)
    TextView txt_need_nums;
    @BindView(R.id.txt_remark1)
    TextView txt_remark1;
    /**
     * Points one coupon costs, set by senSuccess; 0 until that reply arrives.
     */
    private int needScore;
    /**
     * The score from the "score" extra, or -1 when the extra is absent; with needScore still 0, -1
     * >= 0 is false, so the toast is shown.
     */
    private int myScore;
    private PopupWindow popupWindow;
    private View view;

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_exchange;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("积分兑换");
        myScore = (int) getIntent().getIntExtra("score", -1);
        // The result comes back through senSuccess or sendError.
        presenter.getCouponsInformation();
    }

    @OnClick({R.id.txt_exchange, R.id.m_rule_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_exchange:
                // The user id for the exchange comes from the user model JSON stored by
                // SpDataUtils, parsed again on every click.
                LoginUserBean loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
                // Equal counts are enough: a score of 100 against a need of 100 exchanges, while
                // 99 shows the not-enough-points toast.
                if (myScore >= needScore) {
                    // Success is not handled here; the popup opens only when an EventSuccessBean
                    // tagged "exchang" is received.
                    presenter.exchangeTopping(String.valueOf(loginUserBean.getId()), needScore);
                } else {
                    ToastUtils.SingleToastUtil(this, "您当前积分还不够兑换一张置顶券");
                }
                break;
            case R.id.m_rule_tv:
                // The rule text says the coupon applies to designer, building material and repair
                // worker entries and pins them for 48 hours.
                showDialog("此置顶券使用范围（设计师、装修建材、装修维修工信息），置顶时间48小时。");
                break;
        }
    }

    private void showDialog(String meg) {
        new ConfirmDialog(this)
                .setCaption("使用规则")
                .setMessage(meg)
                .setPositiveButton("我知道了", R.color.white, R.color.color_62C9A5, new ConfirmDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog mDialog) {
                        mDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void senSuccess(IntegralExchangeBean couponsBean) {
        // A null topping leaves needScore and both labels unchanged; an empty remark keeps
        // whatever txt_remark1 already shows.
        if (couponsBean.getTopping() != null) {
            needScore = couponsBean.getTopping().getNeedScore();
            // Shown as the number followed by the points suffix, for example 50 becomes "50积分".
            txt_need_nums.setText(couponsBean.getTopping().getNeedScore() + "积分");
            if (!TextUtils.isEmpty(couponsBean.getTopping().getRemark())) {
                txt_remark1.setText(couponsBean.getTopping().getRemark());
            }
        }
    }

    @Override
    public void sendError(String msg) {
        // Presenter errors are only shown as a toast; needScore keeps its previous value.
        ToastUtils.SingleToastUtil(this, msg);
    }

    private void showPopup() {
        //设置contentView
        this.view = LayoutInflater.from(this).inflate(R.layout.item_exchange_ok_popup, null, false);
        // For example a 1080 px screen gives a popup 970 px wide.
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int popupWidth = screenWidth - 110;
        // The final true makes the popup focusable, so it takes touch and key input while it is
        // shown.
        popupWindow = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        TextView sureBtn = view.findViewById(R.id.item_btn_sure);
        TextView txt_tip = view.findViewById(R.id.txt_tip);
        // Tells the user the exchange succeeded and the coupon can be used from the user's pinning
        // coupons page.
        txt_tip.setText("您已兑换成功，请前往“我的置顶券”中使用");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissing runs the listener that restores the window alpha, and finish then
                // closes this screen too.
                finish();
            }
        });
        //参数为1.点击空白处消失2.生效为 TRUE 3.消失为 FALSE
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A non-null transparent background lets a touch outside dismiss the popup without adding
        // any visible color.
        popupWindow.setBackgroundDrawable(dw);
        //设置半透明
        backgroundAlpha(this, 0.5f);
        //外部视图
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_integral_exchange, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置来消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup is dismissed, undoing the 0.5 set before
                // it was shown.
                backgroundAlpha(IntegralExchangeActivity.this, 1f);
            }
        });
    }

    /**
     * 功能描述：设置窗口背景色透明度
     **/
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Alpha applies to the whole activity window; setAttributes is what pushes the changed
        // value back to the window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Subscribe
    public void onEvent(EventSuccessBean bean) {
        // Only the "exchang" tag opens the popup; calling equals on the literal also tolerates a
        // null tag.
        if ("exchang".equals(bean.getTag())) {
            showPopup();
        }
    }
}
