/*
 * Runs the shop's paid top-up flow. showDialog keeps the price and count and opens a PayDialog,
 * whose clickOk callback picks Alipay or WeChat; each payment request sends the stored user id
 * with those two values. A successful Alipay request hands the result of its data to
 * ali_paySuccess, WeChat hands the whole data to wx_paySuccess, and failures only toast.
 * getMyCoupons copies the top count and info into a ShoppingBean for Success.
 */
package com.talmevan.sharedecorations.presenter;

import android.app.Activity;
import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.bean.LoginUserBean;
import com.talmevan.baselib.bean.MyMakingCouponsBean;
import com.talmevan.baselib.bean.PayBean;
import com.talmevan.baselib.bean.ShoppingBean;
import com.talmevan.baselib.bean.WXPayResp;
import com.talmevan.baselib.model.MyMakingCouponsModel;
import com.talmevan.baselib.utils.GsonUtil;
import com.talmevan.baselib.utils.ToastUtils;
import com.talmevan.sharedecorations.adpater.MyMakingCouponsAdapter;
import com.talmevan.sharedecorations.contract.ShoppingView;
import com.talmevan.sharedecorations.dialog.PayDialog;
import com.talmevan.sharedecorations.utils.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城
 */
public class ShoppingPresenter extends BasePresenter<ShoppingView> implements PayDialog.IClickOk {
    ShoppingView shoppingView;
    /**
     * One dialog is reused for every payment; this presenter is its click listener, set in the
     * constructor.
     */
    PayDialog payDialog;

    public List<MyMakingCouponsBean> MyMakingCoupons = new ArrayList<>();
    public MyMakingCouponsAdapter adapter;
    /**
     * Set only by showDialog and read by ali_pay and wx_pay, so showDialog has to run before a
     * payment; price stays null until then.
     */
    public Double price;
    public int count;

    public ShoppingPresenter(ShoppingView shoppingView, Context context) {
        super(shoppingView, context);
        this.shoppingView = shoppingView;

        payDialog = new PayDialog();
        payDialog.setiClickOk(this);
    }

    /**
     * The user's own coupons, as the coupon list loads them; the count and remark go to Success.
     */
    public void getMyCoupons(String userId) {
        addDisposable(apiServer.getMyMakingCoupons(userId), new BaseObserver<MyMakingCouponsModel>(view, true) {
            @Override
            public void onSuccess(MyMakingCouponsModel model) {
                // The new bean carries only topNum and topInfo; on failure the message goes to the
                // view rather than to a toast.
                ShoppingBean bean = new ShoppingBean();
                bean.setTopNum(model.getData().getTopNum());
                bean.setTopInfo(model.getData().getTopInfo());
                shoppingView.Success(bean);
            }

            @Override
            public void onError(String errorMsg) {
                shoppingView.error(errorMsg);
            }
        });
    }

    //支付宝
    public void ali_pay() {

        // The id comes from the user JSON saved by SpDataUtils; price and count are the values
        // last given to showDialog.
        LoginUserBean bean = GsonUtil.GsonToBean(SpDataUtils.getUserModel(), LoginUserBean.class);

        addDisposable(apiServer.aliPayTopping(bean.getId(), price, count),

                new BaseObserver<BaseModel<PayBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<PayBean> payOurOrderBean) {
                        shoppingView.ali_paySuccess(payOurOrderBean.getData().getResult());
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

        addDisposable(apiServer.wxPayTopping(bean.getId(), price, count),

                new BaseObserver<BaseModel<WXPayResp>>(view, true) {
                    @Override
                    public void onSuccess(BaseModel<WXPayResp> payOurOrderBean) {
                        shoppingView.wx_paySuccess(payOurOrderBean.getData());

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.SingleToastUtil(context, errorMsg);
                    }
                });


    }

    public void showDialog(double price, int count) {
        this.price = price;
        this.count = count;
        // Dismissing first keeps the same PayDialog instance from being shown while it is already
        // visible; the context must be an Activity for the cast and the fragment manager.
        if (payDialog.isVisible()) payDialog.dismiss();
        payDialog.show(((Activity) context).getFragmentManager(), "payDialog");
    }

    @Override
    public void clickOk(int whichModel) {
        //0——支付宝、1——微信
        if (whichModel == 0) {
            // Any value other than 0 goes to wx_pay, not only 1. The dialog closes right after the
            // request is started, before its answer arrives.
            ali_pay();
        } else {
            wx_pay();
        }
        payDialog.dismiss();
    }

    @Override
    public void onDestroy() {

    }


}
