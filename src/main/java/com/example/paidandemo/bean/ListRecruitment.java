/*
 * Wraps recruitment notices. Each is a Serializable RecruitmentBean holding place ids, contact,
 * work content, wage and time, plus ConfigBeans for craft and experience and the poster's user
 * data. ConfigBean and UserBean are Serializable too, so a notice can be serialized whole. No
 * class declares serialVersionUID, so changing the fields changes the computed one.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recruitment notices; a RecruitmentBean is carried as "recruitment".
 */
public class ListRecruitment {
    private List<RecruitmentBean> recruitmentBeanList;

    public List<RecruitmentBean> getRecruitmentBeanList() {
        return recruitmentBeanList;
    }

    public static class RecruitmentBean implements Serializable {
        private int id;
        /**
         * userId is a String while UserBean.id is an Integer, so comparing them needs conversion.
         */
        private String userId;
        /**
         * These int ids read 0 when absent.
         */
        private int recruitmentCraftId;
        private int workExperienceId;
        /**
         * Province, city and district ids are strings, unlike the int craft and experience ids.
         */
        private String provinceId;
        private String cityId;
        private String districtId;
        private String cityName;
        private String relationName;
        private String relationMobile;
        private String workContent;
        /**
         * Wage is text, so parse it before any numeric use.
         */
        private String workWage;
        private String createAt;
        /**
         * craftBean and experienceBean share the ConfigBean type, and either may be null.
         */
        private ConfigBean craftBean;
        private ConfigBean experienceBean;
        private UserBean userBean;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getRecruitmentCraftId() {
            return recruitmentCraftId;
        }

        public int getWorkExperienceId() {
            return workExperienceId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRelationName() {
            return relationName;
        }

        public String getRelationMobile() {
            return relationMobile;
        }

        public String getWorkContent() {
            return workContent;
        }

        public String getWorkWage() {
            return workWage;
        }

        public String getCreateAt() {
            return createAt;
        }

        public ConfigBean getCraftBean() {
            return craftBean;
        }

        public ConfigBean getExperienceBean() {
            return experienceBean;
        }

        public UserBean getUserBean() {
            return userBean;
        }
    }

    public static class ConfigBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserBean implements Serializable {
        /**
         * Integer rather than int, so a missing id is null and unboxing it throws
         * NullPointerException.
         */
        private Integer id;
        private String name;
        private String avatar;

        public Integer getId() {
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
