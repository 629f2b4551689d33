/*
 * Checks that the manager refuses work until both privacy answers are yes, and that a non-boolean
 * answer is ignored. It also checks that the navigation module gets the application that was
 * passed to the hook.
 */
package com.kj.kjamapnavi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PrivacyAndHookTest extends HostFixture {
    private static final String ROUTE = "{'type': 'drive', 'start': {'latitude': 39.9, 'longitude': 116.4}, 'end': {'latitude': 39.91, 'longitude': 116.41}}";

    @Test
    public void theManagerWorksOnlyOnceBothPrivacyAnswersAreYes() throws Exception {
        // The fixture answered both questions with false, so this gives an error payload; an
        // answer of yes to the show question alone is not enough either.
        call("KJAMapNaviManager", "calculateRoute", ROUTE);
        assertTrue(payloads.get(0).containsKey("error"));

        call("KJAMapNavi", "updatePrivacyShow", "{'isContains': true, 'isShow': true}");
        call("KJAMapNaviManager", "calculateRoute", ROUTE);
        assertTrue(payloads.get(1).containsKey("error"));

        call("KJAMapNavi", "updatePrivacyAgree", "{'isAgree': true}");
        call("KJAMapNaviManager", "calculateRoute", ROUTE);
        assertEquals(true, payloads.get(2).get("result"));
    }

    @Test
    public void aPrivacyAnswerThatIsNotABooleanChangesNothing() throws Exception {
        // agreePrivacy relies on an empty object counting as yes, but the show answer 'yes' is
        // ignored, so the agreement alone leaves the manager refusing.
        call("KJAMapNavi", "updatePrivacyShow", "{'isShow': 'yes'}");
        call("KJAMapNavi", "updatePrivacyAgree", "{}");
        call("KJAMapNaviManager", "getNaviPath", "{}");
        assertTrue(payloads.get(0).containsKey("error"));
    }

    @Test
    public void theNavigationModuleGetsTheApplicationThatTheHookWasGiven() throws Exception {
        KJAMapNaviModule module = (KJAMapNaviModule) host.plugin("module", "KJAMapNavi");
        // The UniAppHost constructor passed this application to the hook's onCreate.
        assertSame(RuntimeEnvironment.getApplication(), module.application);
    }
}
