/*
 * Stand-in for the uni-app runtime: the base of a JS module. The host sets the instance after it
 * creates the module.
 */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
