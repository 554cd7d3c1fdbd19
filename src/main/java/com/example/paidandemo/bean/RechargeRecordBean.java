/*
 * Holds a list of recharge records, each with an id, an amount as a string, a numeric payment
 * status plus its text form, an invoice flag and a creation time string.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Recharge records.
 */
public class RechargeRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String pay_money;
        /**
         * The status is kept both as a code and as pay_status_text, and nothing here ties one to
         * the other.
         */
        private int pay_status;
        private String pay_status_text;
        private int is_invoice;
        private String created_at;

        public int getId() {
            return id;
        }

        public String getPay_money() {
            return pay_money;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPay_status_text() {
            return pay_status_text;
        }

        public int getIs_invoice() {
            return is_invoice;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
