/*
 * Wraps craft types that have only getters apart from select; each Craft carries an id, a name and
 * a select flag.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Craft types offered when publishing an order or editing team data.
 */
public class ListCraft {
    private List<Craft> craftList;

    public List<Craft> getCraftList() {
        return craftList;
    }

    public static class Craft {
        private int id;
        private String name;
        /**
         * Only select has a setter, so it tracks picks made in code; it starts false unless the
         * source sets it.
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
