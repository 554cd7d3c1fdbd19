/*
 * Only the nested ListBean carries data; the outer class has no fields and just groups it.
 */
package com.example.paidandemo.bean;

/**
 * Company rows (name and address).
 */
public class CompanyListBean {

    public static class ListBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
