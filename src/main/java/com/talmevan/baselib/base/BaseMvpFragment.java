/*
 * Ties a lazily loaded fragment to a presenter and to EventBus for the fragment's whole life.
 * onCreate builds the presenter through createPresenter and attaches this fragment, then registers
 * on EventBus only when a subclass declares a subscriber. onDestroy detaches the presenter and
 * unregisters again. The BaseView callbacks map loading and errors onto the dialog and toast
 * helpers of the base fragment.
 */
package com.talmevan.baselib.base;

import android.content.Intent;
import android.os.Bundle;

import com.talmevan.baselib.base.fragment.BaseLazyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * MVP base for fragments: the presenter is created and attached in onCreate, before the subclass
 * builds its view in onCreateView, and a fragment with an @Subscribe method is on EventBus while it
 * lives.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseLazyFragment implements BaseView {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // EventBus throws when registering a class with no @Subscribe method, and when registering
        // the same object twice, hence both checks.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, this base class, so a subscriber
        // declared at any subclass level counts.
        for (Class<?> c = getClass(); c != BaseMvpFragment.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * May return null, in which case no presenter is attached or detached.
     */
    protected abstract P createPresenter();

    public void doAcitivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void doActivity(Class<?> cls, String value, String key) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中...", true);
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showtoast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
