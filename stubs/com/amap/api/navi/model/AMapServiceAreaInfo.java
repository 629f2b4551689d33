/*
 * Stand-in for the AMap navigation SDK's AMapServiceAreaInfo (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service knows service
 * areas, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
    private int remainDist;
    private int type;
    private int detail;
    private String name;
    private NaviLatLng coordinate;

    public int getRemainDist() {
        return remainDist;
    }

    public int getType() {
        return type;
    }

    public int getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public NaviLatLng getCoordinate() {
        return coordinate;
    }
}
