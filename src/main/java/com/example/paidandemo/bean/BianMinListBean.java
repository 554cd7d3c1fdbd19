/*
 * Wraps the list of market listings, each a ListBean that also serves as the details of one
 * listing. All fields are private and have only getters, so they are set by reflection or
 * deserialization, never by code calls. A missing key leaves an int at 0 and a reference at null.
 * ListBean and its UserBean are both Serializable, so a whole listing can be serialized as one
 * object.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Second-hand market (便民) listings; a ListBean is also one listing's details.
 */
public class BianMinListBean {
    /**
     * Null when the source has no list key, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int user_id;
        private String title;
        private String content;
        /**
         * Kept as text, like page_view and created_at, so any arithmetic or ordering must parse it
         * first.
         */
        private String money;
        private String image;
        private String contact_name;
        private String contact_mobile;
        private String city_name;
        private String created_at;
        private String page_view;
        private int status;
        private String type;
        /**
         * UserBean must stay Serializable, or serializing a ListBean throws
         * NotSerializableException.
         */
        private UserBean user;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public String getImage() {
            return image;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPage_view() {
            return page_view;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean implements Serializable {
        private int id;
        private String name;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
