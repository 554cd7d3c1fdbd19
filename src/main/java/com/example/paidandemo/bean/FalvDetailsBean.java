/*
 * Details of one product, Serializable so the whole object can be carried as one value. banner is
 * a plain list of strings, and all fields have only getters.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Insurance / legal product details (findInsureDetail); carried as "falvDetailsBean".
 */
public class FalvDetailsBean implements Serializable {
    private int id;
    private String name;
    private String mintitle;
    private String intro;
    private String content;
    private String cover;
    private List<String> banner;
    private String mobile;
    /**
     * Price is text while onemonth is a Float, so the two need different handling.
     */
    private String price;
    /**
     * These are wrapper types, so a missing key gives null rather than 0, and unboxing either one
     * without a null check throws NullPointerException.
     */
    private Float onemonth;
    private Integer oneyear;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMintitle() {
        return mintitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getBanner() {
        return banner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPrice() {
        return price;
    }

    public Float getOnemonth() {
        return onemonth;
    }

    public Integer getOneyear() {
        return oneyear;
    }
}
