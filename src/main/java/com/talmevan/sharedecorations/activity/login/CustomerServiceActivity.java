/*
 * Shows the customer service screen: it inflates activity_customer_service and sets the screen
 * title after the base setup in initView. A SplashPresenter is created because the base class
 * requires one, and the loginOk callback does nothing here.
 */
package com.talmevan.sharedecorations.activity.login;

import com.talmevan.baselib.base.activity.BaseMvpActivity;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.contract.ISplashView;
import com.talmevan.sharedecorations.presenter.SplashPresenter;

public class CustomerServiceActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView {

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    public void loginOk() {
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("客服热线");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }
}
