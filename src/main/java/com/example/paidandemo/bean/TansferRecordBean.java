/*
 * Defines only the row type for transfer records, each an amount, a description and a change time,
 * all strings. The outer class holds no list.
 */
package com.example.paidandemo.bean;

/**
 * Transfer records.
 */
public class TansferRecordBean {

    public static class ListBean {
        private String change_money;
        private String desc;
        private String change_time;

        public String getChange_money() {
            return change_money;
        }

        public String getDesc() {
            return desc;
        }

        public String getChange_time() {
            return change_time;
        }
    }
}
