/*
 * Shows the membership page: it renders the logged-in user's membership state from locally stored
 * JSON, asks the presenter for plan prices and rules, and lets the user choose a yearly or monthly
 * plan and pay. The chosen plan reaches the presenter through its isMember field ("2" yearly, "1"
 * monthly), and presenter.showDialog() starts payment. Payment replies come back as view
 * callbacks: wx_paySuccess fills and sends a WeChat PayReq, and ali_paySuccess passes the order
 * string to AliPayUtils. The success(msg, data) callback and a PayEventMsg with errCode 0 both
 * call presenter.refresh(). success(LoginMdoel) then reloads the stored user and shows a
 * confirmation popup that closes the page.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MemberCenterBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.PayEventMsg;
import com.talmevan.sharedecorations.contract.IMemberCenterView;
import com.talmevan.sharedecorations.presenter.MemberCenterPresenter;
import com.talmevan.sharedecorations.utils.AliPayUtils;
import com.talmevan.sharedecorations.utils.SpDataUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class MemberCenterActivity extends BaseMvpActivity<MemberCenterPresenter> implements IMemberCenterView, AliPayUtils.AliPlayInterface {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_is_open_hy)
    TextView tvIsOpenHy;
    @BindView(R.id.tv_yhy)
    TextView tvYhy;
    @BindView(R.id.rl_yhy)
    RelativeLayout rlYhy;
    @BindView(R.id.tv_nhy)
    TextView tvNhy;
    @BindView(R.id.m_bg_rl)
    RelativeLayout rBgRl;
    @BindView(R.id.m_vip_power_rv)
    RecyclerView mVipPowerRv;
    @BindView(R.id.m_card_iv)
    ImageView rCardIv;
    @BindView(R.id.rl_nhy)
    RelativeLayout rlNhy;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_kt_hy)
    TextView tv_kt_hy;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Snapshot of the stored user, replaced by each refreshData() call; the click handler reads
     * its membership flag, so it must be loaded before any plan is tapped.
     */
    private LoginUserBean userBean;

    /**
     * Created in initData before any payment reply can arrive; wx_paySuccess sends through it.
     */
    private IWXAPI api;
    /**
     * Reused for every WeChat payment; each reply overwrites all seven fields before sending.
     */
    private PayReq req;
    public AliPayUtils aliPayUtils;
    private View view;
    /**
     * Kept in a field so the confirm button's listener can dismiss the popup it belongs to.
     */
    private PopupWindow popupWindow;

    @Override
    protected MemberCenterPresenter createPresenter() {
        return new MemberCenterPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initView() {
        super.initView();
        // Posting defers the work until after layout, so getWidth()/getHeight() return measured
        // sizes instead of 0.
        rBgRl.post(new Runnable() {
            @Override
            public void run() {
                //按控件一半的尺寸加载背景图
                Glide.with(MemberCenterActivity.this)
                        .asDrawable()
                        .load(R.mipmap.bg_green)
                        .into(new SimpleTarget<Drawable>(rBgRl.getWidth() / 2, rBgRl.getHeight() / 2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                rBgRl.setBackground(resource);
                            }
                        });

            }
        });

        rCardIv.post(new Runnable() {
            @Override
            public void run() {
                //按控件一半的尺寸加载背景图
                Glide.with(MemberCenterActivity.this)
                        .asDrawable()
                        .load(R.mipmap.bg_svip)
                        .into(new SimpleTarget<Drawable>(rCardIv.getWidth() / 2, rCardIv.getHeight() / 2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                rCardIv.setBackground(resource);
                            }
                        });

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        setTitle("会员中心");
        hideTitle();
        //微信注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        req = new PayReq();
        aliPayUtils = new AliPayUtils(this);

        // Runs before the presenter calls so userBean is set before successData or a click reads
        // it.
        refreshData();

        //VIP权限列表
        presenter.initVipPowerAdapter(mVipPowerRv);
        presenter.memberCenter();
    }

    /**
     * Maps the stored membership flag to the header: "0" means not a member, "1" shows a monthly
     * member with "payTime至expireTime", and "2" shows a yearly member with that range. Any other
     * non-empty value leaves the views as they were. A null or empty flag shows not-a-member and
     * hides the validity line.
     */
    private void refreshData() {
        userBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        tvName.setText(presenter.getString(userBean.getUserName()));
        if (!TextUtils.isEmpty(userBean.getIsMember())) {
            if (userBean.getIsMember().equals("0")) {
                tvIsOpenHy.setText("您还未开通会员");
                tvIsOpenHy.setVisibility(View.VISIBLE);
                tv_kt_hy.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            } else if (userBean.getIsMember().equals("1")) {
                tvIsOpenHy.setText("已开通月度会员");
                tvIsOpenHy.setVisibility(View.VISIBLE);
                tv_kt_hy.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_kt_hy.setText("已开通月度会员");
                tv_time.setText("有效期：" + userBean.getPayTime() + "至" + userBean.getExpireTime());
            } else if (userBean.getIsMember().equals("2")) {
                tvIsOpenHy.setText("已开通年度会员");
                tvIsOpenHy.setVisibility(View.VISIBLE);
                tv_kt_hy.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                tv_kt_hy.setText("已开通年度会员");
                tv_time.setText("有效期：" + userBean.getPayTime() + "至" + userBean.getExpireTime());
            }
        } else {
            tvIsOpenHy.setText("您还未开通会员");
            tvIsOpenHy.setVisibility(View.VISIBLE);
            tv_kt_hy.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_backward_tv, R.id.rl_nhy, R.id.rl_yhy, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_backward_tv:
                finish();
                break;
            // Yearly plan: "0" or an empty flag gives a "pay now" label and any other value a
            // "renew" label. For example, a flag of "1" with yearly price 300 reads 继续续费300元.
            case R.id.rl_nhy:
                rlNhy.setBackgroundResource(R.drawable.bg_hy_select);
                rlYhy.setBackgroundResource(R.drawable.bg_hy_no_select);
                if (!TextUtils.isEmpty(userBean.getIsMember())) {
                    if (userBean.getIsMember().equals("0")) {
                        tvPay.setText("立即支付" + tvNhy.getText().toString() + "元");
                    } else {
                        tvPay.setText("继续续费" + tvNhy.getText().toString() + "元");
                    }
                } else {
                    tvPay.setText("立即支付" + tvNhy.getText().toString() + "元");
                }

                // Tells the presenter which plan the next showDialog() payment is for.
                presenter.isMember = "2";
                break;
            // Monthly plan: only "1" or "2" give the renew label, so an unknown non-empty flag
            // keeps the previous label text. The price comes from tvYhy, which stays at its layout
            // text until successData fills it.
            case R.id.rl_yhy:
                rlNhy.setBackgroundResource(R.drawable.bg_hy_no_select);
                rlYhy.setBackgroundResource(R.drawable.bg_hy_select);
                if (!TextUtils.isEmpty(userBean.getIsMember())) {
                    if (userBean.getIsMember().equals("0")) {
                        tvPay.setText("立即支付" + tvYhy.getText().toString() + "元");
                    } else if (userBean.getIsMember().equals("1") || userBean.getIsMember().equals("2")) {
                        tvPay.setText("继续续费" + tvYhy.getText().toString() + "元");
                    }
                } else {
                    tvPay.setText("立即支付" + tvYhy.getText().toString() + "元");
                }
                presenter.isMember = "1";
                break;
            case R.id.tv_pay:
                presenter.showDialog();
                break;
        }
    }

    @Override
    public void successData(MemberCenterBean bean) {
        // Prices are turned into text by concatenation, so the label shows them exactly as the
        // bean returns them.
        tvNhy.setText(bean.getYearPrice() + "");
        tvYhy.setText(bean.getMonthPrice() + "");
        // The pay label starts with the monthly price, but presenter.isMember is not set here;
        // only a plan click sets it.
        tvPay.setText("立即支付" + tvYhy.getText().toString() + "元");
        tvContent.setText(presenter.getString(bean.getMemberRule()));
    }

    @Override
    public void ali_paySuccess(String response) {
        // Passes the order string returned by the server to the Alipay helper together with this
        // activity.
        aliPayUtils.payGood(response, this);
    }

    @Override
    public void success(LoginMdoel loginModel) {
        // Reloads the user from storage first so the header already shows the new membership
        // behind the popup.
        refreshData();
        showPopup();
    }

    @Override
    public void wx_paySuccess(WXPayResp wxPayResp) {
        // Copies each signed field unchanged into the reused request; the signature covers these
        // values, so none may be altered.
        req.appId = wxPayResp.getAppid();
        req.nonceStr = wxPayResp.getNoncestr();
        req.partnerId = wxPayResp.getPartnerid();
        req.prepayId = wxPayResp.getPrepayid();
        req.packageValue = wxPayResp.getPackageX();
        req.sign = wxPayResp.getSign();
        req.timeStamp = wxPayResp.getTimestamp();
        api.sendReq(req);
    }

    @Override
    public void success(String msg, HashMap<String, String> data) {
        presenter.refresh();
    }

    @Override
    public void fail() {

    }

    @Subscribe
    public void onEvent(PayEventMsg event) {
        // Only errCode 0 counts as success; any other code is ignored without a message.
        if (event.getErrCode() == 0) {
            showError("支付成功");
            presenter.refresh();
        }
    }

    @Override
    public void ensureing() {

    }

    private void showPopup() {
        view = LayoutInflater.from(this).inflate(R.layout.item_exchange_ok_popup, null, false);
        // The popup is 110 pixels narrower than the display, e.g. 1080 wide gives 970, with its
        // height wrapping its content.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(view, width - 110, height, true);
        popupWindow.setContentView(view);
        TextView tv = view.findViewById(R.id.item_btn_sure);
        TextView title = view.findViewById(R.id.txt_tip);
        title.setText("您已成功开通会员权限，抓紧体验吧！");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                finish();
            }
        });
        // An outside touch or the back key dismisses the popup, which runs the dismiss listener
        // that restores the window alpha.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // Dims the page while the popup is open; only the dismiss listener sets the alpha back to
        // 1.
        backgroundAlpha(this, 0.5f);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_member_center, null);
        //居中显示
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        //popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(MemberCenterActivity.this, 1f);
            }
        });

    }

    /**
     * Sets the whole activity window's alpha, so 0.5 renders the page at half opacity, and adds
     * FLAG_DIM_BEHIND before applying the attributes.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}
