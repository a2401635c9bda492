/*
 * Lists the user's top-placement coupons as one row per coupon. initData sets the title and a
 * right-hand text button, then parses the stored user. Next it has the presenter build the
 * RecyclerView adapter, requests the coupon count and registers row-button handlers. senSuccess
 * turns the count into that many identical rows and keeps the rules text for the dialog. The right
 * button and the use buttons open other screens with a count, and an event tagged "zd" closes the
 * screen.
 */
package com.talmevan.sharedecorations.activity.my;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyMakingCouponsBean;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.dialog.ConfirmDialog;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IsMyMakingCouponsView;
import com.talmevan.sharedecorations.presenter.MyMakingCouponsListPresenter;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import org.greenrobot.eventbus.Subscribe;

public class MyMakingCouponsListActivity extends BaseMvpActivity<MyMakingCouponsListPresenter> implements IsMyMakingCouponsView {

    @BindView(R.id.txt_zdq_nums)
    TextView txt_zdq_nums;
    @BindView(R.id.txt_remark)
    TextView txt_remark;
    @BindView(R.id.m_zdq_rv)
    RecyclerView mZdqRv;
    private String msg;
    /**
     * Parsed once in initData and reused by onResume to repeat the count request.
     */
    private LoginUserBean loginUserBean;

    @Override
    protected MyMakingCouponsListPresenter createPresenter() {
        return new MyMakingCouponsListPresenter(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("我的置顶券");
        setRightTextView("券商城", "#333333");
        loginUserBean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // The adapter has to exist before its child-click listener is set below, so this call
        // comes first.
        presenter.initMakingCouponsAdapter(mZdqRv);
        presenter.getMyMakingCouponsNum(String.valueOf(loginUserBean.getId()));
        presenter.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Shows the last rules text received; before any reply it is still null.
                case R.id.txt_remark:
                    showDialog(msg);
                    break;
                case R.id.txt_use:
                    doAcitivity(HasSeleasedMsgActivity.class, num);
                    break;
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getMyMakingCouponsNum(String.valueOf(loginUserBean.getId()));
    }

    private void showDialog(String msg) {
        new ConfirmDialog(this)
                .setCaption("使用规则")
                .setMessage(msg)
                .setPositiveButton("我知道了", R.color.white, R.color.color_62C9A5, new ConfirmDialog.OnStatusListener() {
                    @Override
                    public void OnStatus(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_making_coupons_list;
    }

    @Override
    public void clickRightTextView() {
        doAcitivity(ShoppingActivity.class, num);
    }

    /**
     * Coupon count from the latest reply; it is 0 until then, and it is the value handed to the
     * screens opened from here.
     */
    int num;

    @Override
    public void senSuccess(MyMakingCouponsBean bean) {
        // A count of zero empties the list, so the last coupon used elsewhere is cleared from view.
        if (bean.getTopNum() >= 0) {
            num = bean.getTopNum();
            presenter.MyMakingCoupons.clear();
            // The rows hold only placeholder labels, one per coupon; for example, a count of 3
            // gives three identical rows.
            for (int i = 0; i < num; i++) {
                presenter.MyMakingCoupons.add("置顶劵");
            }
            presenter.adapter.notifyDataSetChanged();
        }
        // TextUtils.isEmpty also covers null, so an empty reply keeps the earlier rules text.
        if (!TextUtils.isEmpty(bean.getTopInfo())) {
            msg = bean.getTopInfo();
        }
    }

    @OnClick({R.id.m_back_iv, R.id.txt_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.txt_use:
                // This button passes a fixed 1, while the row button set up in initData passes
                // num.
                doAcitivity(HasSeleasedMsgActivity.class, 1);
                break;
        }
    }


    /**
     * Errors are ignored, so the list keeps its previous rows.
     */
    @Override
    public void error(String msg) {

    }


    /**
     * A post tagged "zd" closes the screen; posts with any other tag are ignored.
     */
    @Subscribe
    public void onEvent(EventSuccessBean successBean) {
        if ("zd".equals(successBean.getTag())) {
            //点击确定置顶了
            finish();
        }

    }
}
