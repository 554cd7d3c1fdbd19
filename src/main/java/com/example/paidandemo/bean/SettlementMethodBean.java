/*
 * Holds the list of settlement options a team can pick, each only a name string, and the list is
 * null until filled.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Settlement ratios a team can choose.
 */
public class SettlementMethodBean {
    private List<SettleTypeBean> settle_type;

    public List<SettleTypeBean> getSettle_type() {
        return settle_type;
    }

    public static class SettleTypeBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
