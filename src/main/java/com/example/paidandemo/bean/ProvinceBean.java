/*
 * A province with an id, a name and a list of cities. Its name is returned both by
 * getPickerViewText and by toString.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Province, the first level of citys.json; the picker shows its name.
 */
public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> citylist;

    /**
     * Leaves id, name and citylist null.
     */
    public ProvinceBean() {
    }

    /**
     * citylist stays null with this constructor.
     */
    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCitylist() {
        return citylist;
    }

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
