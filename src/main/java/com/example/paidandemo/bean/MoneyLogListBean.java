/*
 * Same three values as BalanceRecordBean but with camel-case field names; only the nested
 * MoneyLogBean carries data.
 */
package com.example.paidandemo.bean;

/**
 * Money log rows.
 */
public class MoneyLogListBean {

    public static class MoneyLogBean {
        private String desc;
        /**
         * The amount is text, so parse it before summing.
         */
        private String changeMoney;
        private String changeTime;

        public String getDesc() {
            return desc;
        }

        public String getChangeMoney() {
            return changeMoney;
        }

        public String getChangeTime() {
            return changeTime;
        }
    }
}
