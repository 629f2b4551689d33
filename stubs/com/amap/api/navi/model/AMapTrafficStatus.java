/*
 * Stand-in for the AMap navigation SDK's AMapTrafficStatus (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service knows traffic,
 * so none is made here.
 */
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    private int linkIndex;
    private int status;
    private int length;

    public int getLinkIndex() {
        return linkIndex;
    }

    public int getStatus() {
        return status;
    }

    public int getLength() {
        return length;
    }
}
