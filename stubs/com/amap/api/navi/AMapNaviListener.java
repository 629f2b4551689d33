/*
 * Stand-in for the AMap navigation SDK's AMapNaviListener (the served SDK needs its native engine):
 * what AMapNavi tells its listeners. Each event does nothing by default, so the stand-in's own
 * navigation page listens to just the events it follows.
 */
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;

/**
 * Every event here has an empty default body, so a listener may override only the events it
 * follows. In the AMap SDK these methods are abstract, so an implementing class must define each
 * one.
 */
public interface AMapNaviListener {
    default void onInitNaviFailure() {}

    default void onInitNaviSuccess() {}

    default void onStartNavi(int type) {}

    default void onTrafficStatusUpdate() {}

    default void onLocationChange(AMapNaviLocation location) {}

    default void onGetNavigationText(int type, String text) {}

    default void onGetNavigationText(String text) {}

    default void onEndEmulatorNavi() {}

    default void onArriveDestination() {}

    default void onCalculateRouteFailure(int errorInfo) {}

    default void onReCalculateRouteForYaw() {}

    default void onReCalculateRouteForTrafficJam() {}

    default void onArrivedWayPoint(int wayID) {}

    default void onGpsOpenStatus(boolean enabled) {}

    default void onNaviInfoUpdate(NaviInfo naviInfo) {}

    default void updateCameraInfo(AMapNaviCameraInfo[] infos) {}

    default void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {}

    default void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {}

    default void showCross(AMapNaviCross cross) {}

    default void hideCross() {}

    default void showModeCross(AMapModelCross cross) {}

    default void hideModeCross() {}

    default void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {}

    default void showLaneInfo(AMapLaneInfo laneInfo) {}

    default void hideLaneInfo() {}

    default void onCalculateRouteSuccess(int[] routeIds) {}

    default void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {}

    default void updateAimlessModeStatistics(AimLessModeStat stat) {}

    default void notifyParallelRoad(int parallelRoadType) {}

    default void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {}

    default void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {}

    default void onPlayRing(int type) {}

    default void onCalculateRouteSuccess(AMapCalcRouteResult result) {}

    default void onCalculateRouteFailure(AMapCalcRouteResult result) {}

    default void onNaviRouteNotify(AMapNaviRouteNotifyData data) {}

    default void onGpsSignalWeak(boolean weak) {}
}
