package com.talmevan.sharedecorations.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string (signed by the server) with the Alipay client. PayTask blocks, so it runs
 * on its own thread; the result is reported on the main thread by resultStatus: 9000 paid,
 * 8000 being confirmed, anything else failed or cancelled.
 */
public class AliPayUtils {

    public interface AliPlayInterface {
        /**
         * Paid. code is the resultStatus ("9000"); result holds every field Alipay returned
         * (resultStatus, result, memo).
         */
        void success(String code, HashMap<String, String> result);

        void fail();

        /**
         * Alipay is still confirming the payment.
         */
        void ensureing();
    }

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CONFIRMING = "8000";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AliPayUtils(Activity activity) {
        this.activity = activity;
    }

    public void payGood(final String orderInfo, final AliPlayInterface callback) {
        // The thread name "AliPay" only labels the thread in logs and traces.
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> answer = payTask.payV2(orderInfo, true);
            // A null answer becomes an empty map, so resultStatus is null and fail() is called.
            // The copy gives the callback a HashMap.
            final HashMap<String, String> result = answer == null
                    ? new HashMap<String, String>() : new HashMap<>(answer);
            // The callbacks run on the main thread so they can update views.
            mainHandler.post(() -> {
                String status = result.get("resultStatus");
                if (STATUS_SUCCESS.equals(status)) {
                    callback.success(status, result);
                } else if (STATUS_CONFIRMING.equals(status)) {
                    callback.ensureing();
                } else {
                    // Any other status goes here, including a missing one.
                    callback.fail();
                }
            });
        }, "AliPay").start();
    }
}
