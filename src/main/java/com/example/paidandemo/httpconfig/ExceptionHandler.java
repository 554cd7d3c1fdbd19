/*
 * Maps any throwable from a request onto one ApiException that carries a code and a Chinese
 * message for the user, so callers handle a single error type. An ApiException passes through
 * unchanged, and Retrofit HTTP errors keep their status code. Parse, timeout and connection
 * failures get the local codes 1001–1003, and anything else gets 1000.
 */
package com.example.paidandemo.httpconfig;

import android.util.Log;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把请求中的各种错误统一成 ApiException（状态码 + 中文提示）。
 */
public class ExceptionHandler {

    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 连接超时 */
    public static final int TIMEOUT_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // An error that was already converted is returned as is, so a second call keeps its
        // original code and message.
        if (e instanceof ApiException) {
            ex = (ApiException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status goes into both the code and the text: a 500 reply gives code 500 and
            // a message containing （500）.
            ex = new ApiException(httpException.code(), "服务器异常（" + httpException.code() + "），请稍后重试");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            ex = new ApiException(UNKNOWN, "未知错误");
        }
        // The original throwable is logged along with the mapped code, so the stack trace is kept
        // even though callers only see ApiException.
        Log.e(Constants.TAG, "request failed: " + ex.getCode() + " " + ex.getMessage(), e);
        return ex;
    }
}
