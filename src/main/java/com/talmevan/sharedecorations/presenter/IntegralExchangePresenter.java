/*
 * Fetches the scores needed for coupon exchanges and performs an exchange by id.
 * getCouponsInformation passes non-null data to the view. exchangeTopping reports success only
 * through EventBus events, not through the view. Failures of both go to sendError.
 */
package com.talmevan.sharedecorations.presenter;

import android.content.Context;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BaseObserver;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.model.IntegralExchangeModel;
import com.talmevan.sharedecorations.bean.EventSuccessBean;
import com.talmevan.sharedecorations.contract.IsIntegralExchangeView;

import org.greenrobot.eventbus.EventBus;

public class IntegralExchangePresenter extends BasePresenter<IsIntegralExchangeView> {

    IsIntegralExchangeView isIntegralExchangeView;

    public IntegralExchangePresenter(IsIntegralExchangeView isIntegralExchangeView, Context context) {
        super(isIntegralExchangeView, context);
        this.isIntegralExchangeView = isIntegralExchangeView;
    }

    public void getCouponsInformation() {
        addDisposable(apiServer.getNeedScore(), new BaseObserver<IntegralExchangeModel>(view,true) {
            @Override
            public void onSuccess(IntegralExchangeModel integralExchangeModel) {
                // A response without data is ignored; the view gets neither success nor error.
                if (integralExchangeModel.getData() != null) {
                    isIntegralExchangeView.senSuccess(integralExchangeModel.getData());
                }

            }

            @Override
            public void onError(String error) {
                isIntegralExchangeView.sendError(error);
            }
        });
    }

    /**
     * 兑换
     */
    public void exchangeTopping(String id,int want_score) {
        // Only id is sent to the server; want_score is used only in the first success event.
        addDisposable(apiServer.exchangeTopping(id),new BaseObserver<BaseModel>(view,true){

            @Override
            public void onSuccess(BaseModel baseModel) {
                EventSuccessBean eventSuccessBean = new EventSuccessBean();
                // The first event is tagged "exchang" and carries want_score as its requestCode.
                eventSuccessBean.setTag("exchang");
                eventSuccessBean.setRequestCode(want_score);

                EventBus.getDefault().post(eventSuccessBean);

                // A second, separate event follows on the default bus, built with "success" and
                // 102.
                EventBus.getDefault().post(new EventSuccessBean("success", 102));

            }

            @Override
            public void onError(String error) {
                isIntegralExchangeView.sendError(error);
            }
        });
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void onDestroy() {

    }
}
