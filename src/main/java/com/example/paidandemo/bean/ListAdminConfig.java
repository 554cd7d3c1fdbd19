/*
 * Wraps admin options that have only getters; each AdminConfig pairs an id with display text and a
 * select flag.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Admin-configured options (recruitment crafts, work experience).
 */
public class ListAdminConfig {
    private List<AdminConfig> adminConfigs;

    public List<AdminConfig> getAdminConfigs() {
        return adminConfigs;
    }

    public static class AdminConfig {
        private int id;
        private String value;
        /**
         * The only field with a setter, so it holds choice state changed in code; it is false
         * unless the source sets it.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
