/*
 * Holds a list of builder options, each an id and a name plus a select flag. The flag is the only
 * field with a setter, so the UI can toggle a choice in place.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Builder (construction unit) options for publishing an order.
 */
public class MyBuilderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        /**
         * Stays false until setSelect is called.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
