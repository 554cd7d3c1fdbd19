/*
 * Groups three lists in one object: banners, open orders and recommended teams. Each nested type
 * has only getters, and each top-level list is null when its key is absent. An order links to a
 * CompanyBean and a UserBean; a team links to CostBean rows and a UserBean. The nested types
 * repeat shapes found in ConstructionTeamBean but are distinct classes, so they cannot be cast to
 * each other.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Home data: banners, open orders and recommended teams.
 */
public class HomeDataBean {
    /**
     * Any of the three lists may be null, so check each one before binding it.
     */
    private List<BannerBean> banner;
    private List<ListBean> ordList;
    private List<RecTeamBean> recTeam;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ListBean> getOrdList() {
        return ordList;
    }

    public List<RecTeamBean> getRecTeam() {
        return recTeam;
    }

    public static class BannerBean {
        private String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * One open order: description, contact, time span, crafts and place, all held as strings.
     */
    public static class ListBean {
        private String desc;
        private String contact_name;
        private String contact_mobile;
        /**
         * Start and end times are kept as the strings received, so any comparison must parse them
         * first.
         */
        private String start_time;
        private String end_time;
        private String category_ids_text;
        private String city_id_text;
        private String district_id_text;
        private String builder_name;
        /**
         * company and user are null when their keys are missing, so guard them before reading name
         * or avatar.
         */
        private CompanyBean company;
        private UserBean user;

        public String getDesc() {
            return desc;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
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

        public String getBuilder_name() {
            return builder_name;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class RecCompanyBean {
        private String name;
        private String address;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * A recommended team summary: the fields of ConstructionTeamBean.ListBean plus order_count.
     */
    public static class RecTeamBean {
        private int id;
        private String name;
        private String mobile;
        private String intro;
        private String category_ids_text;
        private int team_member_count;
        /**
         * Int counts and flags read 0 when their keys are absent.
         */
        private int order_count;
        private int is_buy;
        private int settle_type;
        /**
         * Null when absent; each CostBean gives a craft name, a cost text and a unit.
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

        public int getOrder_count() {
            return order_count;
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

    /**
     * An order keeps only the company name.
     */
    public static class CompanyBean {
        private String name;

        public String getName() {
            return name;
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

    /**
     * Used by both ListBean and RecTeamBean, and in each case holds only the avatar.
     */
    public static class UserBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
