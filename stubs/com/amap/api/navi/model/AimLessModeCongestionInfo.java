/*
 * Stand-in for the AMap navigation SDK's AimLessModeCongestionInfo (the served SDK needs its
 * native engine): the fields and getters that the plugin reads. Only AMap's route service knows
 * congestion, so none is made here.
 */
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
    private AMapCongestionLink[] amapCongestionLinks;
    private int eventType;
    private int length;
    private int congestionStatus;
    private int time;
    private String roadName;
    private double eventLon;
    private double eventLat;

    public AMapCongestionLink[] getAmapCongestionLinks() {
        return amapCongestionLinks;
    }

    public int getEventType() {
        return eventType;
    }

    public int getLength() {
        return length;
    }

    public int getCongestionStatus() {
        return congestionStatus;
    }

    public int getTime() {
        return time;
    }

    public String getRoadName() {
        return roadName;
    }

    public double getEventLon() {
        return eventLon;
    }

    public double getEventLat() {
        return eventLat;
    }
}
