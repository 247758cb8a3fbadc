package com.fs.edu.bean;

import java.util.Map;

/**
 * Reads the status out of the result map that the Alipay SDK's payV2 returns.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
