/*
 * Holds one address: an int id, the recipient's name and phone, and the address split into a full
 * region string and a detail string, all read-only.
 */
package com.example.paidandemo.bean;

/**
 * The user's default shipping address for an order.
 */
public class UserAdress {
    private int id;
    private String u_name;
    private String u_phone;
    private String all_adress;
    private String detalis_adress;

    public int getId() {
        return id;
    }

    public String getU_name() {
        return u_name;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getAll_adress() {
        return all_adress;
    }

    public String getDetalis_adress() {
        return detalis_adress;
    }
}
