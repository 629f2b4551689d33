/*
 * Stand-in for the AMap SDK's AMapException (the served SDK needs its native engine): what
 * AMapNavi.getInstance throws when it refuses.
 */
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
