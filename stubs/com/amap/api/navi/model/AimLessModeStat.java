/*
 * Stand-in for the AMap navigation SDK's AimLessModeStat (the served SDK needs its native engine):
 * the fields and getters that the plugin reads. There is no cruising without a device, so none is
 * made here.
 */
package com.amap.api.navi.model;

public class AimLessModeStat {
    private int aimlessModeDistance;
    private int aimlessModeTime;

    public int getAimlessModeDistance() {
        return aimlessModeDistance;
    }

    public int getAimlessModeTime() {
        return aimlessModeTime;
    }
}
