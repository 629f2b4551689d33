/*
 * Stand-in for the AMap navigation SDK's AMapCongestionLink (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service knows
 * congestion, so none is made here.
 */
package com.amap.api.navi.model;

import java.util.ArrayList;

public class AMapCongestionLink {
    private ArrayList<NaviLatLng> coords;
    private int congestionStatus;

    public ArrayList<NaviLatLng> getCoords() {
        return coords;
    }

    public int getCongestionStatus() {
        return congestionStatus;
    }
}
