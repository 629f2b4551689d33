/*
 * Stand-in for the AMap navigation SDK's AMapNaviRouteGuideSegment (the served SDK needs its
 * native engine): the fields and getters that the plugin reads. Only AMap's route service makes
 * guide groups, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviRouteGuideSegment {
    private int stepIconType;
    private String description;
    private boolean arriveWayPoint;

    public int getStepIconType() {
        return stepIconType;
    }

    public String getDescription() {
        return description;
    }

    public boolean isArriveWayPoint() {
        return arriveWayPoint;
    }
}
