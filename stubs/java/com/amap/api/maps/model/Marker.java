// Stand-in for AMap (com.amap.api.maps): a marker on the map, kept in its map's list until removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions mOptions;
    private final List<Marker> mOwner;
    /** Screen position the marker is pinned to, or null when it follows its LatLng. */
    private int[] mPixels;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        mOptions = options;
        mOwner = owner;
    }

    public void setPositionByPixels(int x, int y) {
        mPixels = new int[]{x, y};
    }

    public void remove() {
        mOwner.remove(this);
    }
}
