/*
 * Stand-in for the AMap navigation SDK's AMapNaviView, a map drawn by the SDK's GL renderer, which
 * can't run here. This view draws nothing: it keeps its listener, options and settings, follows
 * the lifecycle it is given, and tells its listener that it has loaded once it is created and
 * attached to a window.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class AMapNaviView extends FrameLayout {
    private AMapNaviViewListener listener;
    private AMapNaviViewOptions options;
    private boolean carOverlayVisible = true;
    private boolean trafficLightsVisible = true;
    private int naviMode;
    private int showMode;
    /** The last lifecycle call: null, then "create", "resume", "pause" or "destroy". */
    private String lifecycle;
    private boolean loaded;

    public AMapNaviView(Context context) {
        super(context);
    }

    public final void onCreate(Bundle bundle) {
        lifecycle = "create";
        loadIfReady();
    }

    public final void onResume() {
        lifecycle = "resume";
    }

    public final void onPause() {
        lifecycle = "pause";
    }

    public final void onDestroy() {
        lifecycle = "destroy";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadIfReady();
    }

    private void loadIfReady() {
        if (!loaded && lifecycle != null && isAttachedToWindow()) {
            loaded = true;
            if (listener != null) {
                listener.onNaviViewLoaded();
            }
        }
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
    }

    public void setCarOverlayVisible(boolean visible) {
        carOverlayVisible = visible;
    }

    public void setNaviMode(int naviMode) {
        this.naviMode = naviMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setTrafficLightsVisible(boolean visible) {
        trafficLightsVisible = visible;
    }
}
