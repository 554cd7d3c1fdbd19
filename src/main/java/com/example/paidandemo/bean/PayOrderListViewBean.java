/*
 * Describes payment orders. Each ListBean has a numeric id, type, status and order type, string
 * ids and amount, and two nested records: InfoBean for item and contact details, and
 * PayInsuraceBean for insurance text. All fields are read through getters only, so they keep
 * default values unless written from outside. The nested classes implement Serializable because a
 * serialized ListBean writes them too.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payment orders; a ListBean is carried as "payOrderBean".
 */
public class PayOrderListViewBean {
    /**
     * Named listBean, not list as in the other list beans, and getListBean reads it.
     */
    private List<ListBean> listBean;

    public List<ListBean> getListBean() {
        return listBean;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int type;
        private int status;
        private int orderType;
        /**
         * User ids here are strings while id is an int, so compare them as strings.
         */
        private String userId;
        private String fromId;
        /**
         * Money is a string and must be parsed before any calculation.
         */
        private String money;
        private String payName;
        private String createAt;
        /**
         * Either nested object may be null, so check it before reading its fields.
         */
        private InfoBean infoBean;
        private PayInsuraceBean payInsuraceBean;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getUserId() {
            return userId;
        }

        public String getFromId() {
            return fromId;
        }

        public String getMoney() {
            return money;
        }

        public String getPayName() {
            return payName;
        }

        public String getCreateAt() {
            return createAt;
        }

        public InfoBean getInfoBean() {
            return infoBean;
        }

        public PayInsuraceBean getPayInsuraceBean() {
            return payInsuraceBean;
        }
    }

    /**
     * Every field is a string, including the phone numbers and expId.
     */
    public static class InfoBean implements Serializable {
        private String title;
        private String intro;
        private String image;
        private String name;
        private String phone;
        private String adress;
        private String contactPhone;
        private String expId;
        private String expName;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAdress() {
            return adress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getExpId() {
            return expId;
        }

        public String getExpName() {
            return expName;
        }
    }

    /**
     * Holds full content and miniContent text, plus an image and a contact phone, all as strings.
     */
    public static class PayInsuraceBean implements Serializable {
        private String content;
        private String miniContent;
        private String intro;
        private String image;
        private String contactPhone;

        public String getContent() {
            return content;
        }

        public String getMiniContent() {
            return miniContent;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
