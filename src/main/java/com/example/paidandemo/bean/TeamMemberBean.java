/*
 * Defines the row type for team members with name, mobile and job strings, and the outer class has
 * no fields.
 */
package com.example.paidandemo.bean;

/**
 * Team members.
 */
public class TeamMemberBean {

    public static class ListBean {
        private String name;
        private String mobile;
        private String job;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJob() {
            return job;
        }
    }
}
