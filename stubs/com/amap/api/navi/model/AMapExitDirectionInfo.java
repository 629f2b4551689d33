/*
 * Stand-in for the AMap navigation SDK's AMapExitDirectionInfo (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. The straight legs planned here have no
 * exits, so both stay empty.
 */
package com.amap.api.navi.model;

public class AMapExitDirectionInfo {
    private String[] exitNameInfo;
    private String[] directionInfo;

    public String[] getExitNameInfo() {
        return exitNameInfo;
    }

    public String[] getDirectionInfo() {
        return directionInfo;
    }
}
