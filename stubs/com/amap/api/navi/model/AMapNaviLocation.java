/*
 * Stand-in for the AMap navigation SDK's AMapNaviLocation (the served SDK needs its native engine):
 * where the emulated car of the stand-in AMapNavi is, always on its route.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final long time;
    private final float speed;
    private final int curStepIndex;
    private final int curPointIndex;
    /**
     * Accuracy, bearing, altitude, link index and location type are never set in this stub and
     * stay zero, whereas the SDK's locations carry real values for them.
     */
    private float accuracy;
    private float bearing;
    private double altitude;
    private int curLinkIndex;
    private int locationType;

    public AMapNaviLocation(NaviLatLng coord, long time, float speed, int curStepIndex, int curPointIndex) {
        this.coord = coord;
        this.time = time;
        this.speed = speed;
        this.curStepIndex = curStepIndex;
        this.curPointIndex = curPointIndex;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public Long getTime() {
        return time;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public int getCurStepIndex() {
        return curStepIndex;
    }

    public int getCurLinkIndex() {
        return curLinkIndex;
    }

    public int getCurPointIndex() {
        return curPointIndex;
    }

    public int getLocationType() {
        return locationType;
    }

    public boolean isMatchNaviPath() {
        return true;
    }
}
