/*
 * Generic reply envelope that Gson fills from each response body: a status code, a message and
 * typed data, read through getters only.
 */
package com.example.paidandemo.httpconfig;

/**
 * 接口返回的统一外壳：code 为状态码（见 Constants），msg 为提示，data 为数据。
 */
public class BaseJson<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
