/*
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions (the served SDK needs its native
 * engine): the navigation view's options, kept as given.
 */
package com.amap.api.navi;

import com.amap.api.navi.enums.MapStyle;

import java.util.HashMap;

/**
 * Each setter only records its value in the map under its own name, and nothing reads that map
 * back. Setting an option here therefore changes nothing, unlike the SDK, where the navigation
 * view applies these options.
 */
public class AMapNaviViewOptions {
    /** Each option set, by the name of its setter. */
    private final HashMap<String, Object> options = new HashMap<>();

    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
        options.put("afterRouteAutoGray", afterRouteAutoGray);
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        options.put("autoChangeZoom", autoChangeZoom);
    }

    public void setAutoDisplayOverview(boolean autoDisplayOverview) {
        options.put("autoDisplayOverview", autoDisplayOverview);
    }

    public void setAutoDrawRoute(boolean autoDrawRoute) {
        options.put("autoDrawRoute", autoDrawRoute);
    }

    public void setAutoLockCar(boolean autoLockCar) {
        options.put("autoLockCar", autoLockCar);
    }

    public void setLaneInfoShow(boolean laneInfoShow) {
        options.put("laneInfoShow", laneInfoShow);
    }

    public void setLayoutVisible(boolean layoutVisible) {
        options.put("layoutVisible", layoutVisible);
    }

    public void setModeCrossDisplayShow(boolean modeCrossDisplayShow) {
        options.put("modeCrossDisplayShow", modeCrossDisplayShow);
    }

    public void setNaviArrowVisible(boolean naviArrowVisible) {
        options.put("naviArrowVisible", naviArrowVisible);
    }

    public void setRealCrossDisplayShow(boolean realCrossDisplayShow) {
        options.put("realCrossDisplayShow", realCrossDisplayShow);
    }

    public void setRouteListButtonShow(boolean routeListButtonShow) {
        options.put("routeListButtonShow", routeListButtonShow);
    }

    public void setSecondActionVisible(boolean secondActionVisible) {
        options.put("secondActionVisible", secondActionVisible);
    }

    public void setSensorEnable(boolean sensorEnable) {
        options.put("sensorEnable", sensorEnable);
    }

    public void setTrafficLine(boolean trafficLine) {
        options.put("trafficLine", trafficLine);
    }

    public void setCompassEnabled(Boolean compassEnabled) {
        options.put("compassEnabled", compassEnabled);
    }

    public void setSettingMenuEnabled(Boolean settingMenuEnabled) {
        options.put("settingMenuEnabled", settingMenuEnabled);
    }

    public void setTrafficBarEnabled(Boolean trafficBarEnabled) {
        options.put("trafficBarEnabled", trafficBarEnabled);
    }

    public void setTrafficLayerEnabled(Boolean trafficLayerEnabled) {
        options.put("trafficLayerEnabled", trafficLayerEnabled);
    }

    public void setLockMapDelayed(long lockMapDelayed) {
        options.put("lockMapDelayed", lockMapDelayed);
    }

    public void setTilt(int tilt) {
        options.put("tilt", tilt);
    }

    public void setMapStyle(MapStyle mapStyle, String customStylePath) {
        options.put("mapStyle", mapStyle);
        options.put("customStylePath", customStylePath);
    }
}
