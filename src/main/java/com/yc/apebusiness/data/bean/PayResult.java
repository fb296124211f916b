package com.yc.apebusiness.data.bean;

import java.util.Map;

/**
 * Reads the result map returned by the Alipay SDK's payV2. resultStatus is e.g. "9000" paid,
 * "8000" in process, "6001" cancelled; it is null when the map has no such key or is null.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
