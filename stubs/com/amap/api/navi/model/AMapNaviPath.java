/*
 * Stand-in for the AMap navigation SDK's AMapNaviPath (the served SDK needs its native engine): a
 * planned route through its coordinates, as the stand-in AMapNavi makes it from the steps between
 * them. Cameras, lights, limits, bans, incidents, traffic, guide groups, tolls and city codes come
 * only from AMap's route service and stay empty.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AMapNaviPath {
    private final long pathid;
    private final int routeType;
    private final List<NaviLatLng> coordList;
    private final List<AMapNaviStep> steps;
    private final int[] wayPointIndex;
    private final List<NaviLatLng> wayPoint = new ArrayList<>();
    private final LatLngBounds boundsForPath;
    private int allLength;
    private int allTime;
    private int tollCost;
    private int trafficLightCount;
    /**
     * Labels, main road info and restriction info are never set in this stub, so their getters
     * give null; in the SDK, route planning can fill them.
     */
    private String labels;
    private String mainRoadInfo;
    private AMapRestrictionInfo restrictionInfo;

    /** The first coordinate is the start, the last the end, and the way points are where steps arrive at one. */
    public AMapNaviPath(long pathid, int routeType, List<NaviLatLng> coordList, List<AMapNaviStep> steps) {
        this.pathid = pathid;
        this.routeType = routeType;
        this.coordList = coordList;
        this.steps = steps;
        List<Integer> wayPointIndexes = new ArrayList<>();
        for (AMapNaviStep step : steps) {
            allLength += step.getLength();
            allTime += step.getTime();
            if (step.isArriveWayPoint()) {
                wayPointIndexes.add(step.getEndIndex());
                wayPoint.add(coordList.get(step.getEndIndex()));
            }
        }
        wayPointIndex = wayPointIndexes.stream().mapToInt(Integer::intValue).toArray();
        double south = 90, west = 180, north = -90, east = -180;
        for (NaviLatLng point : coordList) {
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        boundsForPath = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }

    public long getPathid() {
        return pathid;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getStepsCount() {
        return steps.size();
    }

    public int getTollCost() {
        return tollCost;
    }

    public int getRouteType() {
        return routeType;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    public int[] getWayPointIndex() {
        return wayPointIndex;
    }

    public int[] getCityAdcodeList() {
        return new int[0];
    }

    public String getLabels() {
        return labels;
    }

    public String getMainRoadInfo() {
        return mainRoadInfo;
    }

    public NaviLatLng getStartPoint() {
        return coordList.get(0);
    }

    public NaviLatLng getEndPoint() {
        return coordList.get(coordList.size() - 1);
    }

    public NaviLatLng getCenterForPath() {
        return new NaviLatLng((boundsForPath.southwest.latitude + boundsForPath.northeast.latitude) / 2,
                (boundsForPath.southwest.longitude + boundsForPath.northeast.longitude) / 2);
    }

    public LatLngBounds getBoundsForPath() {
        return boundsForPath;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoint;
    }

    public List<NaviLatLng> getLightList() {
        return Collections.emptyList();
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public List<AMapNaviCameraInfo> getAllCameras() {
        return Collections.emptyList();
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        return Collections.emptyList();
    }

    public List<AMapNaviLimitInfo> getLimitInfos() {
        return Collections.emptyList();
    }

    public List<AMapNaviForbiddenInfo> getForbiddenInfos() {
        return Collections.emptyList();
    }

    public List<AMapTrafficIncidentInfo> getTrafficIncidentInfo() {
        return Collections.emptyList();
    }

    public List<AMapNaviRouteGuideGroup> getNaviGuideList() {
        return Collections.emptyList();
    }
}
