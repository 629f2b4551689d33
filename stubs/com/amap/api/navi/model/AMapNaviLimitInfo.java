/*
 * Stand-in for the AMap navigation SDK's AMapNaviLimitInfo (the served SDK needs its native
 * engine): the public fields that the plugin reads. Only AMap's route service knows limits, so
 * none is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviLimitInfo {
    public long pathId;
    public byte type;
    public double longitude;
    public double latitude;
    public String currentRoadName;
}
