/*
 * Stand-in for the AMap navigation SDK's TravelStrategy (the served SDK needs its native engine):
 * one route or several for walking and riding.
 */
package com.amap.api.navi.enums;

public enum TravelStrategy {
    SINGLE, MULTIPLE
}
