/*
 * Stand-in for the AMap navigation SDK's AmapNaviPage, whose screens are drawn by the SDK's map
 * renderer and can't run here. This page shows nothing: it calculates the params' route with
 * AMapNavi, tells the callback the outcome, and on a NAVI page then starts GPS navigation.
 */
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.List;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AMapNavi navi;
    /** The open page's params and callback; null params when no page is open. */
    private AmapNaviParams params;
    private INaviInfoCallback callback;
    private boolean calculating;

    private final AMapNaviListener listener = new AMapNaviListener() {
        @Override
        public void onCalculateRouteSuccess(int[] routeIds) {
            if (calculating) {
                calculating = false;
                callback.onCalculateRouteSuccess(routeIds);
                if (params.pageType == AmapPageType.NAVI) {
                    navi.startNavi(AMapNavi.GPS);
                }
            }
        }

        @Override
        public void onCalculateRouteFailure(int errorInfo) {
            if (calculating) {
                calculating = false;
                callback.onCalculateRouteFailure(errorInfo);
            }
        }

        @Override
        public void onStartNavi(int type) {
            if (params != null) {
                callback.onStartNavi(type);
            }
        }
    };

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) {
            instance = new AmapNaviPage();
        }
        return instance;
    }

    public synchronized void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.callback = callback;
        try {
            navi = AMapNavi.getInstance(context);
        } catch (AMapException e) {
            callback.onInitNaviFailure();
            return;
        }
        this.params = params;
        calculating = true;
        navi.addAMapNaviListener(listener);
        NaviPoi from = toNaviPoi(params.start);
        NaviPoi to = toNaviPoi(params.end);
        List<NaviPoi> ways = null;
        if (params.ways != null) {
            ways = new ArrayList<>();
            for (Poi way : params.ways) {
                ways.add(toNaviPoi(way));
            }
        }
        if (params.naviType == AmapNaviType.DRIVER) {
            navi.calculateDriveRoute(from, to, ways, params.routeStrategy);
        } else if (params.naviType == AmapNaviType.WALK) {
            navi.calculateWalkRoute(from, ways, to, TravelStrategy.SINGLE);
        } else {
            navi.calculateRideRoute(from, ways, to, TravelStrategy.SINGLE);
        }
    }

    private static NaviPoi toNaviPoi(Poi poi) {
        return poi == null ? null : new NaviPoi(poi.getName(), poi.getCoordinate(), null);
    }

    /** Closing the page stops its navigation; with no page open it does nothing. */
    public void exitRouteActivity() {
        if (params != null) {
            int pageType = params.pageType.ordinal();
            params = null;
            calculating = false;
            navi.stopNavi();
            callback.onExitPage(pageType);
        }
    }
}
