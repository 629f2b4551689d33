/*
 * Converts navigation SDK model objects into fastjson JSONObject trees under fixed string keys:
 * locations, turn-by-turn guidance, cameras, service areas, lanes, congestion, route results,
 * notifications and whole routes. Every converter is static and keeps no state, so the methods can
 * be called in any order. Each one returns an empty object for a null argument rather than null,
 * so callers always get an object and treat missing keys as "no data". AMapNaviPathToJSONObject
 * builds the largest tree by calling the smaller converters: points go through
 * NaviLatLngToJSONObject, steps through AMapNaviStepToJSONObject and then
 * AMapNaviLinkToJSONObject, and guide groups through their segment converter.
 */
package com.kj.kjamapnavi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCongestionLink;
import com.amap.api.navi.model.AMapExitDirectionInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviForbiddenInfo;
import com.amap.api.navi.model.AMapNaviLimitInfo;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteGuideGroup;
import com.amap.api.navi.model.AMapNaviRouteGuideSegment;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficIncidentInfo;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and no fields, so no call can affect another through shared state.
 */
public class ToJSONObjectTool {
    /**
     * Does nothing; every conversion is static, so callers never need an instance.
     */
    public ToJSONObjectTool() {

    }
    /**
     * Formats epoch milliseconds as local wall-clock text to the second, so milliseconds are
     * dropped; for example 1500 and 1000 both give "1970-01-01 00:00:01" when the default zone is
     * UTC, and "1970-01-01 08:00:01" when it is UTC+8.
     */
    public static String longTimeToString(long longtime) {
        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe, so sharing one across callbacks could corrupt the output; it uses the JVM's
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(longtime));
    }
    /**
     * Flattens a located fix into one level: the coordinate's latitude and longitude become
     * top-level keys instead of a nested point object, and the timestamp becomes formatted text
     * instead of a number.
     */
    public static JSONObject AMapNaviLocationToJSONObject(AMapNaviLocation aMapNaviLocation) {

        JSONObject locationJson = new JSONObject();
        // The null guard gives an empty object, so the output always exists and has no keys when
        // there is no fix.
        if(aMapNaviLocation==null){return locationJson;}
        //精确度
        locationJson.put("accuracy",aMapNaviLocation.getAccuracy());
        locationJson.put("altitude",aMapNaviLocation.getAltitude());
        locationJson.put("bearing",aMapNaviLocation.getBearing());
        // The point is read out of the nested coordinate and written as two top-level keys, which
        // differs from the nested {latitude, longitude} shape that NaviLatLngToJSONObject produces
        // elsewhere.
        NaviLatLng coord = aMapNaviLocation.getCoord();
        locationJson.put("latitude",coord.getLatitude());
        locationJson.put("longitude",coord.getLongitude());
        locationJson.put("curLinkIndex",aMapNaviLocation.getCurLinkIndex());
        locationJson.put("curPointIndex",aMapNaviLocation.getCurPointIndex());
        locationJson.put("curStepIndex",aMapNaviLocation.getCurStepIndex());

        //locationType:定位类型
        //speed:定位信息的速度
        //time:定位信息的时间，格式化为yyyy-MM-dd HH:mm:ss
        //isMatchNaviPath:是否吸附到道路上
        locationJson.put("locationType",aMapNaviLocation.getLocationType());
        locationJson.put("speed",aMapNaviLocation.getSpeed());
        // Only here is a time passed through longTimeToString; the congestion converter stores its
        // time field unconverted.
        locationJson.put("time",longTimeToString(aMapNaviLocation.getTime()));
        locationJson.put("isMatchNaviPath",aMapNaviLocation.isMatchNaviPath());
        return locationJson;
    }

    /**
     * Copies the live guidance snapshot into a flat object, except for the exit direction, which
     * is nested; an empty object comes back when there is no snapshot.
     */
    public static JSONObject NaviInfoToJSONObject(NaviInfo naviInfo){
        JSONObject jsonObject = new JSONObject();
        if(naviInfo == null){return jsonObject;}
        //引导线的起点索引(从0开始)
        jsonObject.put("curLink",naviInfo.getCurLink());
        //引导线经过导航道路的索引(从0开始)
        jsonObject.put("curPoint",naviInfo.getCurPoint());
        //返回当前所在导航路线名称
        jsonObject.put("currentRoadName",naviInfo.getCurrentRoadName());
        //返回当前路段剩余距离
        jsonObject.put("curStepRetainDistance",naviInfo.getCurStepRetainDistance());
        //当前路段剩余时间
        jsonObject.put("curStepRetainTime",naviInfo.getCurStepRetainTime());
        //出口方向实体类对象
        AMapExitDirectionInfo exitDirectionInfo = naviInfo.getExitDirectionInfo();
        // The exit direction gets its own sub-object, so consumers read
        // exitDirectionInfo.directionInfo and exitDirectionInfo.exitNameInfo rather than top-level
        // keys.
        JSONObject exitJSONObject = new JSONObject();
        exitJSONObject.put("directionInfo",exitDirectionInfo.getDirectionInfo());
        exitJSONObject.put("exitNameInfo",exitDirectionInfo.getExitNameInfo());
        jsonObject.put("exitDirectionInfo",exitJSONObject);
        //下一路段的路口类型
        jsonObject.put("iconType",naviInfo.getIconType());
        //返回当前导航类型
        jsonObject.put("naviType",naviInfo.getNaviType());
        //下一路段名称
        jsonObject.put("nextRoadName",naviInfo.getNextRoadName());
        //返回当前导航路线id
        jsonObject.put("pathId",naviInfo.getPathId());
        //返回剩余距离
        jsonObject.put("pathRetainDistance",naviInfo.getPathRetainDistance());
        //返回剩余时间
        jsonObject.put("pathRetainTime",naviInfo.getPathRetainTime());
        //剩余红绿灯个数
        jsonObject.put("routeRemainLightCount",naviInfo.getRouteRemainLightCount());
        return jsonObject;
    }
    /**
     * Copies one camera's fields unchanged. Its position is keyed "x" and "y", not "latitude" and
     * "longitude" as in the other converters, so consumers must read x and y for cameras. The
     * route converter calls this once for each entry of its camera list.
     */
    public static JSONObject AMapNaviCameraInfoToJSONObject(AMapNaviCameraInfo aMapNaviCameraInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviCameraInfo==null){return jsonObject;}
        //区间测速的平均速度
        jsonObject.put("averageSpeed",aMapNaviCameraInfo.getAverageSpeed());
        //电子眼距离
        jsonObject.put("cameraDistance",aMapNaviCameraInfo.getCameraDistance());
        //电子眼限速
        jsonObject.put("cameraSpeed",aMapNaviCameraInfo.getCameraSpeed());
        //电子眼类型（拍照，测速..）
        jsonObject.put("cameraType",aMapNaviCameraInfo.getCameraType());
        //与当前点的距离
        jsonObject.put("distance",aMapNaviCameraInfo.getDistance());
        //区间测速剩余距离
        jsonObject.put("intervalRemainDistance",aMapNaviCameraInfo.getIntervalRemainDistance());
        //距离测速区间结束点满足区间测速限速的合理车速
        jsonObject.put("reasonableSpeedInRemainDist",aMapNaviCameraInfo.getReasonableSpeedInRemainDist());
        // "speed" comes from its own getter and is stored next to cameraSpeed; neither is derived
        // from the other here.
        jsonObject.put("speed",aMapNaviCameraInfo.getSpeed());
        //经度
        jsonObject.put("x",aMapNaviCameraInfo.getX());
        //纬度
        jsonObject.put("y",aMapNaviCameraInfo.getY());
        return jsonObject;
    }

    /**
     * Copies a service area. Its coordinate is flattened into top-level latitude and longitude
     * keys, in the same way as the location converter.
     */
    public static JSONObject AMapServiceAreaInfoToJSONObject(AMapServiceAreaInfo aMapServiceAreaInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapServiceAreaInfo==null){return jsonObject;}
        //坐标
        NaviLatLng coordinate = aMapServiceAreaInfo.getCoordinate();
        jsonObject.put("latitude",coordinate.getLatitude());
        jsonObject.put("longitude",coordinate.getLongitude());

        // The detail value is stored exactly as the getter returns it, with no reshaping.
        jsonObject.put("detail",aMapServiceAreaInfo.getDetail());
        //服务区名称
        jsonObject.put("name",aMapServiceAreaInfo.getName());
        //剩余距离
        jsonObject.put("remainDist",aMapServiceAreaInfo.getRemainDist());
        //服务区类型
        jsonObject.put("type",aMapServiceAreaInfo.getType());
        return jsonObject;
    }

    /**
     * Reads public fields instead of getters and stores each value exactly as the SDK object holds
     * it; no per-lane conversion happens here, so fastjson decides how these values are
     * serialized.
     */
    public static JSONObject AMapLaneInfoToJSONObject(AMapLaneInfo aMapLaneInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapLaneInfo==null){return jsonObject;}
        //后景车道
        jsonObject.put("backgroundLane",aMapLaneInfo.backgroundLane);
        //前景车道
        jsonObject.put("frontLane",aMapLaneInfo.frontLane);
        //车道总数
        jsonObject.put("laneCount",aMapLaneInfo.laneCount);
        return jsonObject;
    }
    /**
     * Like the lane converter, this reads public fields directly; latitude and longitude stay flat
     * at the top level.
     */
    public static JSONObject AMapNaviTrafficFacilityInfoToJSONObject(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviTrafficFacilityInfo==null){return jsonObject;}
        //离当前位置距离
        jsonObject.put("distance",aMapNaviTrafficFacilityInfo.distance);
        //纬度
        jsonObject.put("latitude",aMapNaviTrafficFacilityInfo.latitude);
        //限速
        jsonObject.put("limitSpeed",aMapNaviTrafficFacilityInfo.limitSpeed);
        //经度
        jsonObject.put("longitude",aMapNaviTrafficFacilityInfo.longitude);
        //类别
        jsonObject.put("type",aMapNaviTrafficFacilityInfo.type);

        return jsonObject;
    }
    /**
     * Converts a congestion report that has no planned route. Its links become an array of
     * {congestionStatus, coords} objects, followed by flat event fields.
     */
    public static JSONObject AimLessModeCongestionInfoToJSONObject(
            AimLessModeCongestionInfo aimLessModeCongestionInfo){
        JSONObject jsonObject = new JSONObject();
        if (aimLessModeCongestionInfo == null){return jsonObject;}
        // The array is created outside the try and put after it, so "aMapCongestionLinks" is
        // always present, even when reading the links fails.
        JSONArray aMapCongestionLinkArr = new JSONArray();

        // One try wraps the whole loop, so a throw keeps the links already added. For example, if
        // the third link's coordinates cannot be read, the array holds the first two links. A null
        // link array throws at the loop header and leaves the array empty. This differs from the
        // route converter, which leaves out the whole key when its loop fails.
        try {
            AMapCongestionLink[] aMapCongestionLinks = aimLessModeCongestionInfo.getAmapCongestionLinks();
            for (AMapCongestionLink congestionLink : aMapCongestionLinks) {
                JSONObject linkJson = new JSONObject();
                linkJson.put("congestionStatus",congestionLink.getCongestionStatus());
                JSONArray coordsArray = new JSONArray();
                // Each point is built inline with the same two keys that NaviLatLngToJSONObject
                // writes, so congestion coordinates and route coordinates share one shape.
                for (NaviLatLng naviLatLng : congestionLink.getCoords()) {
                    JSONObject naviLatLngJson = new JSONObject();
                    naviLatLngJson.put("longitude",naviLatLng.getLongitude());
                    naviLatLngJson.put("latitude",naviLatLng.getLatitude());
                    coordsArray.add(naviLatLngJson);
                }
                linkJson.put("coords",coordsArray);
                aMapCongestionLinkArr.add(linkJson);
            }
        }catch (Exception e){}
        jsonObject.put("aMapCongestionLinks",aMapCongestionLinkArr);

        // The scalar fields below sit outside the try, so they are written whatever happened to
        // the link array.
        jsonObject.put("congestionStatus",aimLessModeCongestionInfo.getCongestionStatus());
        jsonObject.put("eventLat",aimLessModeCongestionInfo.getEventLat());
        jsonObject.put("eventLon",aimLessModeCongestionInfo.getEventLon());
        jsonObject.put("eventType",aimLessModeCongestionInfo.getEventType());
        jsonObject.put("length",aimLessModeCongestionInfo.getLength());

        jsonObject.put("roadName",aimLessModeCongestionInfo.getRoadName());
        // The time is stored raw, not formatted through longTimeToString as in the location
        // converter.
        jsonObject.put("time",aimLessModeCongestionInfo.getTime());

        return jsonObject;
    }

    //路线计算的实体类对象
    public static JSONObject AMapCalcRouteResultToJSONObject(AMapCalcRouteResult aMapCalcRouteResult) {
        // Makes a flat copy of the route-calculation outcome, including the error code,
        // description and detail, so a failed calculation can be reported with the same call as a
        // successful one; there are no lists, so no try blocks are needed.
        JSONObject jsonObject = new JSONObject();
        if (aMapCalcRouteResult == null){return jsonObject;}
        jsonObject.put("calcRouteType",aMapCalcRouteResult.getCalcRouteType());
        jsonObject.put("errorCode",aMapCalcRouteResult.getErrorCode());
        jsonObject.put("errorDescription",aMapCalcRouteResult.getErrorDescription());
        jsonObject.put("errorDetail",aMapCalcRouteResult.getErrorDetail());
        jsonObject.put("routeid",aMapCalcRouteResult.getRouteid());
        return jsonObject;
    }

    /**
     * 路线广播相关数据类
     */
    public static JSONObject AMapNaviRouteNotifyDataToJSONObject(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
        // Flat copy of one route notification; the success flag is stored under the literal key
        // "isSuccess".
        JSONObject jsonObject = new JSONObject();
        if (aMapNaviRouteNotifyData == null){return jsonObject;}
        //latitude:后台计算经纬度信息
        //longitude:后台计算经纬度信息
        jsonObject.put("distance",aMapNaviRouteNotifyData.getDistance());
        jsonObject.put("latitude",aMapNaviRouteNotifyData.getLatitude());
        jsonObject.put("longitude",aMapNaviRouteNotifyData.getLongitude());
        jsonObject.put("notifyType",aMapNaviRouteNotifyData.getNotifyType());
        jsonObject.put("reason",aMapNaviRouteNotifyData.getReason());
        jsonObject.put("roadName",aMapNaviRouteNotifyData.getRoadName());
        jsonObject.put("subTitle",aMapNaviRouteNotifyData.getSubTitle());
        jsonObject.put("isSuccess",aMapNaviRouteNotifyData.isSuccess());
        return jsonObject;
    }

    /**
     * 路线相关信息实体类
     */
    public static JSONObject AMapNaviPathToJSONObject(AMapNaviPath aMapNaviPath) {
        // Builds the full route tree. Each list field sits in its own try, so a failure while
        // reading or converting one list leaves out only that key. The other keys are still filled
        // in. A null path, as before any route is calculated, gives an empty object.
        JSONObject jsonObject = new JSONObject();
        if (aMapNaviPath == null){return jsonObject;}
        try {
            List<AMapNaviCameraInfo> mapNaviCameraInfoList = aMapNaviPath.getAllCameras();
            JSONArray jsonArray = new JSONArray();
            // Each camera goes through the camera converter, so a null entry becomes {} instead of
            // stopping the loop; for example [camera, null] gives [{...}, {}].
            for (AMapNaviCameraInfo aMapNaviCameraInfo : mapNaviCameraInfoList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviCameraInfoToJSONObject(aMapNaviCameraInfo));
            }
            // The put comes only after the whole loop, so any throw inside it leaves "allCameras"
            // absent rather than half filled; the same pattern holds for every list block below.
            jsonObject.put("allCameras", jsonArray);
        } catch (Exception e) {}
        //全程距离，单位米
        jsonObject.put("allLength", aMapNaviPath.getAllLength());
        //全程时间，单位秒
        jsonObject.put("allTime", aMapNaviPath.getAllTime());

        // Bounds and the center point are not in a try; a null value for either gives {} through
        // the helper converters.
        LatLngBounds boundsForPath = aMapNaviPath.getBoundsForPath();
        //路线的矩形区域

        jsonObject.put("boundsForPath", ToJSONObjectTool.LatLngBoundsToJSONObject(boundsForPath));

        NaviLatLng centerForPath = aMapNaviPath.getCenterForPath();
        jsonObject.put("centerForPath", ToJSONObjectTool.NaviLatLngToJSONObject(centerForPath));

        //该方案途经城市的adcode
        jsonObject.put("cityAdcodeList", aMapNaviPath.getCityAdcodeList());
        //该导航路线的完整坐标，包括起、途经、终点
        try {
            // This list holds every point of the route, so "coordList" is usually the largest
            // array in the output; each point becomes its own two-key object.
            List<NaviLatLng> coordList = aMapNaviPath.getCoordList();
            JSONArray jsonArray = new JSONArray();
            for (NaviLatLng naviLatLng : coordList) {
                jsonArray.add(ToJSONObjectTool.NaviLatLngToJSONObject(naviLatLng));
            }
            jsonObject.put("coordList", jsonArray);
        } catch (Exception e) {}
        //终点
        NaviLatLng endPoint = aMapNaviPath.getEndPoint();
        jsonObject.put("endPoint", ToJSONObjectTool.NaviLatLngToJSONObject(endPoint));

        //该导航路线的禁行信息
        try {
            // Each forbidden entry is converted by AMapNaviForbiddenInfoToJSONObject, which reads
            // public fields.
            List<AMapNaviForbiddenInfo> forbiddenInfoList = aMapNaviPath.getForbiddenInfos();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviForbiddenInfo aMapNaviForbiddenInfo : forbiddenInfoList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviForbiddenInfoToJSONObject(aMapNaviForbiddenInfo));
            }
            jsonObject.put("forbiddenInfos", jsonArray);
        } catch (Exception e) {}
        //该路线的标签
        jsonObject.put("labels", aMapNaviPath.getLabels());
        //该导航路线的红绿灯坐标信息
        try {
            // Traffic-light positions use the same point shape as coordList and the way points.
            List<NaviLatLng> lightList = aMapNaviPath.getLightList();
            JSONArray jsonArray = new JSONArray();
            for (NaviLatLng naviLatLng : lightList) {
                jsonArray.add(ToJSONObjectTool.NaviLatLngToJSONObject(naviLatLng));
            }
            jsonObject.put("lightList", jsonArray);
        } catch (Exception e) {}

        //该方案限行位置坐标
        try {
            // Limit entries go through AMapNaviLimitInfoToJSONObject, so a null entry becomes {}.
            List<AMapNaviLimitInfo> limitInfoList = aMapNaviPath.getLimitInfos();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviLimitInfo aMapNaviLimitInfo : limitInfoList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviLimitInfoToJSONObject(aMapNaviLimitInfo));
            }
            jsonObject.put("limitInfos", jsonArray);
        } catch (Exception e) {}
        //该导航路线的主要道路名称
        jsonObject.put("mainRoadInfo", aMapNaviPath.getMainRoadInfo());
        //路段规划的引导组信息
        try {
            // Each guide group carries its own nested "segments" array, built by the group
            // converter; a failure inside one group's segments drops only that group's key, not
            // "naviGuideList".
            List<AMapNaviRouteGuideGroup> routeGuideGroupList = aMapNaviPath.getNaviGuideList();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviRouteGuideGroup aMapNaviRouteGuideGroup : routeGuideGroupList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviRouteGuideGroupToJSONObject(aMapNaviRouteGuideGroup));
            }
            jsonObject.put("naviGuideList", jsonArray);
        } catch (Exception e) {}
        //该导航路线的ID
        jsonObject.put("pathid", aMapNaviPath.getPathid());
        //该导航路线的限行信息
        AMapRestrictionInfo restrictionInfo = aMapNaviPath.getRestrictionInfo();
        // A null restriction gives {} rather than a missing key, because the helper does the null
        // check.
        jsonObject.put("restrictionInfo", ToJSONObjectTool.AMapRestrictionInfoToJSONObject(restrictionInfo));

        //方案类型
        jsonObject.put("routeType", aMapNaviPath.getRouteType());
        //起点
        NaviLatLng startPoint = aMapNaviPath.getStartPoint();
        jsonObject.put("startPoint", ToJSONObjectTool.NaviLatLngToJSONObject(startPoint));
        //该导航路线各路口的导航信息
        try {
            // Steps nest deeply: each step has its own coords and links, and each link has its own
            // coords again, so points appear at three levels in one result (coordList, step coords
            // and link coords).
            List<AMapNaviStep> naviStepList = aMapNaviPath.getSteps();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviStep aMapNaviStep : naviStepList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviStepToJSONObject(aMapNaviStep));
            }
            jsonObject.put("steps", jsonArray);
        } catch (Exception e) {}

        //路线导航信息个数
        jsonObject.put("stepsCount", aMapNaviPath.getStepsCount());
        //路线总费用
        jsonObject.put("tollCost", aMapNaviPath.getTollCost());
        //该路线的交通事件信息
        try {
            // Incident entries are converted to latitude, longitude, title and type through
            // AMapTrafficIncidentInfoToJSONObject.
            List<AMapTrafficIncidentInfo> trafficIncidentInfoList = aMapNaviPath.getTrafficIncidentInfo();
            JSONArray jsonArray = new JSONArray();
            for (AMapTrafficIncidentInfo aMapTrafficIncidentInfo : trafficIncidentInfoList) {
                jsonArray.add(ToJSONObjectTool.AMapTrafficIncidentInfoToJSONObject(aMapTrafficIncidentInfo));
            }
            jsonObject.put("trafficIncidentInfo", jsonArray);
        } catch (Exception e) {}
        //路上所有红绿灯个数
        jsonObject.put("trafficLightCount", aMapNaviPath.getTrafficLightCount());

        //全程方案的实时路况
        try {
            // Each traffic status keeps its link index, so consumers can match it to links by
            // position.
            List<AMapTrafficStatus> trafficStatusList = aMapNaviPath.getTrafficStatuses();
            JSONArray jsonArray = new JSONArray();
            for (AMapTrafficStatus aMapTrafficStatus : trafficStatusList) {
                jsonArray.add(ToJSONObjectTool.AMapTrafficStatusToJSONObject(aMapTrafficStatus));
            }
            jsonObject.put("trafficStatuses", jsonArray);
        } catch (Exception e) {}

        //获取途经点
        try {
            // Way points are converted point by point; a null list throws inside the try and the
            // "wayPoint" key is left out, while wayPointIndex below is still written.
            List<NaviLatLng> wayPointList = aMapNaviPath.getWayPoint();
            JSONArray jsonArray = new JSONArray();
            for (NaviLatLng naviLatLng : wayPointList) {
                jsonArray.add(ToJSONObjectTool.NaviLatLngToJSONObject(naviLatLng));
            }
            jsonObject.put("wayPoint", jsonArray);
        } catch (Exception e) {}
        //返回展示的途经点index
        jsonObject.put("wayPointIndex", aMapNaviPath.getWayPointIndex());
        return jsonObject;
    }

    /**
     * Reads the two public corner fields and nests each as {latitude, longitude}; for example,
     * corners (39.9, 116.3) and (40.0, 116.5) give
     * {"southwest":{"latitude":39.9,"longitude":116.3},"northeast":{"latitude":40.0,"longitude":116.5}}.
     */
    public static JSONObject LatLngBoundsToJSONObject(LatLngBounds latLngBounds){
        JSONObject jsonObject = new JSONObject();
        if(latLngBounds==null){return jsonObject;}
        LatLng southwest = latLngBounds.southwest;//西南角的坐标
        JSONObject southwestJson = new JSONObject();
        southwestJson.put("latitude",southwest.latitude);
        southwestJson.put("longitude",southwest.longitude);
        jsonObject.put("southwest",southwestJson);
        LatLng northeast = latLngBounds.northeast;//东北角的坐标
        JSONObject northeastJson = new JSONObject();
        northeastJson.put("latitude",northeast.latitude);
        northeastJson.put("longitude",northeast.longitude);
        jsonObject.put("northeast",northeastJson);
        return jsonObject;
    }
    /**
     * Produces the shared point shape used by the route, guide-group, step and link converters; a
     * null point gives {}, so a list containing null still keeps its length.
     */
    public static JSONObject NaviLatLngToJSONObject(NaviLatLng naviLatLng){
        JSONObject jsonObject =new JSONObject();
        if(naviLatLng==null){return jsonObject;}
        jsonObject.put("latitude",naviLatLng.getLatitude());
        jsonObject.put("longitude",naviLatLng.getLongitude());
        return jsonObject;
    }
    /**
     * Copies the forbidden-road fields, including the path ID and link and segment indexes, from
     * public fields with no reshaping.
     */
    public static JSONObject AMapNaviForbiddenInfoToJSONObject(AMapNaviForbiddenInfo aMapNaviForbiddenInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviForbiddenInfo==null){return jsonObject;}
        jsonObject.put("carType",aMapNaviForbiddenInfo.carType);
        jsonObject.put("carTypeDesc",aMapNaviForbiddenInfo.carTypeDesc);
        jsonObject.put("forbiddenTime",aMapNaviForbiddenInfo.forbiddenTime);
        jsonObject.put("forbiddenType",aMapNaviForbiddenInfo.forbiddenType);
        jsonObject.put("latitude",aMapNaviForbiddenInfo.latitude);
        jsonObject.put("linkIndex",aMapNaviForbiddenInfo.linkIndex);
        jsonObject.put("longitude",aMapNaviForbiddenInfo.longitude);
        jsonObject.put("nextRoadName",aMapNaviForbiddenInfo.nextRoadName);
        jsonObject.put("pathId",aMapNaviForbiddenInfo.pathId);
        jsonObject.put("roadName",aMapNaviForbiddenInfo.roadName);
        jsonObject.put("segIndex",aMapNaviForbiddenInfo.segIndex);
        return jsonObject;
    }
    /**
     * Copies the limit fields from public fields, with the coordinate flattened into latitude and
     * longitude keys.
     */
    public static JSONObject AMapNaviLimitInfoToJSONObject(AMapNaviLimitInfo aMapNaviLimitInfo){
        JSONObject jsonObject =new JSONObject();
        if(aMapNaviLimitInfo==null){return jsonObject;}
        jsonObject.put("currentRoadName",aMapNaviLimitInfo.currentRoadName);
        jsonObject.put("latitude",aMapNaviLimitInfo.latitude);
        jsonObject.put("longitude",aMapNaviLimitInfo.longitude);
        jsonObject.put("pathId",aMapNaviLimitInfo.pathId);
        jsonObject.put("type",aMapNaviLimitInfo.type);
        return jsonObject;
    }
    /**
     * The entry coordinate uses the shared point shape, and a null value gives {}; the scalar
     * group fields are written before and after the segment list.
     */
    public static JSONObject AMapNaviRouteGuideGroupToJSONObject(AMapNaviRouteGuideGroup aMapNaviRouteGuideGroup){
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviRouteGuideGroup==null){return jsonObject;}
        jsonObject.put("groupEnterCoord",ToJSONObjectTool.NaviLatLngToJSONObject(aMapNaviRouteGuideGroup.getGroupEnterCoord()));
        jsonObject.put("groupIconType",aMapNaviRouteGuideGroup.getGroupIconType());
        jsonObject.put("groupLen",aMapNaviRouteGuideGroup.getGroupLen());
        jsonObject.put("groupName",aMapNaviRouteGuideGroup.getGroupName());
        jsonObject.put("groupTime",aMapNaviRouteGuideGroup.getGroupTime());
        // The segment list has its own try, so a failure drops only "segments" while
        // trafficLightsCount below is still added.
        try {
            List<AMapNaviRouteGuideSegment> aMapNaviRouteGuideSegmentList = aMapNaviRouteGuideGroup.getSegments();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviRouteGuideSegment aMapNaviRouteGuideSegment : aMapNaviRouteGuideSegmentList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviRouteGuideSegmentToJSONObject(aMapNaviRouteGuideSegment));
            }
            jsonObject.put("segments",jsonArray);
        }catch (Exception e){}
        jsonObject.put("trafficLightsCount",aMapNaviRouteGuideGroup.getTrafficLightsCount());
        return jsonObject;
    }
    /**
     * Each segment keeps just its description, icon type and way-point arrival flag.
     */
    public static JSONObject AMapNaviRouteGuideSegmentToJSONObject(AMapNaviRouteGuideSegment aMapNaviRouteGuideSegment) {
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviRouteGuideSegment==null){return jsonObject;}
        jsonObject.put("description",aMapNaviRouteGuideSegment.getDescription());
        jsonObject.put("stepIconType",aMapNaviRouteGuideSegment.getStepIconType());
        jsonObject.put("isArriveWayPoint",aMapNaviRouteGuideSegment.isArriveWayPoint());
        return jsonObject;
    }

    /**
     * Copies the restriction text fields together with their stated lengths exactly as the getters
     * return them.
     */
    public static JSONObject AMapRestrictionInfoToJSONObject(AMapRestrictionInfo aMapRestrictionInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapRestrictionInfo == null){return jsonObject;}
        jsonObject.put("cityCode",aMapRestrictionInfo.getCityCode());
        jsonObject.put("descLen",aMapRestrictionInfo.getDescLen());
        jsonObject.put("restrictionDesc",aMapRestrictionInfo.getRestrictionDesc());
        jsonObject.put("restrictionTitle",aMapRestrictionInfo.getRestrictionTitle());
        jsonObject.put("tips",aMapRestrictionInfo.getTips());
        jsonObject.put("titleLen",aMapRestrictionInfo.getTitleLen());
        jsonObject.put("titleType",aMapRestrictionInfo.getTitleType());
        return jsonObject;
    }
    /**
     * Coords and links sit in separate try blocks, so a failure reading one leaves the other and
     * all scalar keys in place.
     */
    public static JSONObject AMapNaviStepToJSONObject(AMapNaviStep aMapNaviStep){
        JSONObject jsonObject = new JSONObject();
        if(aMapNaviStep==null){return jsonObject;}
        jsonObject.put("chargeLength",aMapNaviStep.getChargeLength());
        //step中的坐标点
        try {
            // These are the step's own points, emitted here on top of the route's coordList.
            List<NaviLatLng> naviLatLngList = aMapNaviStep.getCoords();
            JSONArray jsonArray =new JSONArray();
            for (NaviLatLng naviLatLng : naviLatLngList) {
                jsonArray.add(ToJSONObjectTool.NaviLatLngToJSONObject(naviLatLng));
            }
            jsonObject.put("coords",jsonArray);
        }catch (Exception e){}
        jsonObject.put("endIndex",aMapNaviStep.getEndIndex());
        jsonObject.put("iconType",aMapNaviStep.getIconType());
        jsonObject.put("length",aMapNaviStep.getLength());
        //link集合
        try {
            // Each link is expanded by AMapNaviLinkToJSONObject, which repeats the point
            // conversion at link level.
            List<AMapNaviLink> aMapNaviLinkList = aMapNaviStep.getLinks();
            JSONArray jsonArray = new JSONArray();
            for (AMapNaviLink aMapNaviLink : aMapNaviLinkList) {
                jsonArray.add(ToJSONObjectTool.AMapNaviLinkToJSONObject(aMapNaviLink));
            }
            jsonObject.put("links",jsonArray);
        }catch (Exception e){}
        // startIndex and endIndex are copied unchanged; they are not checked against the length of
        // coords.
        jsonObject.put("startIndex",aMapNaviStep.getStartIndex());
        jsonObject.put("time",aMapNaviStep.getTime());
        jsonObject.put("tollCost",aMapNaviStep.getTollCost());
        jsonObject.put("trafficLightCount",aMapNaviStep.getTrafficLightCount());
        jsonObject.put("trafficLightNumber",aMapNaviStep.getTrafficLightNumber());
        jsonObject.put("isArriveWayPoint",aMapNaviStep.isArriveWayPoint());
        return jsonObject;
    }
    /**
     * The innermost level of the route tree: the link's points go into an array in a try, and its
     * road and traffic fields are flat.
     */
    public static JSONObject AMapNaviLinkToJSONObject(AMapNaviLink aMapNaviLink){
        JSONObject jsonObject =new JSONObject();
        if(aMapNaviLink==null){return jsonObject;}
        //link中的坐标点
        try {
            // If the coordinate list cannot be read, only "coords" is left out; the road fields
            // below are still written.
            List<NaviLatLng> naviLatLngList = aMapNaviLink.getCoords();
            JSONArray jsonArray = new JSONArray();
            for (NaviLatLng naviLatLng : naviLatLngList) {
                jsonArray.add(ToJSONObjectTool.NaviLatLngToJSONObject(naviLatLng));
            }
            jsonObject.put("coords",jsonArray);
        }catch (Exception e){}
        jsonObject.put("length",aMapNaviLink.getLength());
        jsonObject.put("linkType",aMapNaviLink.getLinkType());
        jsonObject.put("roadClass",aMapNaviLink.getRoadClass());
        jsonObject.put("roadName",aMapNaviLink.getRoadName());
        jsonObject.put("roadType",aMapNaviLink.getRoadType());
        jsonObject.put("time",aMapNaviLink.getTime());
        jsonObject.put("trafficLights",aMapNaviLink.getTrafficLights());
        jsonObject.put("trafficStatus",aMapNaviLink.getTrafficStatus());
        return jsonObject;
    }

    /**
     * Flat copy of an incident, with its position as top-level latitude and longitude keys.
     */
    public static JSONObject AMapTrafficIncidentInfoToJSONObject(AMapTrafficIncidentInfo aMapTrafficIncidentInfo){
        JSONObject jsonObject = new JSONObject();
        if(aMapTrafficIncidentInfo==null){return jsonObject;}
        jsonObject.put("latitude",aMapTrafficIncidentInfo.getLatitude());
        jsonObject.put("longitude",aMapTrafficIncidentInfo.getLongitude());
        jsonObject.put("title",aMapTrafficIncidentInfo.getTitle());
        jsonObject.put("type",aMapTrafficIncidentInfo.getType());
        return jsonObject;
    }

    /**
     * Three fields per status; linkIndex relates the status to a link by position, and no check is
     * made against the route's links.
     */
    public static JSONObject AMapTrafficStatusToJSONObject(AMapTrafficStatus aMapTrafficStatus){
        JSONObject jsonObject = new JSONObject();
        if(aMapTrafficStatus==null){return jsonObject;}
        jsonObject.put("length",aMapTrafficStatus.getLength());
        jsonObject.put("linkIndex",aMapTrafficStatus.getLinkIndex());
        jsonObject.put("status",aMapTrafficStatus.getStatus());
        return jsonObject;
    }
}
