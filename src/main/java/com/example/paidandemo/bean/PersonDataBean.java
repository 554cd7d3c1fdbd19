/*
 * Holds the signed-in user's profile: personal fields, a balance, a CompanyBean and a TeamBean.
 * Unlike the list beans, the outer class is itself Serializable, so the whole profile, including
 * company and team, can be serialized as one object. Every nested class also implements
 * Serializable because it is written along with the profile. Fields have only getters, except in
 * the two team sub-beans, which have setters.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile, with company and construction team; carried as "bean".
 */
public class PersonDataBean implements Serializable {
    private String avatar;
    private String barthday;
    private String bindAlipay;
    private String cards;
    private CompanyBean company;
    private String mobile;
    private String name;
    private String paypwd;
    /**
     * An int, so an unset value reads as 0.
     */
    private int sex;
    private TeamBean team;
    /**
     * A plain int like sex, so nothing here separates an unset value from 0.
     */
    private int type;
    /**
     * The balance is held as a string and must be parsed before arithmetic.
     */
    private String user_money;

    public String getAvatar() {
        return avatar;
    }

    public String getBarthday() {
        return barthday;
    }

    public String getBindAlipay() {
        return bindAlipay;
    }

    public String getCards() {
        return cards;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public int getSex() {
        return sex;
    }

    public TeamBean getTeam() {
        return team;
    }

    public int getType() {
        return type;
    }

    public String getUser_money() {
        return user_money;
    }

    /**
     * Company id is an int and defaults to 0 when absent.
     */
    public static class CompanyBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class TeamBean implements Serializable {
        private int id;
        private int team_member_count;
        private String intro;
        /**
         * Numeric category ids kept as a list next to their text form in category_ids_text, and
         * nothing here keeps the two in step.
         */
        private List<Integer> category_ids;
        private String category_ids_text;
        private List<DistrictIdsTextBean> district_ids_text;
        private List<CostBean> cost;
        /**
         * A nullable Integer, and unboxing a null value throws NullPointerException.
         */
        private Integer craftId;
        private int is_buy;
        private int settle_type;
        private String proof;

        public int getId() {
            return id;
        }

        public int getTeam_member_count() {
            return team_member_count;
        }

        public String getIntro() {
            return intro;
        }

        public List<Integer> getCategory_ids() {
            return category_ids;
        }

        public String getCategory_ids_text() {
            return category_ids_text;
        }

        public List<DistrictIdsTextBean> getDistrict_ids_text() {
            return district_ids_text;
        }

        public List<CostBean> getCost() {
            return cost;
        }

        public Integer getCraftId() {
            return craftId;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getSettle_type() {
            return settle_type;
        }

        public String getProof() {
            return proof;
        }

        /**
         * A non-static inner class, so each instance holds a hidden reference to its enclosing
         * TeamBean and can only be created from a TeamBean instance. Serializing it also writes
         * that TeamBean, which works because TeamBean is Serializable.
         */
        public class CostBean implements Serializable {
            private String category_id;
            private String category_name;
            private String unit;
            /**
             * Cost is a string, like category_id, and must be parsed for arithmetic.
             */
            private String cost;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }
        }

        /**
         * Also a non-static inner class of TeamBean, bound to an enclosing instance in the same
         * way as CostBean.
         */
        public class DistrictIdsTextBean implements Serializable {
            private int id;
            private String full_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }
        }
    }
}
