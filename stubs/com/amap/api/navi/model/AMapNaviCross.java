/*
 * Stand-in for the AMap navigation SDK's AMapNaviCross (the served SDK needs its native engine):
 * a listener's parameter type. The plugin reads nothing of it.
 */
package com.amap.api.navi.model;

public class AMapNaviCross {
}
