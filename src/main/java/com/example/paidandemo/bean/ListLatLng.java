/*
 * Wraps a list of coordinate pairs; a point with a missing key reads 0.0 for that coordinate.
 */
package com.example.paidandemo.bean;

import java.util.List;

/**
 * Map positions of construction teams around an address.
 */
public class ListLatLng {
    private List<LatLng> latLng;

    public List<LatLng> getLatLng() {
        return latLng;
    }

    /**
     * Its own class, distinct from any other LatLng a caller imports, so code using both must
     * qualify one of them.
     */
    public static class LatLng {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
