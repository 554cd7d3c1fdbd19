package com.example.paidandemo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the city picker (EasySideBarActivity). The picked city comes back to the starting
 * activity's onActivityResult with request code 9949 and the String extra "selected".
 */
public class EasySideBarBuilder {
    public static final int SIDEREQUESTCODE = 9949;

    private final Context context;
    private String title = "";
    private ArrayList<String> hotCityList = new ArrayList<>();
    private String[] indexItems = new String[0];
    private String locationCity = "";
    private int maxOffset;

    /**
     * The context must be an activity.
     */
    public EasySideBarBuilder(Context context) {
        this.context = context;
    }

    public EasySideBarBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public EasySideBarBuilder setHotCityList(ArrayList<String> hotCityList) {
        this.hotCityList = hotCityList;
        return this;
    }

    /**
     * Index entries above the provinces: the first heads the located city, the second the hot
     * cities, e.g. {"定位", "热门"}.
     */
    public EasySideBarBuilder setIndexItems(String[] indexItems) {
        this.indexItems = indexItems;
        return this;
    }

    public EasySideBarBuilder setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        return this;
    }

    /**
     * How far, in pixels, the touched index entry moves out to the left; 0 keeps it in place.
     */
    public EasySideBarBuilder setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, EasySideBarActivity.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("hotCityList", hotCityList);
        intent.putExtra("indexItems", indexItems);
        intent.putExtra("locationCity", locationCity);
        intent.putExtra("maxOffset", maxOffset);
        ((Activity) context).startActivityForResult(intent, SIDEREQUESTCODE);
    }
}
