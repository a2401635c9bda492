/*
 * Sells top-placement coupons at a fixed price of 20 each. initData sets up the WeChat API, a
 * reusable PayReq and the Alipay helper, then asks the presenter for the user's coupon data, which
 * Success applies to the count and remark. The plus and minus buttons change num, and showCount
 * displays num and num * price. Paying hands the total and count to the presenter. The callbacks
 * ali_paySuccess and wx_paySuccess start the Alipay or WeChat payment. PayEventMsg and
 * EventSuccessBean events reach this screen through EventBus subscriptions.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.ShoppingBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.ConfirmDialog;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.bean.PayEventMsg;
import com.talmevan.sharedecorations.contract.ShoppingView;
import com.talmevan.sharedecorations.presenter.ShoppingPresenter;
import com.talmevan.sharedecorations.utils.AliPayUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 购买置顶券
 */
public class ShoppingActivity extends BaseMvpActivity<ShoppingPresenter> implements ShoppingView, AliPayUtils.AliPlayInterface {

    private PopupWindow popupWindow;
    @BindView(R.id.m_zdq_rv)
    RecyclerView mZdqRv;
    @BindView(R.id.m_all_count_tv)
    TextView mAllCountTv;
    @BindView(R.id.m_buy_num_tv)
    TextView mBuyNumTv;
    @BindView(R.id.txt_remark)
    TextView txt_remark;
    @BindView(R.id.m_pay_tv)
    TextView mPayTv;
    @BindView(R.id.txt_zdq_nums)
    TextView txt_zdq_nums;
    /**
     * num is the selected count and never goes below zero after a minus tap. price is the unit
     * price shown after ￥.
     */
    int num;
    int price = 20;
    private View view;
    private IWXAPI api;
    private PayReq req;
    public AliPayUtils aliPayUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_coupons;
    }

    @Override
    protected ShoppingPresenter createPresenter() {
        return new ShoppingPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("劵商城");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The API is registered with the same app id before wx_paySuccess calls sendReq on it.
        api.registerApp("YOUR_WECHAT_APP_ID");
        req = new PayReq();
        aliPayUtils=new AliPayUtils(this);
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // Coupon data is requested for the stored user's id.
        presenter.getMyCoupons(String.valueOf(bean.getId()));

    }

    @Override
    public void Success(ShoppingBean bean) {
        // A count of zero or less leaves num, its labels and the total unchanged.
        if (bean.getTopNum() > 0) {
            num = bean.getTopNum();
            txt_zdq_nums.setText(num + "张");
            // For example, a count of 3 shows "3张", a count of 3 and a total of ￥60.
            showCount();
        }
        if (!TextUtils.isEmpty(bean.getTopInfo())) {
            txt_remark.setText(bean.getTopInfo());
        }
    }

    /**
     * Shows the count to buy and its total, num * price.
     */
    private void showCount() {
        mBuyNumTv.setText(num + "");
        mAllCountTv.setText("￥" + num * price);
    }

    @Override
    public void fail() {
    }

    @Override
    public void error(String errStr) {
    }

    @OnClick({R.id.m_minus_iv, R.id.m_pay_tv, R.id.m_add_iv, R.id.m_rule_tv,R.id.txt_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_minus_iv:
                // The count is clamped at zero: 0 minus 1 becomes 0, shown as ￥0.
                num--;
                if (num < 0) {
                    num = 0;
                }
                showCount();
                break;
            case R.id.m_add_iv:
                // There is no upper bound; three taps from 0 give 3 and ￥60.
                num++;
                showCount();
                break;
            case R.id.m_rule_tv:
                showDialog("此置顶券使用范围（设计师、装修建材、装修维修工信息），置顶时间48小时。");
                break;
            case R.id.m_pay_tv:
                // Payment needs at least one coupon. For example, num 2 passes an amount of 40 and
                // a count of 2 to the presenter's dialog.
                if (num > 0)
                    presenter.showDialog(num * price, num);
                else
                    ToastUtils.SingleToastUtil(this, "请选择购买数目");
                break;
            case R.id.txt_use:
                // Opens the release list with the current count. A count of zero does nothing.
                if (num > 0)
                    doAcitivity(HasSeleasedMsgActivity.class, num);
                break;
        }
    }

    @Override
    public void ensureing() {

    }

    @Override
    public void ali_paySuccess(String payResult) {
        // Hands the order string to AliPayUtils, with this activity as the AliPlayInterface
        // callback.
        aliPayUtils.payGood(payResult,this);
    }

    @Override
    public void wx_paySuccess(WXPayResp wxPayResp) {
        // Copies the server's signed order fields into the reused PayReq before sending it to
        // WeChat.
        req.appId = wxPayResp.getAppid();
        req.nonceStr = wxPayResp.getNoncestr();
        req.partnerId = wxPayResp.getPartnerid();
        req.prepayId = wxPayResp.getPrepayid();
        req.packageValue = wxPayResp.getPackageX();
        req.sign = wxPayResp.getSign();
        req.timeStamp = wxPayResp.getTimestamp();
        api.sendReq(req);
    }

    @Subscribe
    public void onEvent(PayEventMsg eventMsg) {
        // Only errCode 0 counts as success; any other code shows nothing.
        if (eventMsg.getErrCode() == 0) {
            showError("支付成功");
        }
    }

    @Subscribe
    public void onEvent(EventSuccessBean eventSuccessBean) {
        // A "zd" tag closes the screen; other tags are ignored.
        if ("zd".equals(eventSuccessBean.getTag())) {
            finish();
        }
    }

    @Override
    public void success(String code, HashMap<String, String> parms) {
        // The screen closes whatever code and params arrive.
        finish();
    }

    private void showDialog(String message) {
        // Shows a one-button dialog whose button only dismisses it.
        new ConfirmDialog(this)
                .setCaption("使用规则")
                .setMessage(message)
                .setPositiveButton("我知道了", R.color.white, R.color.color_62C9A5, new ConfirmDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
