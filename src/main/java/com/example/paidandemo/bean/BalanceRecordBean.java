/*
 * Read-only record of one balance change; the fields have only getters, so code outside can read
 * them but never set them.
 */
package com.example.paidandemo.bean;

/**
 * One balance change row (amount, description, time).
 */
public class BalanceRecordBean {
    /**
     * The amount is kept as text, so any sum must parse it first.
     */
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
