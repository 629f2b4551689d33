/*
 * Stand-in for the AMap navigation SDK's AMapTrafficIncidentInfo (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service knows
 * incidents, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapTrafficIncidentInfo {
    private float longitude;
    private float latitude;
    private String title;
    private int type;

    public float getLongitude() {
        return longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
