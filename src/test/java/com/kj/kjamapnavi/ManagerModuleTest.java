/*
 * Exercises the KJAMapNaviManager module through the host. It covers route calculation for each
 * travel type, the route reports from getNaviPath and getNaviPaths, choosing a main route, and
 * navigation with its pause, resume and stop. It also runs the JSON converters on empty input.
 * Privacy is agreed before each test. event finds the earliest payload with a given method name,
 * so tests clear payloads before reading the newest events, and distances and times are checked
 * against the geometry of the given points.
 */
package com.kj.kjamapnavi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AimLessModeCongestionInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ManagerModuleTest extends HostFixture {
    /** Two legs of about 1291 m and 1652 m, through one way point. */
    private static final String POINTS = "'start': {'latitude': 39.9087, 'longitude': 116.3975, 'direction': 90}, "
            + "'ways': [{'latitude': 39.9149, 'longitude': 116.4103}], 'end': {'latitude': 39.9254, 'longitude': 116.3966}";

    @Before
    public void agree() throws Exception {
        agreePrivacy();
    }

    /**
     * Clearing first makes the answer payloads.get(0), and it means a later event call sees only
     * what follows.
     */
    private JSONObject naviPath() throws Exception {
        payloads.clear();
        call("KJAMapNaviManager", "getNaviPath", "{}");
        return payloads.get(0);
    }

    @Test
    public void calculateRouteAnswersThenReportsTheRoute() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        // The synchronous answer {"result": true} comes first and has no method name, hence the
        // null at the head of methods(); the success event and its _old form follow.
        assertEquals(true, payloads.get(0).get("result"));
        assertEquals(Arrays.asList(null, "onCalculateRouteSuccess", "onCalculateRouteSuccess_old"), methods());
        JSONObject success = event("onCalculateRouteSuccess");
        assertEquals("drive", success.getString("type"));
        // routeid arrives as a Java int array kept in the JSONObject, not as a JSON array; its
        // first id is the path that getNaviPath then reports.
        int id = ((int[]) success.getJSONObject("data").get("routeid"))[0];
        assertEquals((long) id, naviPath().getLongValue("pathid"));
    }

    @Test
    public void walkAndRideReachTheirOwnCalculation() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'walk', 'strategy': 1001, " + POINTS + "}");
        // The test expects walk to give calcRouteType 1 and ride 2, and a ride over the same
        // points to take less time than the walk.
        assertEquals(1, event("onCalculateRouteSuccess").getJSONObject("data").getIntValue("calcRouteType"));
        int walkTime = naviPath().getIntValue("allTime");
        // naviPath has cleared payloads, so the next event call finds the ride's success and not
        // the walk's.
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'ride', " + POINTS + "}");
        assertEquals(2, event("onCalculateRouteSuccess").getJSONObject("data").getIntValue("calcRouteType"));
        assertTrue(naviPath().getIntValue("allTime") < walkTime);
    }

    @Test
    public void aMissingEndPointFailsWithTheSdkCode() throws Exception {
        // Without an end point the answer is false, and both failure events carry error code 6.
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', 'start': {'latitude': 39.9, 'longitude': 116.4}}");
        assertEquals(false, payloads.get(0).get("result"));
        assertEquals(6, event("onCalculateRouteFailure").getJSONObject("data").getIntValue("errorCode"));
        assertEquals(6, event("onCalculateRouteFailure_old").get("data"));
    }

    @Test
    public void withoutATypeNothingIsCalculated() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{" + POINTS + "}");
        // With no type, not even the result answer is sent.
        assertEquals(Collections.emptyList(), payloads);
    }

    @Test
    public void getNaviPathGivesTheRouteThroughTheGivenPoints() throws Exception {
        // Before any route both getters answer an empty object; getNaviPaths' answer is the second
        // payload because naviPath left one.
        assertEquals(new JSONObject(), naviPath());
        call("KJAMapNaviManager", "getNaviPaths", "{}");
        assertEquals(new JSONObject(), payloads.get(1));

        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        JSONObject path = naviPath();
        // 1291 + 1652 = 2943 m, within 2 m. coordList holds the start, the way point and the end,
        // and the bounds reach north to the end's latitude of 39.9254.
        assertEquals(2943, path.getIntValue("allLength"), 2);
        assertEquals(3, path.getJSONArray("coordList").size());
        assertEquals(39.9149, path.getJSONArray("wayPoint").getJSONObject(0).getDoubleValue("latitude"), 1e-9);
        JSONArray steps = path.getJSONArray("steps");
        assertEquals(2, steps.size());
        // There is one step per leg, and the first step ends at the way point.
        assertEquals(true, steps.getJSONObject(0).get("isArriveWayPoint"));
        assertEquals(1652, steps.getJSONObject(1).getJSONArray("links").getJSONObject(0).getIntValue("length"), 2);
        assertEquals(39.9254, path.getJSONObject("boundsForPath").getJSONObject("northeast").getDoubleValue("latitude"), 1e-9);

        payloads.clear();
        call("KJAMapNaviManager", "getNaviPaths", "{}");
        // getNaviPaths keys each path by its pathid as a string, with the same content that
        // getNaviPath gives.
        assertEquals(path.toJSONString(), payloads.get(0).getJSONObject(path.getString("pathid")).toJSONString());
    }

    @Test
    public void severalRoutesGiveAChoiceOfTheMainRoute() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        long earlier = naviPath().getLongValue("pathid");
        payloads.clear();
        // A degree apart each way, so that the two corners' parallels differ in length.
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'ride', 'strategy': 1001, "
                + "'start': {'latitude': 39.9, 'longitude': 116.4}, 'end': {'latitude': 40.9, 'longitude': 117.4}}");
        int[] ids = (int[]) event("onCalculateRouteSuccess").getJSONObject("data").get("routeid");
        // This calculation yields three routes of distinct lengths. getNaviPaths holds only those
        // three, so the earlier drive route is gone.
        assertEquals(3, ids.length);
        payloads.clear();
        call("KJAMapNaviManager", "getNaviPaths", "{}");
        JSONObject paths = payloads.get(0);
        Set<Integer> lengths = new HashSet<>();
        for (int id : ids) {
            lengths.add(paths.getJSONObject(String.valueOf(id)).getIntValue("allLength"));
        }
        assertEquals(3, lengths.size());
        assertEquals(3, paths.size());

        call("KJAMapNaviManager", "selectMainPathID", "{'pathID': '" + ids[1] + "'}");
        // The earlier id is no longer among the routes, so selecting it leaves ids[1] as the main
        // route.
        call("KJAMapNaviManager", "selectMainPathID", "{'pathID': '" + earlier + "'}");
        assertEquals(ids[1], naviPath().getLongValue("pathid"));
        payloads.clear();
        // 3600 km/h is 1 km/s: the first piece, north along the meridian to the corner, is about 111 km.
        call("KJAMapNaviManager", "startNavi", "{'naviType': 2, 'emulatorNaviSpeed': 3600}");
        // Waiting 112 s goes just past that first piece, so the first location change is the
        // corner at 40.9, 116.4.
        waitMillis(112000);
        JSONObject corner = event("onLocationChange").getJSONObject("data");
        assertEquals(40.9, corner.getDoubleValue("latitude"), 1e-9);
        assertEquals(116.4, corner.getDoubleValue("longitude"), 1e-9);
    }

    @Test
    public void emulatedNavigationDrivesTheRouteToArrival() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        payloads.clear();
        // 360 km/h is 100 m/s: the first leg takes about 12.9 s and the second 16.5 s.
        call("KJAMapNaviManager", "startNavi", "{'naviType': 2, 'emulatorNaviSpeed': 360}");
        assertEquals(Arrays.asList("onStartNavi"), methods());
        // 12.8 s falls short of the 12.91 s first leg, so nothing more has come. 13.0 s passes it,
        // bringing the way point's location and 1652 m left.
        waitMillis(12800);
        assertEquals(1, payloads.size());
        waitMillis(200);
        assertEquals(Arrays.asList("onStartNavi", "onLocationChange", "onNaviInfoUpdate"), methods());
        assertEquals(39.9149, event("onLocationChange").getJSONObject("data").getDoubleValue("latitude"), 1e-9);
        assertEquals(1652, event("onNaviInfoUpdate").getJSONObject("data").getIntValue("pathRetainDistance"), 2);
        // 29.6 s in all passes the 29.43 s of both legs, so arrival and the end of emulation
        // follow.
        waitMillis(16600);
        assertEquals(Arrays.asList("onStartNavi", "onLocationChange", "onNaviInfoUpdate", "onLocationChange",
                "onNaviInfoUpdate", "onArriveDestination", "onEndEmulatorNavi"), methods());
    }

    @Test
    public void pauseHoldsTheEmulationResumeGoesOnAndStopEndsIt() throws Exception {
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        payloads.clear();
        call("KJAMapNaviManager", "startNavi", "{'naviType': 2, 'emulatorNaviSpeed': 360}");
        // The pause comes at 10 s, before the way point, and a minute spent paused adds nothing.
        waitMillis(10000);
        call("KJAMapNaviManager", "pauseNavi", "{}");
        waitMillis(60000);
        assertEquals(1, payloads.size());
        call("KJAMapNaviManager", "resumeNavi", "{}");
        // 3 s more makes 13 s of driving, past the 12.91 s leg, so the way point's location and
        // info updates arrive as payloads 1 and 2.
        waitMillis(3000);
        assertEquals("onNaviInfoUpdate", methods().get(2));
        call("KJAMapNaviManager", "stopNavi", "{}");
        waitMillis(60000);
        // After stop, a minute more adds nothing, so the route is never finished.
        assertEquals(3, payloads.size());
    }

    @Test
    public void gpsNavigationOnlyStartsAndNoRouteStartsNothing() throws Exception {
        // Without a route, startNavi sends no payload at all.
        call("KJAMapNaviManager", "startNavi", "{'naviType': 2}");
        assertEquals(Collections.emptyList(), payloads);
        call("KJAMapNaviManager", "calculateRoute", "{'type': 'drive', " + POINTS + "}");
        payloads.clear();
        call("KJAMapNaviManager", "startNavi", "{'naviType': 1}");
        // With naviType 1, only onStartNavi with data 1 comes within a minute, and the route is
        // not driven.
        waitMillis(60000);
        assertEquals(Arrays.asList("onStartNavi"), methods());
        assertEquals(1, payloads.get(0).get("data"));
    }

    @Test
    public void convertersGiveEmptyObjectsForNullAndKeepTheListKeysTheyCan() {
        // Null converts to an empty object, not to null.
        assertEquals(new JSONObject(), ToJSONObjectTool.NaviLatLngToJSONObject(null));
        assertEquals(new JSONObject(), ToJSONObjectTool.AMapNaviStepToJSONObject(null));
        // Null links: the congestion key stays, empty; null segments: the key goes, the rest stays.
        assertEquals(new JSONArray(), ToJSONObjectTool.AimLessModeCongestionInfoToJSONObject(new AimLessModeCongestionInfo())
                .get("aMapCongestionLinks"));
        JSONObject group = ToJSONObjectTool.AMapNaviRouteGuideGroupToJSONObject(new AMapNaviRouteGuideGroup());
        assertFalse(group.containsKey("segments"));
        assertTrue(group.containsKey("trafficLightsCount"));
    }
}
