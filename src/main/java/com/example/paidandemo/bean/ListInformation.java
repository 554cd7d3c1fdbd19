/*
 * Wraps news items that have only getters; informationList is null when its key is absent.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Industry news items.
 */
public class ListInformation {
    private List<Information> informationList;

    public List<Information> getInformationList() {
        return informationList;
    }

    /**
     * All four fields are strings, and each is null when missing.
     */
    public static class Information {
        private String title;
        private String intro;
        private String image;
        /**
         * createAt is kept as the text received, so sorting by date needs parsing.
         */
        private String createAt;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getImage() {
            return image;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
