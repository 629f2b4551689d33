/*
 * Stand-in for the AMap navigation SDK's AMapNaviForbiddenInfo (the served SDK needs its native
 * engine): the public fields that the plugin reads. Only AMap's route service knows bans, so none
 * is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviForbiddenInfo {
    public long pathId;
    public int forbiddenType;
    public int segIndex;
    public int linkIndex;
    public double longitude;
    public double latitude;
    public String forbiddenTime;
    public String carType;
    public String roadName;
    public String nextRoadName;
    public String carTypeDesc;
}
