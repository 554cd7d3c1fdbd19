package com.example.paidandemo.bean;

import java.util.List;

/**
 * Home banners; each Banner image is a path under Constants.IP4.
 */
public class BannerList {
    private List<Banner> bannerList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public static class Banner {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
