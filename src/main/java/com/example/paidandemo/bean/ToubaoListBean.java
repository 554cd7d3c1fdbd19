/*
 * Holds one insured person's real name, ID card number and company name as strings, read only
 * through getters.
 */
package com.example.paidandemo.bean;

/**
 * One insured person of an insurance order.
 */
public class ToubaoListBean {
    private String realname;
    private String idcard;
    private String company_name;

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getCompany_name() {
        return company_name;
    }
}
