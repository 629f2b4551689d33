/*
 * Stand-in for the AMap navigation SDK's NaviPoi (the served SDK needs its native engine): a start,
 * way or end point handed to the route calculation.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

public class NaviPoi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;
    private float direction;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
