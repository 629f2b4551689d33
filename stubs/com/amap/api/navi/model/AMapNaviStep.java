/*
 * Stand-in for the AMap navigation SDK's AMapNaviStep (the served SDK needs its native engine): one
 * straight piece of a route, from startIndex to endIndex of the route's coordinates, with one link. Tolls,
 * icons and lights come only from AMap's route service and stay empty.
 */
package com.amap.api.navi.model;

import java.util.Collections;
import java.util.List;

public class AMapNaviStep {
    private final List<NaviLatLng> coords;
    private final int startIndex;
    private final int length;
    private final int time;
    private final boolean arriveWayPoint;
    private final List<AMapNaviLink> links;
    private int chargeLength;
    private int iconType;
    private int tollCost;
    private int trafficLightCount;
    private int trafficLightNumber;

    public AMapNaviStep(List<NaviLatLng> coords, int startIndex, int length, int time, boolean arriveWayPoint) {
        this.coords = coords;
        this.startIndex = startIndex;
        this.length = length;
        this.time = time;
        this.arriveWayPoint = arriveWayPoint;
        links = Collections.singletonList(new AMapNaviLink(coords, length, time));
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return startIndex + coords.size() - 1;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public int getChargeLength() {
        return chargeLength;
    }

    public int getIconType() {
        return iconType;
    }

    public int getTollCost() {
        return tollCost;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public int getTrafficLightNumber() {
        return trafficLightNumber;
    }

    public boolean isArriveWayPoint() {
        return arriveWayPoint;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    public List<AMapNaviLink> getLinks() {
        return links;
    }
}
