/* Stand-in for the Alipay client SDK's PayTask (the SDK and its servers can't be had): only the members this app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a pay request the way Alipay's client reports a payment: resultStatus, result, memo.
 * No money moves and no Alipay app exists here, so every payment comes back unpaid as if the user
 * had cancelled ("6001"), unless a test has switched on paid answers ("9000").
 */
public class PayTask {

    private static final String STATUS_PAID = "9000";
    private static final String STATUS_CANCELLED = "6001";

    private static volatile boolean sTestAnswerPaid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only tests call this: true makes every following payment answer paid, false restores the
     * normal unpaid answer.
     */
    public static void setTestAnswerPaid(boolean paid) {
        sTestAnswerPaid = paid;
    }

    /**
     * Pays the signed order string. Blocks like the real client, so callers run it off the main
     * thread. isShowPayLoading has nothing to show here.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (sTestAnswerPaid) {
            answer.put("resultStatus", STATUS_PAID);
            answer.put("result", paidResult(orderInfo));
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", STATUS_CANCELLED);
            answer.put("result", "");
            answer.put("memo", "用户中途取消");
        }
        return answer;
    }

    /**
     * The result JSON of a paid order: the order's number and amount, read from its biz_content.
     */
    private static String paidResult(String orderInfo) {
        JSONObject response = new JSONObject();
        try {
            response.put("code", "10000");
            response.put("msg", "Success");
            JSONObject biz = bizContent(orderInfo);
            if (biz != null) {
                response.put("out_trade_no", biz.optString("out_trade_no"));
                response.put("total_amount", biz.optString("total_amount"));
            }
            // The real client's result also carries sign and sign_type beside this object, while
            // this stub's carries neither, so no signature can be checked on it.
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            return result.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private static JSONObject bizContent(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && "biz_content".equals(pair.substring(0, eq))) {
                try {
                    return new JSONObject(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
