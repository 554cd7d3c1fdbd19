/*
 * Plain data holder with one theme colour string and its getter and setter.
 */
package com.example.paidandemo.bean;

public class PublicBean {
    private String themeColor;

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }
}
