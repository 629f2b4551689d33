/*
 * Stand-in for the AMap navigation SDK's AMapNaviLink (the served SDK needs its native engine): a
 * stretch of road. The stand-in AMapNavi makes one a leg; road names, classes and traffic come
 * only from AMap's route service and stay empty.
 */
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviLink {
    private final List<NaviLatLng> coords;
    private final int length;
    private final int time;
    private String roadName;
    private int roadClass;
    private int roadType;
    private int linkType;
    private int trafficStatus;
    private boolean trafficLights;

    public AMapNaviLink(List<NaviLatLng> coords, int length, int time) {
        this.coords = coords;
        this.length = length;
        this.time = time;
    }

    public String getRoadName() {
        return roadName;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public int getRoadClass() {
        return roadClass;
    }

    public int getRoadType() {
        return roadType;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getTrafficStatus() {
        return trafficStatus;
    }

    public boolean getTrafficLights() {
        return trafficLights;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }
}
