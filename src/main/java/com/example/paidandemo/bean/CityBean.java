/*
 * City node of the region tree. The two-argument constructor builds a city by hand and leaves
 * districtlist null. Only a city filled from source data carries its districts.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * City, the second level of citys.json; the picker shows its name.
 */
public class CityBean {
    private String id;
    private String name;
    private List<AreaBean> districtlist;

    public CityBean() {
    }

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AreaBean> getDistrictlist() {
        return districtlist;
    }

    public String getPickerViewText() {
        return name;
    }

    /**
     * Returns null when name is null, so string joins show the text null.
     */
    @Override
    public String toString() {
        return name;
    }
}
