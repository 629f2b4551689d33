/*
 * Stand-in for the AMap navigation SDK's AMapRestrictionInfo (the served SDK needs its native
 * engine): the fields and getters that the plugin reads. Only AMap's route service knows
 * restrictions, so none is made here.
 */
package com.amap.api.navi.model;

public class AMapRestrictionInfo {
    private String restrictionTitle;
    private String restrictionDesc;
    private String tips;
    private int titleLen;
    private int descLen;
    private int titleType;
    private int cityCode;

    public String getRestrictionTitle() {
        return restrictionTitle;
    }

    public String getRestrictionDesc() {
        return restrictionDesc;
    }

    public String getTips() {
        return tips;
    }

    public int getTitleLen() {
        return titleLen;
    }

    public int getDescLen() {
        return descLen;
    }

    public int getTitleType() {
        return titleType;
    }

    public int getCityCode() {
        return cityCode;
    }
}
