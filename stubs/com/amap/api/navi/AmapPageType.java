/*
 * Stand-in for the AMap navigation SDK's AmapPageType (the served SDK needs its native engine):
 * whether the navigation page opens on the route or on the guidance.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
