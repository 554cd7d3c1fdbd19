/*
 * Holds a version number as a string, a url string and an int scene code, all read-only.
 */
package com.example.paidandemo.bean;

/**
 * Latest app version record.
 */
public class VersionBean {
    private String num;
    private String url;
    private int scene;

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }

    public int getScene() {
        return scene;
    }
}
