/*
 * Holds a two-level tree of skill categories, where each ListBean has child ChildrenBean skills.
 * Both levels carry a mutable select flag for UI selection, and a child's commission can be
 * changed too. Nothing here keeps a parent's flag in step with its children, so callers must
 * update both. None of these classes is Serializable.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Skill categories with their child skills.
 */
public class MySkillTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private boolean select;
        /**
         * Null unless supplied, so check it before iterating.
         */
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private int id;
            private String name;
            private String unit;
            /**
             * An int, so fractional commissions cannot be stored, and it defaults to 0.
             */
            private int commission;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            public int getCommission() {
                return commission;
            }

            public void setCommission(int commission) {
                this.commission = commission;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
