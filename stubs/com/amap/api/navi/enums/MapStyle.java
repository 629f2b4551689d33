/*
 * Stand-in for the AMap navigation SDK's MapStyle (the served SDK needs its native engine): the
 * map style of the navigation view.
 */
package com.amap.api.navi.enums;

public enum MapStyle {
    AUTO, DAY, NIGHT, CUSTOM
}
