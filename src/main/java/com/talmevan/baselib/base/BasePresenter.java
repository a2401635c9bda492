/*
 * Gives every presenter one shared Retrofit API and a bag of running calls. The constructor
 * fetches the API, and addDisposable subscribes a call on the io scheduler, delivers results on
 * the main thread and keeps the subscription. detachView drops the view and disposes everything
 * kept. The loading dialog is built lazily from the stored context.
 */
package com.talmevan.baselib.base;

import android.content.Context;

import com.talmevan.baselib.network.ApiServer;
import com.talmevan.baselib.network.AppSettings;
import com.talmevan.baselib.weight.ProgressDiglogUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the view, the context and the Retrofit-built ApiServer; runs calls on io and answers on the
 * main thread, keeping each subscription until the view detaches.
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * Built once on first use, then shared by every presenter in the process.
     */
    private static ApiServer sApiServer;

    protected V view;
    protected Context context;
    protected ApiServer apiServer;
    private CompositeDisposable compositeDisposable;
    private ProgressDiglogUtils progressDiglogUtils;

    public BasePresenter(V view, Context context) {
        this.view = view;
        this.context = context;
        this.apiServer = api();
    }

    /**
     * Synchronized so that two presenters created at once on different threads cannot each build a
     * client; the connect timeout is 15 s and the read timeout 30 s.
     */
    private static synchronized ApiServer api() {
        if (sApiServer == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            sApiServer = new Retrofit.Builder()
                    .baseUrl(AppSettings.API_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiServer.class);
        }
        return sApiServer;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        removeDisposable();
    }

    /**
     * The raw casts let any observable pair with any observer; subscribeWith returns the observer
     * itself, and as a DisposableObserver that is what the composite stores.
     */
    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created on first call, so a presenter that never subscribes holds none.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(((Observable<Object>) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith((BaseObserver<Object>) observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public String getString(String s) {
        // Null becomes empty text: getString(null) returns "", while getString("a") returns "a".
        return s == null ? "" : s;
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        if (progressDiglogUtils == null) {
            progressDiglogUtils = new ProgressDiglogUtils(context);
        }
        progressDiglogUtils.showLoadDialog(msg, cancelable);
    }

    public void closeLoadingDialog() {
        // Dismissing only a showing dialog means a repeated call, or a call before any show, does
        // nothing.
        if (progressDiglogUtils != null && progressDiglogUtils.isShowing()) {
            progressDiglogUtils.dismiss();
        }
    }

    public abstract void onDestroy();
}
