/*
 * Stand-in for the AMap navigation SDK's AMapNaviTrafficFacilityInfo (the served SDK needs its
 * native engine): the public fields that the plugin reads. Only AMap's route service knows
 * facilities, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
    public double longitude;
    public double latitude;
    public int type;
    public int distance;
    public int limitSpeed;
}
