/*
 * Describes a list of project orders, where each ListBean carries ids, status, texts, amounts and
 * nested craft, team and user objects. Every field is private with a getter, and there is no
 * setter or constructor, so values stay null, 0 or false unless written from outside the class.
 * ListBean, NameBean and UserBean all implement Serializable. This matters because serializing a
 * ListBean also serializes the craft, team and user objects it holds, and a non-serializable one
 * among them would make it fail.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Project orders; a ListBean is also carried as "bean".
 */
public class MyOrderListBean {
    /**
     * Null until filled, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int status;
        private int from_id;
        private int to_id;
        /**
         * Integer rather than int, so it can be null when no craft is set, and unboxing a null
         * into an int throws NullPointerException.
         */
        private Integer craftId;
        private String title;
        private String desc;
        private String contact_name;
        private String contact_mobile;
        private String category_ids_text;
        private String city_id_text;
        private String district_id_text;
        private String start_time;
        private String end_time;
        /**
         * Amounts are strings and must be parsed before any arithmetic or comparison.
         */
        private String total_amount;
        private String start_amount;
        private String end_amount;
        /**
         * A plain int, so a missing value reads as 0, the same as an explicit 0.
         */
        private int settle_type;
        private String remark;
        private NameBean craft;
        private NameBean team;
        /**
         * Three separate UserBean references, and any of them may be null.
         */
        private UserBean user;
        private UserBean fromUser;
        private UserBean toUser;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getFrom_id() {
            return from_id;
        }

        public int getTo_id() {
            return to_id;
        }

        public Integer getCraftId() {
            return craftId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getCategory_ids_text() {
            return category_ids_text;
        }

        public String getCity_id_text() {
            return city_id_text;
        }

        public String getDistrict_id_text() {
            return district_id_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStart_amount() {
            return start_amount;
        }

        public String getEnd_amount() {
            return end_amount;
        }

        public int getSettle_type() {
            return settle_type;
        }

        public String getRemark() {
            return remark;
        }

        public NameBean getCraft() {
            return craft;
        }

        public NameBean getTeam() {
            return team;
        }

        public UserBean getUser() {
            return user;
        }

        public UserBean getFromUser() {
            return fromUser;
        }

        public UserBean getToUser() {
            return toUser;
        }
    }

    public static class NameBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserBean implements Serializable {
        private String name;
        private String avatar;
        /**
         * The field name pohone is used as it stands, and getPohone reads it.
         */
        private String pohone;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPohone() {
            return pohone;
        }
    }
}
