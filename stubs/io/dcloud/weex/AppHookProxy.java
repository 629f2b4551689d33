/*
 * Stand-in for the uni-app runtime (not served by any registry here): only what this plugin and
 * the host example call. The host calls onCreate once the app starts.
 */
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
