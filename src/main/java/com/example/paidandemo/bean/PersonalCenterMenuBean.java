package com.example.paidandemo.bean;

/**
 * A personal-centre menu entry: title and drawable resource id.
 */
public class PersonalCenterMenuBean {
    private String title;
    private int image;

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
