/*
 * Stand-in for the AMap navigation SDK's AMapNaviRouteNotifyData (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service sends route
 * notices, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
    private int notifyType;
    private int distance;
    private boolean success;
    private double latitude;
    private double longitude;
    private String roadName;
    private String reason;
    private String subTitle;

    public int getNotifyType() {
        return notifyType;
    }

    public int getDistance() {
        return distance;
    }

    public boolean isSuccess() {
        return success;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getReason() {
        return reason;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
