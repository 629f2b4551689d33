/*
 * Stand-in for the AMap navigation SDK's AMapCalcRouteResult (the served SDK needs its native
 * engine): the outcome of one route calculation, as the stand-in AMapNavi reports it.
 */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int calcRouteType;
    private final int errorCode;
    private final String errorDescription;
    private final int[] routeid;

    public AMapCalcRouteResult(int calcRouteType, int errorCode, String errorDescription, int[] routeid) {
        this.calcRouteType = calcRouteType;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeid = routeid;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDescription;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
