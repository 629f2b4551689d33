/*
 * Stand-in for the AMap navigation SDK's AmapNaviParams (the served SDK needs its native engine):
 * what the navigation page is opened with, kept as given.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapCarInfo;

import java.util.HashMap;
import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final List<Poi> ways;
    final Poi end;
    final AmapNaviType naviType;
    final AmapPageType pageType;
    int routeStrategy;
    /** The page's other options, by the name of their setter. */
    final HashMap<String, Object> options = new HashMap<>();

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }

    private AmapNaviParams set(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public AmapNaviParams setBroadcastMode(Context context, int mode) {
        return set("broadcastMode", mode);
    }

    public AmapNaviParams setCarDirectionMode(Context context, int mode) {
        return set("carDirectionMode", mode);
    }

    public AmapNaviParams setDayAndNightMode(Context context, int mode) {
        return set("dayAndNightMode", mode);
    }

    public AmapNaviParams setScaleAutoChangeEnable(Context context, boolean enable) {
        return set("scaleAutoChangeEnable", enable);
    }

    public AmapNaviParams setCarInfo(AMapCarInfo carInfo) {
        return set("carInfo", carInfo);
    }

    public AmapNaviParams setNeedCalculateRouteWhenPresent(boolean need) {
        return set("needCalculateRouteWhenPresent", need);
    }

    public AmapNaviParams setNeedDestroyDriveManagerInstanceWhenNaviExit(boolean need) {
        return set("needDestroyDriveManagerInstanceWhenNaviExit", need);
    }

    public AmapNaviParams setSecondActionVisible(boolean visible) {
        return set("secondActionVisible", visible);
    }

    public AmapNaviParams setShowCrossImage(boolean show) {
        return set("showCrossImage", show);
    }

    public AmapNaviParams setShowExitNaviDialog(boolean show) {
        return set("showExitNaviDialog", show);
    }

    public AmapNaviParams setShowRouteStrategyPreferenceView(boolean show) {
        return set("showRouteStrategyPreferenceView", show);
    }

    public AmapNaviParams setShowVoiceSetings(boolean show) {
        return set("showVoiceSetings", show);
    }

    public AmapNaviParams setTrafficEnabled(boolean enabled) {
        return set("trafficEnabled", enabled);
    }

    public AmapNaviParams setUseInnerVoice(boolean use) {
        return set("useInnerVoice", use);
    }

    public AmapNaviParams setTheme(AmapNaviTheme theme) {
        return set("theme", theme);
    }

    public AmapNaviParams setRouteStrategy(int strategy) {
        routeStrategy = strategy;
        return this;
    }
}
