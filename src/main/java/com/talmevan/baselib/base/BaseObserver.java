package com.talmevan.baselib.base;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Shows the loading dialog while a call runs, unwraps the envelope and hands the answer to
 * onSuccess, or a readable message to onError.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected BaseView view;
    private boolean isShowDialog;

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        // Runs on subscribe, before the call starts. hideDialog checks the same view and flag, so
        // the dialog is only closed when it was opened.
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        if (!(o instanceof BaseModel)) {
            // Every observer here reads an envelope; a mapped stream (PushVideoPresenter's video
            // upload) hands on a plain path, which has nothing to report.
            return;
        }
        BaseModel model = (BaseModel) o;
        // A failed envelope goes first to the view's onErrorCode, then to onError(String) with the
        // server's msg, which may be null. onSuccess is not called, and the dialog stays until
        // onComplete.
        if (!model.isSuccess()) {
            if (view != null) {
                view.onErrorCode(model);
            }
            onError(model.getMsg());
            return;
        }
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        // onComplete does not follow an error, so the dialog is closed here on failure.
        hideDialog();
        String msg;
        if (e instanceof HttpException) {
            msg = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else {
            // A throwable without a message still yields text, so this path never passes null to
            // onError(String).
            msg = e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    private void hideDialog() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
