/*
 * Wraps a list of product summaries that have only getters. list is null when the key is absent,
 * and id reads 0 when missing.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Insurance / legal products of one category.
 */
public class FalvListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Not Serializable, unlike FalvDetailsBean.
     */
    public static class ListBean {
        private int id;
        private String name;
        private String intro;
        /**
         * Price stays text, so parse it before any arithmetic.
         */
        private String price;
        private String cover;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getPrice() {
            return price;
        }

        public String getCover() {
            return cover;
        }
    }
}
