/*
 * Carries the five values a WeChat pay request needs, as the server returned them. All are
 * strings, including the timestamp, and none has a setter.
 */
package com.example.paidandemo.bean;

/**
 * WeChat pay request parameters from the server.
 */
public class WechatBean {
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
