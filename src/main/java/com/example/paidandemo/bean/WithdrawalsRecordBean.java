/*
 * Holds a list of withdrawal records, each an amount, a ready status text and a creation time, all
 * strings. The list is null until filled, so check it before use.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Withdrawal records.
 */
public class WithdrawalsRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String transfer_money;
        private String status_text;
        private String created_at;

        public String getTransfer_money() {
            return transfer_money;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
