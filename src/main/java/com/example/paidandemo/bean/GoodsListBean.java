package com.example.paidandemo.bean;

/**
 * One goods card of the search screen.
 */
public class GoodsListBean {
    private String name;
    private String shop_price;
    private String cover;

    public String getName() {
        return name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getCover() {
        return cover;
    }
}
