package com.example.paidandemo.bean;

/**
 * Withdrawal rate; only the type is used.
 */
public class RateBean {
}
