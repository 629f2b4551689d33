package com.kj.kjamapnavi;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.UniAppHost;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each test runs the plugin in a new host example, with the privacy terms not yet agreed. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostFixture {
    protected final List<JSONObject> payloads = new ArrayList<>();
    protected UniAppHost host;

    @Before
    public void startHost() throws Exception {
        // The SDK's singletons outlive a test in Robolectric's sandbox.
        for (Class<?> singleton : new Class<?>[]{AMapNavi.class, AmapNaviPage.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        host = new UniAppHost(new File("package.json"), payload -> payloads.add((JSONObject) payload));
        call("KJAMapNavi", "updatePrivacyShow", "{'isContains': false, 'isShow': false}");
        call("KJAMapNavi", "updatePrivacyAgree", "{'isAgree': false}");
    }

    protected void agreePrivacy() throws Exception {
        call("KJAMapNavi", "updatePrivacyShow", "{}");
        call("KJAMapNavi", "updatePrivacyAgree", "{}");
    }

    /** Calls a JS method of the module or component of that name, as the host example does. */
    protected void call(String plugin, String method, String args) throws Exception {
        String type = plugin.equals("KJAMapNaviView") ? "component" : "module";
        host.call("{'" + type + "': '" + plugin + "', 'method': '" + method + "', 'args': [" + args + "]}");
    }

    protected void waitMillis(long millis) throws Exception {
        host.call("{'wait': " + millis + "}");
    }

    protected List<String> methods() {
        List<String> methods = new ArrayList<>();
        for (JSONObject payload : payloads) {
            methods.add(payload.getString("method"));
        }
        return methods;
    }

    protected JSONObject event(String method) {
        for (JSONObject payload : payloads) {
            if (method.equals(payload.getString("method"))) {
                return payload;
            }
        }
        throw new AssertionError("no " + method + " in " + payloads);
    }

    /** A field of the stand-in SDK that no getter shows. */
    protected static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
