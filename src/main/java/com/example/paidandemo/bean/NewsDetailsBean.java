package com.example.paidandemo.bean;

/**
 * News detail answer; its body is not read.
 */
public class NewsDetailsBean {

    public static class DataBean {
    }
}
