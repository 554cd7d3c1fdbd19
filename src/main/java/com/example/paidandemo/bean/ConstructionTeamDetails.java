/*
 * Holds one construction team's full record: contact data, crafts, per-craft costs, districts,
 * score and owner. The class and its three nested types implement Serializable, so the whole graph
 * can be written as one object. None of them declares serialVersionUID, so adding or removing a
 * field changes the computed one, and older serialized copies then fail to read. Fields have only
 * getters.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One construction team's details; also carried as "bean" and posted on EventBus.
 */
public class ConstructionTeamDetails implements Serializable {
    private int id;
    private int user_id;
    private String name;
    private String mobile;
    private String category_ids_text;
    private String intro;
    /**
     * is_buy and settle_type read 0 when missing.
     */
    private int is_buy;
    private List<CostBean> cost;
    /**
     * A list of DistrictBean objects despite the text suffix; each one gives a district's full
     * name.
     */
    private List<DistrictBean> district_ids_text;
    private String on_status_text;
    private int order_count;
    /**
     * Score is text, unlike order_count, so compare or sort it only after parsing.
     */
    private String score;
    private int settle_type;
    private int team_member_count;
    private String proof;
    /**
     * Every nested type held here must stay Serializable, or writing this object throws
     * NotSerializableException.
     */
    private UserBean user;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCategory_ids_text() {
        return category_ids_text;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public List<CostBean> getCost() {
        return cost;
    }

    public List<DistrictBean> getDistrict_ids_text() {
        return district_ids_text;
    }

    public String getOn_status_text() {
        return on_status_text;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getScore() {
        return score;
    }

    public int getSettle_type() {
        return settle_type;
    }

    public int getTeam_member_count() {
        return team_member_count;
    }

    public String getProof() {
        return proof;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Same shape as ConstructionTeamBean.CostBean, but a separate and Serializable type.
     */
    public static class CostBean implements Serializable {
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

    public static class DistrictBean implements Serializable {
        private String full_name;

        public String getFull_name() {
            return full_name;
        }
    }

    public static class UserBean implements Serializable {
        private int id;
        private String name;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
