/*
 * Stand-in for Alipay's PayTask (alipaysdk-android, a pay service not rebuilt). The served SDK calls
 * Alipay's servers and, for its cashier, starts a screen and waits for it without end, which nothing
 * here answers. No Alipay is here: every payment answers unpaid, resultStatus 6001 (not completed).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The payment's outcome: resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> outcome = new HashMap<>();
        outcome.put("resultStatus", "6001");
        outcome.put("result", "");
        outcome.put("memo", "");
        return outcome;
    }
}
