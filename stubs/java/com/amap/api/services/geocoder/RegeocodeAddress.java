// Stand-in for AMap (com.amap.api.services): the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;

    RegeocodeAddress(String province, String city, String district) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    /**
     * Only province, city and district; AMap's adds street-level parts.
     */
    public String getFormatAddress() {
        return mProvince + mCity + mDistrict;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
