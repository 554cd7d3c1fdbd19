/*
 * Chat counterpart handed to the chat screen as the "user" extra; Serializable lets it travel in
 * an Intent, and only the constructor sets its fields.
 */
package com.example.paidandemo.im.model;

import java.io.Serializable;

/**
 * 聊天对方的用户：id、名字和头像，作为 "user" extra 传给聊天页。
 */
public class UserBean implements Serializable {
    private int id;
    private String name;
    private String avatar;

    public UserBean(int id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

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
