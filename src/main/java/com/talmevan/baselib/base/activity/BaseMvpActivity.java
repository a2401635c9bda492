/*
 * MVP base activity built on the title-bar base. onCreate inflates getLayoutId through the
 * wrapping setContentView, binds views, registers with EventBus, then creates and attaches the
 * presenter before calling initView and then initData. onDestroy detaches the presenter and
 * unregisters. BaseView loading callbacks show or close the progress dialog using message, and
 * errors are shown as a toast.
 */
package com.talmevan.baselib.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.talmevan.baselib.base.BaseModel;
import com.talmevan.baselib.base.BasePresenter;
import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppBaseTranslationTitleBarActivity implements BaseView {
    /**
     * Null when createPresenter returns null, so every use checks for null.
     */
    protected P presenter;
    public String message = "加载中...";

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        AppManager.getInstance().addActivity(this);
        // initView runs before initData, so data setup can fill views that already exist.
        initView();
        initData();
    }


    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public void initView() {
    }

    //model初始化
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        AppManager.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Shows a cancelable dialog with the current message text, which subclasses can change
        // before calling this.
        showLoadingDialog(message,true);
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();

    }

    @Override
    public void showError(String errorMessage) {
        showtoast(errorMessage);
    }
    @Override
    public void onErrorCode(BaseModel model) {
       if(model!=null){
           model.getMsg();
       }
    }
}
