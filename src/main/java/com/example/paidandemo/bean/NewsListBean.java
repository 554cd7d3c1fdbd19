/*
 * Holds a list of news items, each with an id, content, a creation time as a string and a read
 * marker stored as an int. ListBean is Serializable, so an item can be serialized whole.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * System news; a ListBean is carried as "bean" to the detail screen.
 */
public class NewsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String content;
        private String created_at;
        /**
         * An int flag, not a boolean, and it defaults to 0.
         */
        private int is_read;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }
    }
}
