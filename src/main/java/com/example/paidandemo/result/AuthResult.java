/*
 * Parses the map returned by the Alipay auth SDK. resultStatus is copied directly. The result
 * string is split on & into key=value pairs, and only result_code and auth_code are kept. Any
 * missing map, string or key leaves the matching field null.
 */
package com.example.paidandemo.result;

import java.util.Map;

/**
 * 支付宝授权 SDK 返回结果：resultStatus 取自结果 Map；result 为 "k=v&k=v" 形式，
 * 从中取 result_code 与 auth_code。removeBrackets 为 true 时去掉值两端的引号。
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split is at the first '=', so a value may itself contain '='; pairs without '='
            // are skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, auth_code="abc" gives abc, while a lone " is kept because the
            // value must be at least two characters long.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys are ignored, and a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
