/*
 * Checks the KJAMapNavi module's showRoute and exitRoute, which open and close a navigation page.
 * It covers what each naviType and pageType does, failure before the privacy answers or on bad
 * input, and which options reach the page's params. START lacks an end point, while POINTS has
 * both.
 */
package com.kj.kjamapnavi;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviTheme;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NaviPageTest extends HostFixture {
    private static final String START = "'start': {'latitude': 39.9, 'longitude': 116.4}";
    private static final String POINTS = START + ", 'end': {'latitude': 39.91, 'longitude': 116.41}";

    /**
     * Reads the current path's route type and removes that answer, so methods() still lists only
     * the page's events.
     */
    private int routeType() throws Exception {
        call("KJAMapNaviManager", "getNaviPath", "{}");
        return payloads.remove(payloads.size() - 1).getIntValue("routeType");
    }

    @Test
    public void showRouteCalculatesTheRouteThenStartsNavigation() throws Exception {
        agreePrivacy();
        call("KJAMapNavi", "showRoute", "{" + POINTS + ", 'ways': []}");
        // With default options showRoute calculates, reporting route ids [1], and then starts
        // navigation with data 1.
        assertEquals(Arrays.asList("onCalculateRouteSuccess", "onStartNavi"), methods());
        assertArrayEquals(new int[]{1}, (int[]) event("onCalculateRouteSuccess").get("data"));
        assertEquals(1, event("onStartNavi").get("data"));
    }

    @Test
    public void theNaviTypeChoosesTheTravelAndARoutePageOnlyCalculates() throws Exception {
        agreePrivacy();
        // pageType 0 stops after the calculation; naviType 1 gives route type 1, and naviType 3
        // gives route type 2.
        call("KJAMapNavi", "showRoute", "{" + POINTS + ", 'naviType': 1, 'pageType': 0}");
        assertEquals(Arrays.asList("onCalculateRouteSuccess"), methods());
        assertEquals(1, routeType());
        call("KJAMapNavi", "showRoute", "{" + POINTS + ", 'naviType': 3, 'pageType': 0}");
        assertEquals(2, routeType());
        payloads.clear();
        call("KJAMapNavi", "showRoute", "{" + START + "}");
        // Without an end point the page reports failure, with code 6 as its data.
        assertEquals(Arrays.asList("onCalculateRouteFailure"), methods());
        assertEquals(6, payloads.get(0).get("data"));
    }

    @Test
    public void beforeThePrivacyAnswersThePageCannotStart() throws Exception {
        call("KJAMapNavi", "showRoute", "{" + POINTS + "}");
        // Before the privacy answers the page reports onInitNaviFailure and nothing else.
        assertEquals(Arrays.asList("onInitNaviFailure"), methods());
    }

    @Test
    public void badInputGivesAnErrorAndNoRoute() throws Exception {
        agreePrivacy();
        call("KJAMapNavi", "showRoute", "{'start': {'longitude': 116.4}}");
        // A start without a latitude and a fractional dayAndNightMode each give one error payload.
        call("KJAMapNavi", "showRoute", "{" + POINTS + ", 'dayAndNightMode': 1.5}");
        assertEquals(2, payloads.size());
        assertTrue(payloads.get(0).containsKey("error"));
        assertTrue(payloads.get(1).containsKey("error"));
    }

    @Test
    public void theOptionsReachThePageParams() throws Exception {
        agreePrivacy();
        call("KJAMapNavi", "showRoute", "{" + POINTS + ", 'theme': 0, 'broadcastMode': 2, 'carDirectionMod': 1, "
                + "'isUseInternalTTS': false, 'carInfo': {'carNumber': 'A12345', 'motorcycleCC': 250}}");
        // The options are read from the page singleton's params. The test expects theme 0 to
        // become BLUE, carDirectionMod to arrive as carDirectionMode and isUseInternalTTS to
        // arrive as useInnerVoice.
        Object params = field(AmapNaviPage.getInstance(), "params");
        Map<?, ?> options = (Map<?, ?>) field(params, "options");
        assertEquals(AmapNaviTheme.BLUE, options.get("theme"));
        assertEquals(2, options.get("broadcastMode"));
        assertEquals(1, options.get("carDirectionMode"));
        assertEquals(false, options.get("useInnerVoice"));
        assertNotNull(options.get("carInfo"));
    }

    @Test
    public void exitRouteClosesThePage() throws Exception {
        agreePrivacy();
        call("KJAMapNavi", "showRoute", "{" + POINTS + "}");
        payloads.clear();
        // An empty args string makes an empty args array, so any parameters of exitRoute other
        // than callbacks get null.
        call("KJAMapNavi", "exitRoute", "");
        assertEquals(Arrays.asList("onExitPage"), methods());
        payloads.clear();
        // A second exit, with no page open, sends nothing.
        call("KJAMapNavi", "exitRoute", "");
        assertEquals(Collections.emptyList(), payloads);
    }
}
