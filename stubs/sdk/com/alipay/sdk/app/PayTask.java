/*
 * Stand-in for the Alipay SDK's PayTask (not served by any registry; the Alipay app or its web
 * checkout can't run here). payV2 answers as the SDK does when the order is not paid
 * (resultStatus 4000); only a test's own setAnswer(..) makes it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String answerStatus = "4000";
    private static volatile String answerMemo = "订单支付失败";

    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Blocks like the SDK call (run it off the main thread); answers resultStatus, memo and result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("memo", answerMemo);
        // Here result always stays empty; the SDK puts the signed payment response there once the
        // order is paid.
        result.put("result", "");
        return result;
    }

    /** For tests: the answer the next payV2 calls give. */
    public static void setAnswer(String resultStatus, String memo) {
        answerStatus = resultStatus;
        answerMemo = memo;
    }

    /** For tests: the order string last handed to payV2, or null. */
    public static String lastOrderInfo() {
        return lastOrderInfo;
    }
}
