package com.talmevan.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows messages through one reusable Toast, so a new message replaces the one on screen instead
 * of queueing behind it.
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Toast toast;
    private static Context toastContext;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void SingleToastUtil(Context context, String message) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        final String text = message == null ? "" : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, text);
        } else {
            synchronized (ToastUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> show(appContext, text));
        }
    }

    private static void show(Context appContext, String text) {
        // A toast made for another application context (e.g. after a restart) is not reused.
        if (toast == null || toastContext != appContext) {
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
            toastContext = appContext;
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
