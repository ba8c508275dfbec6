/*
 * Reads two values from a map once, in the constructor; no setters change them later.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.util.Map;

/**
 * Alipay's result map: "resultStatus" ("9000" = paid) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
