package com.example.paidandemo.bean;

/**
 * Old home-screen order rows; only the type is used.
 */
public class OrderListBean {

    public static class ListBean {
    }
}
