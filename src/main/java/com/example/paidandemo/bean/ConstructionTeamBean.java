/*
 * Wraps a list of construction team summaries, each with its per-craft costs and the owner's
 * avatar. Fields have only getters, so only reflection can set them, and a missing int key reads
 * as 0. The nested types share their shapes with those in ConstructionTeamDetails and HomeDataBean
 * but are separate classes, so values cannot be cast between them.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Construction teams found by city or by craft category.
 */
public class ConstructionTeamBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String mobile;
        private String intro;
        private String category_ids_text;
        private int team_member_count;
        /**
         * is_buy and settle_type are plain ints that read 0 when their keys are absent.
         */
        private int is_buy;
        private int settle_type;
        /**
         * Null when the team has no cost key; each CostBean pairs a craft name with a cost text
         * and a unit.
         */
        private List<CostBean> cost;
        private UserBean user;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIntro() {
            return intro;
        }

        public String getCategory_ids_text() {
            return category_ids_text;
        }

        public int getTeam_member_count() {
            return team_member_count;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getSettle_type() {
            return settle_type;
        }

        public List<CostBean> getCost() {
            return cost;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class CostBean {
        private String category_name;
        private String cost;
        private String unit;

        public String getCategory_name() {
            return category_name;
        }

        public String getCost() {
            return cost;
        }

        public String getUnit() {
            return unit;
        }
    }

    public static class UserBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
