/*
 * Drives the KJAMapNaviView component through the host and checks how it behaves. It covers init
 * building its map view, a repeated init, failure before the privacy answers or on bad input, and
 * how Activity moves and page closes reach the view. The tests read fields that the view exposes
 * by no getter through field, and payloads collects what the component's callbacks receive.
 */
package com.kj.kjamapnavi;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.MapStyle;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ComponentTest extends HostFixture {
    /**
     * Goes through host.plugin, so it returns the cached component that the last init reached,
     * creating one only if none is cached.
     */
    private FrameLayout hostView() throws Exception {
        return ((KJAMapNaviComponent) host.plugin("component", "KJAMapNaviView")).getHostView();
    }

    @Test
    public void initPutsTheNavigationViewInTheComponentWithItsOptions() throws Exception {
        agreePrivacy();
        call("KJAMapNaviView", "init", "{'type': 'main', 'tilt': 30, 'mapStyle': {'type': 2}, 'naviMode': 1, 'carOverlayVisible': false}");
        assertEquals(1, hostView().getChildCount());
        AMapNaviView view = (AMapNaviView) hostView().getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        // The test expects tilt 30 to land in the view's options map and mapStyle type 2 to become
        // MapStyle.NIGHT.
        Map<?, ?> options = (Map<?, ?>) field(field(view, "options"), "options");
        assertEquals(30, options.get("tilt"));
        assertEquals(MapStyle.NIGHT, options.get("mapStyle"));
        assertEquals(1, field(view, "naviMode"));
        assertEquals(false, field(view, "carOverlayVisible"));
        // The only payload from init is onNaviViewLoaded, tagged with the init's type.
        assertEquals(Arrays.asList("onNaviViewLoaded"), methods());
        assertEquals("main", payloads.get(0).getString("type"));
    }

    @Test
    public void aSecondInitKeepsTheViewAndTakesTheNewType() throws Exception {
        agreePrivacy();
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        AMapNaviView view = (AMapNaviView) hostView().getChildAt(0);
        // The second init reuses the view and does not reapply options, so tilt 10 never reaches
        // it, yet later events carry the new type.
        call("KJAMapNaviView", "init", "{'type': 'second', 'tilt': 10}");
        assertEquals(1, hostView().getChildCount());
        assertSame(view, hostView().getChildAt(0));
        assertFalse(((Map<?, ?>) field(field(view, "options"), "options")).containsKey("tilt"));
        ((AMapNaviViewListener) field(view, "listener")).onLockMap(true);
        assertEquals("second", payloads.get(payloads.size() - 1).getString("type"));
        assertEquals(true, payloads.get(payloads.size() - 1).get("data"));
    }

    @Test
    public void initFailsBeforeThePrivacyAnswersOrOnABadMapStyleAndBuildsNoView() throws Exception {
        // Init before the privacy answers fails, and so does a mapStyle given as a number instead
        // of an object. Each failure gives one error payload and builds no view.
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        agreePrivacy();
        call("KJAMapNaviView", "init", "{'type': 'main', 'mapStyle': 3}");
        assertEquals(2, payloads.size());
        assertTrue(payloads.get(0).containsKey("error"));
        assertTrue(payloads.get(1).containsKey("error"));
        assertEquals(0, hostView().getChildCount());
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        assertEquals(1, hostView().getChildCount());
    }

    @Test
    public void theActivityLifecycleReachesTheViewAndDestroyStopsNavigation() throws Exception {
        agreePrivacy();
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        AMapNaviView view = (AMapNaviView) hostView().getChildAt(0);
        host.call("{'activity': 'pause'}");
        assertEquals("pause", field(view, "lifecycle"));
        host.call("{'activity': 'resume'}");
        assertEquals("resume", field(view, "lifecycle"));
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', 'start': {'latitude': 39.9, 'longitude': 116.4}, "
                + "'end': {'latitude': 39.91, 'longitude': 116.41}}");
        // Navigation is running when the Activity is destroyed; ten minutes of looper time with no
        // payload show that destroy stopped it.
        call("KJAMapNaviManager", "startNavi", "{'naviType': 2}");
        payloads.clear();
        host.call("{'activity': 'destroy'}");
        assertEquals("destroy", field(view, "lifecycle"));
        waitMillis(600000);
        assertEquals(0, payloads.size());
    }

    @Test
    public void closingThePageOrAFailedStopStillDestroysTheView() throws Exception {
        agreePrivacy();
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        AMapNaviView view = (AMapNaviView) hostView().getChildAt(0);
        // Closing the page destroys the view, and the next init builds a new component because
        // closePage dropped the old one from the cache.
        host.call("{'page': 'close'}");
        assertEquals("destroy", field(view, "lifecycle"));
        call("KJAMapNaviView", "init", "{'type': 'main'}");
        view = (AMapNaviView) hostView().getChildAt(0);
        // With the privacy agreement withdrawn, an Activity destroy still destroys the new view.
        call("KJAMapNavi", "updatePrivacyAgree", "{'isAgree': false}");
        host.call("{'activity': 'destroy'}");
        assertEquals("destroy", field(view, "lifecycle"));
    }
}
