/*
 * Stand-in for the AMap navigation SDK's AMapLaneInfo (the served SDK needs its native engine):
 * the public fields that the plugin reads. Only AMap's route service knows lanes, so none is made
 * here.
 */
package com.amap.api.navi.model;

public class AMapLaneInfo {
    public int[] backgroundLane;
    public int[] frontLane;
    public int laneCount;
}
