/*
 * Stand-in for the AMap navigation SDK's AmapNaviType (the served SDK needs its native engine):
 * how the navigation page travels.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE, MOTORCYCLE
}
