/*
 * Copies resultStatus and result out of the map returned by the Alipay payment SDK. A null map
 * leaves both fields null, so "9000".equals(getResultStatus()) is then false.
 */
package com.example.paidandemo.pay;

import java.util.Map;

/**
 * 支付宝支付 SDK 同步返回结果：从结果 Map 中取 resultStatus（"9000" 为成功）和 result。
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
