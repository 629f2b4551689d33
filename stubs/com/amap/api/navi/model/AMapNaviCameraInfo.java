/*
 * Stand-in for the AMap navigation SDK's AMapNaviCameraInfo (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service reports
 * cameras, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
    private int averageSpeed;
    private int reasonableSpeedInRemainDist;
    private int distance;
    private int cameraDistance;
    private int cameraSpeed;
    private int cameraType;
    private int intervalRemainDistance;
    private int[] speed;
    private double x;
    private double y;

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getReasonableSpeedInRemainDist() {
        return reasonableSpeedInRemainDist;
    }

    public int getDistance() {
        return distance;
    }

    public int getCameraDistance() {
        return cameraDistance;
    }

    public int getCameraSpeed() {
        return cameraSpeed;
    }

    public int getCameraType() {
        return cameraType;
    }

    public int getIntervalRemainDistance() {
        return intervalRemainDistance;
    }

    public int[] getSpeed() {
        return speed;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
