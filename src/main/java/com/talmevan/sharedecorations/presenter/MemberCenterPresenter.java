/*
 * Drives the member center: memberCenter fills the shared vipPowerList and tells the view, the pay
 * dialog reports the chosen method back through clickOk, and ali_pay or wx_pay request an order
 * for the plan in isMember with the stored user id. After paying, refresh fetches the user again
 * and saves it, so the stored login JSON carries the new member state. Call initVipPowerAdapter
 * before memberCenter so the adapter exists to be notified; the list itself is filled either way
 * and shows once an adapter is built over it.
 */
package com.talmevan.sharedecorations.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MemberCenterBean;
import com.talmevan.baselib.bean.PayBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.model.LoginMdoel;
import com.talmevan.baselib.model.MemberCenterBeanModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.VipPowerAdapter;
import com.talmevan.sharedecorations.bean.VipPowerBean;
import com.talmevan.sharedecorations.contract.IMemberCenterView;
import com.talmevan.sharedecorations.dialog.PayDialog;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心：会员价格与规则、会员权益列表、开通/续费会员（支付宝、微信）
 */
public class MemberCenterPresenter extends BasePresenter<IMemberCenterView> implements PayDialog.IClickOk {

    /**
     * 选中的会员类型："1" 月度会员，"2" 年度会员。页面一开始显示的是月度价格，所以默认 "1"。
     */
    public String isMember = "1";
    public List<VipPowerBean> vipPowerList = new ArrayList<>();
    /**
     * Null until initVipPowerAdapter runs; memberCenter checks for that before notifying.
     */
    public VipPowerAdapter vipPowerAdapter;

    IMemberCenterView iMemberCenterView;
    PayDialog payDialog;

    public MemberCenterPresenter(IMemberCenterView iMemberCenterView, Context context) {
        super(iMemberCenterView, context);
        this.iMemberCenterView = iMemberCenterView;

        // One dialog is created per presenter and reused for every showDialog, and this presenter
        // receives its clickOk.
        payDialog = new PayDialog();
        payDialog.setiClickOk(this);
    }

    /**
     * VIP权限列表，数据随会员中心接口返回
     */
    public void initVipPowerAdapter(RecyclerView recyclerView) {
        // The adapter wraps vipPowerList itself, so memberCenter's clear and refill show up on
        // notify.
        vipPowerAdapter = new VipPowerAdapter(vipPowerList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(vipPowerAdapter);
    }

    /**
     * 会员中心数据：价格、规则和权益
     */
    public void memberCenter() {
        addDisposable(apiServer.memberCenter(), new BaseObserver<MemberCenterBeanModel>(view, true) {
            @Override
            public void onSuccess(MemberCenterBeanModel model) {
                // With no data, the list, the adapter and the view are all left as they were.
                if (model.getData() == null) {
                    return;
                }
                // Clearing first makes a repeated call replace the benefits instead of appending a
                // second copy.
                vipPowerList.clear();
                // A null benefit list leaves the list empty, yet the view still gets the data
                // below.
                if (model.getData().getVipPowerList() != null) {
                    for (MemberCenterBean.VipPowerListBean power : model.getData().getVipPowerList()) {
                        vipPowerList.add(new VipPowerBean(power.getContext(), power.getIcon()));
                    }
                }
                if (vipPowerAdapter != null) {
                    vipPowerAdapter.notifyDataSetChanged();
                }
                iMemberCenterView.successData(model.getData());
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.SingleToastUtil(context, errorMsg);
            }
        });
    }

    //支付宝
    public void ali_pay() {
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        // isMember is sent as it stands, so it must hold the chosen plan before payment starts;
        // the user id is read from the stored login JSON on each call.
        addDisposable(apiServer.ali_pay(String.valueOf(bean.getId()), isMember),
                new BaseObserver<BaseModel<PayBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<PayBean> payBean) {
                        iMemberCenterView.ali_paySuccess(payBean.getData().getResult());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.SingleToastUtil(context, errorMsg);
                    }
                });
    }

    //微信
    public void wx_pay() {
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.wx_pay(String.valueOf(bean.getId()), isMember),
                new BaseObserver<BaseModel<WXPayResp>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<WXPayResp> wxPayResp) {
                        iMemberCenterView.wx_paySuccess(wxPayResp.getData());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.SingleToastUtil(context, errorMsg);
                    }
                });
    }

    /**
     * 支付成功后刷新用户信息，保存新的会员状态
     */
    public void refresh() {
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);
        addDisposable(apiServer.refresh(String.valueOf(bean.getId())), new BaseObserver<LoginMdoel>(view, true) {
            @Override
            public void onSuccess(LoginMdoel loginMdoel) {
                // The stored user is replaced only when both data and its login user are present;
                // the view is told of success either way.
                if (loginMdoel.getData() != null && loginMdoel.getData().getLoginUser() != null) {
                    SpDataUtils.putUserModel(GsonUtil.GsonString(loginMdoel.getData().getLoginUser()));
                }
                iMemberCenterView.success(loginMdoel);
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.SingleToastUtil(context, errorMsg);
            }
        });
    }

    /**
     * 选择支付方式。context 必须是 Activity。
     */
    public void showDialog() {
        // A visible dialog is dismissed first, because showing the same DialogFragment instance
        // while it is already added fails.
        if (payDialog.isVisible()) payDialog.dismiss();
        payDialog.show(((Activity) context).getFragmentManager(), "payDialog");
    }

    @Override
    public void clickOk(int whichModel) {
        //0——支付宝、1——微信
        if (whichModel == 0) {
            ali_pay();
        } else {
            wx_pay();
        }
        // The pay request runs asynchronously, so the dialog closes right away, before any reply
        // arrives.
        payDialog.dismiss();
    }

    @Override
    public void onDestroy() {

    }
}
