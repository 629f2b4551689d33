/*
 * Stand-in for the AMap navigation SDK's INaviInfoCallback (the served SDK needs its native
 * engine): what the navigation page tells the app.
 */
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulatorNavi);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] ids);

    void onCalculateRouteFailure(int errorInfo);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int pageType);

    void onStrategyChanged(int strategy);

    void onArrivedWayPoint(int index);

    void onMapTypeChanged(int mapTypeCode);

    void onNaviDirectionChanged(int naviMode);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int broadcastMode);

    void onScaleAutoChanged(boolean autoScaleMode);

    View getCustomNaviView();

    View getCustomMiddleView();

    View getCustomNaviBottomView();
}
