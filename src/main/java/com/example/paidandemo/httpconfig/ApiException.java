/*
 * A checked exception carrying an int code, with the message passed to Exception so getMessage
 * returns it.
 */
package com.example.paidandemo.httpconfig;

/**
 * 带状态码的请求错误：服务器返回的失败码，或由 ExceptionHandler 从网络、HTTP、解析错误转换而来。
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
