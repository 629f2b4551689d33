/*
 * Stand-in for the AMap navigation SDK's AMapNaviRouteGuideGroup (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service makes guide
 * groups, so none is made here.
 */
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviRouteGuideGroup {
    private String groupName;
    private int groupLen;
    private int groupTime;
    private int groupIconType;
    private int trafficLightsCount;
    private NaviLatLng groupEnterCoord;
    private List<AMapNaviRouteGuideSegment> segments;

    public String getGroupName() {
        return groupName;
    }

    public int getGroupLen() {
        return groupLen;
    }

    public int getGroupTime() {
        return groupTime;
    }

    public int getGroupIconType() {
        return groupIconType;
    }

    public int getTrafficLightsCount() {
        return trafficLightsCount;
    }

    public NaviLatLng getGroupEnterCoord() {
        return groupEnterCoord;
    }

    public List<AMapNaviRouteGuideSegment> getSegments() {
        return segments;
    }
}
