/*
 * Holds the user's address list. The outer class has no members; DataBean carries the list of
 * ListBean entries, which expose their fields through getters. Only is_default can be changed
 * after the data arrives.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shipping addresses of the user; the server answers with DataBean (getAdressList).
 */
public class AddressListBean {

    public static class DataBean {
        /**
         * Null when no list was filled in; getList returns it as it is, so callers must check for
         * null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a single address can be passed to another screen as an Intent extra;
         * its fields are only ints and Strings.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String u_name;
            private String u_phone;
            /**
             * Region ids are kept as strings, not numbers.
             */
            private String provinceid;
            private String cityid;
            private String areaid;
            private String all_adress;
            private String detalis_adress;
            private int is_default;

            public int getId() {
                return id;
            }

            public String getU_name() {
                return u_name;
            }

            public String getU_phone() {
                return u_phone;
            }

            public String getProvinceid() {
                return provinceid;
            }

            public String getCityid() {
                return cityid;
            }

            public String getAreaid() {
                return areaid;
            }

            public String getAll_adress() {
                return all_adress;
            }

            public String getDetalis_adress() {
                return detalis_adress;
            }

            public int getIs_default() {
                return is_default;
            }

            /**
             * The only setter, so a screen can change this flag on its local copy without
             * reloading the list.
             */
            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
        }
    }
}
