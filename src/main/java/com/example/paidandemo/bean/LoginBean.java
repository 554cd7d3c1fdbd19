/*
 * Holds a token string and a Serializable UserBean. The outer class itself is not Serializable, so
 * only the user part can be serialized on its own.
 */
package com.example.paidandemo.bean;

import java.io.Serializable;

/**
 * Sign-in answer: the token and the user.
 */
public class LoginBean {
    private String token;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean implements Serializable {
        private int id;
        /**
         * Both an int id and a string userid are kept, as two separate values.
         */
        private String userid;
        private String name;
        private String mobile;
        private String avatar;
        private int type;

        public int getId() {
            return id;
        }

        public String getUserid() {
            return userid;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }
    }
}
