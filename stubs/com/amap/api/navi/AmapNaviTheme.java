/*
 * Stand-in for the AMap navigation SDK's AmapNaviTheme (the served SDK needs its native engine):
 * the colours of the navigation page.
 */
package com.amap.api.navi;

public enum AmapNaviTheme {
    BLUE, WHITE, BLACK
}
