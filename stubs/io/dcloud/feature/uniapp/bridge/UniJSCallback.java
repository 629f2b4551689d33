/*
 * Stand-in for the uni-app runtime: the JS callback that the host hands to a method. The host
 * decides what a payload becomes.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invokeAndKeepAlive(Object data);
}
