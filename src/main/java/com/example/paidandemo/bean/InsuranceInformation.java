/*
 * Mutable holder for one insured person, filled through its setters rather than by reflection.
 */
package com.example.paidandemo.bean;

/**
 * One insured person typed in on the personal insurance screen; sent as JSON "information".
 */
public class InsuranceInformation {
    /**
     * Stays 0 until setParentId is called.
     */
    private int parentId;
    private String name;
    private String phone;
    /**
     * Stored exactly as given; no setter checks the format or length.
     */
    private String idCard;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
