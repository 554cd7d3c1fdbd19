/*
 * Wraps help documents that have only getters. helpDocsList is null when the key is absent, and
 * each entry's id reads 0 if missing.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Help documents of one help type.
 */
public class ListHelpDocs {
    private List<HelpDocs> helpDocsList;

    public List<HelpDocs> getHelpDocsList() {
        return helpDocsList;
    }

    public static class HelpDocs {
        private int id;
        private String title;
        /**
         * Content is the raw text received.
         */
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
