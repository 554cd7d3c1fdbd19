/*
 * Wraps product or category rows, each with ids, texts, a price text and int flags, plus a select
 * field. Every field except select has only a getter.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Insurance products (or their categories) for the insurance screen and its filter.
 */
public class MyBaoxianTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int insure_category_id;
        private String name;
        private String mintitle;
        private String intro;
        private String cover;
        /**
         * A String here, unlike the Float onemonth of FalvDetailsBean, so values from the two
         * beans need different handling.
         */
        private String onemonth;
        /**
         * is_rec and insure_companyid read 0 when absent.
         */
        private int is_rec;
        private int insure_companyid;
        /**
         * Only select has a setter; it starts false unless the source sets it, and it holds choice
         * state changed in code.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public int getInsure_category_id() {
            return insure_category_id;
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

        public String getCover() {
            return cover;
        }

        public String getOnemonth() {
            return onemonth;
        }

        public int getIs_rec() {
            return is_rec;
        }

        public int getInsure_companyid() {
            return insure_companyid;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
