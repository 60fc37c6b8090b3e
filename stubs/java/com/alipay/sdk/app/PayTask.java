package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment call. Every payment answers unpaid, as if the user cancelled
 * (resultStatus "6001"), unless a test calls setUserPays(true); then it answers paid
 * (resultStatus "9000").
 */
public class PayTask {

    private static boolean userPays;

    public PayTask(Activity activity) {
    }

    /** Test hook: whether the following payments are paid. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    /** Returns resultStatus, result and memo, as the Alipay client would. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (userPays) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "user cancelled");
        }
        return result;
    }
}
