/* Stand-in (stubs/) for the Alipay SDK's PayTask: there is no Alipay app or checkout here, so payV2 answers at once that the user cancelled. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment with the user-cancel result (resultStatus "6001"), which the app reads as
 * unpaid. Only a test's own call to answerNextPaid() makes the next answer "9000" (paid).
 */
public class PayTask {
    private static volatile boolean sNextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests: the next payV2 answers "9000". */
    public static void answerNextPaid() {
        sNextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sNextPaid) {
            sNextPaid = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
