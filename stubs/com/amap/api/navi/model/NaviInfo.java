/*
 * Stand-in for the AMap navigation SDK's NaviInfo (the served SDK needs its native engine): the
 * guidance at a point of the route, as the stand-in AMapNavi's emulation reports it. Road names,
 * icons, exits and lights come only from AMap's route service and stay empty.
 */
package com.amap.api.navi.model;

public class NaviInfo {
    private final long pathId;
    private final int naviType;
    private final int curPoint;
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStepRetainDistance;
    private final int curStepRetainTime;
    private final AMapExitDirectionInfo exitDirectionInfo = new AMapExitDirectionInfo();
    private int curLink;
    private int iconType;
    private int routeRemainLightCount;
    private String currentRoadName;
    private String nextRoadName;

    public NaviInfo(long pathId, int naviType, int curPoint, int pathRetainDistance, int pathRetainTime,
                    int curStepRetainDistance, int curStepRetainTime) {
        this.pathId = pathId;
        this.naviType = naviType;
        this.curPoint = curPoint;
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
        this.curStepRetainTime = curStepRetainTime;
    }

    public long getPathId() {
        return pathId;
    }

    public AMapExitDirectionInfo getExitDirectionInfo() {
        return exitDirectionInfo;
    }

    public int getNaviType() {
        return naviType;
    }

    public int getIconType() {
        return iconType;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public int getCurStepRetainTime() {
        return curStepRetainTime;
    }

    public int getCurLink() {
        return curLink;
    }

    public int getCurPoint() {
        return curPoint;
    }

    public int getRouteRemainLightCount() {
        return routeRemainLightCount;
    }

    public String getCurrentRoadName() {
        return currentRoadName;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
