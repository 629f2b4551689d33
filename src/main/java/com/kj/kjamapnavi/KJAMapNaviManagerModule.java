/*
 * Bridges the AMap navigation SDK into a uni-app JS module, exposing route calculation, navigation
 * control and path queries as JS methods that each get the AMapNavi instance from the module's
 * context. calculateRoute has to run first: it stores the JS callback and travel type in fields
 * and registers the listener. From then on, every SDK event is wrapped as {type, method, data} by
 * start_showRoute_callback and pushed to that same callback. The other methods act on whatever
 * route state the SDK holds and report failures either through their callback or only to the stack
 * trace.
 */
package com.kj.kjamapnavi;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPoi;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance holds one event callback and one type at a time. A newer calculateRoute call
 * replaces the callback, and also the type when it supplies one, so later events go to the newest
 * caller.
 */
public class KJAMapNaviManagerModule extends UniModule{
	
	//导航监听回调，事件统一转发给 showRoute_callback
		private AMapNaviListener aMapNaviListener =new AMapNaviListener() {
		
		// 导航初始化失败。
		@Override
		public void onInitNaviFailure() {
			// Each listener override only converts its arguments to fastjson values, through
			// ToJSONObjectTool or small inline objects, and hands them to start_showRoute_callback
			// under a fixed method name that the JS side can switch on.
			start_showRoute_callback("onInitNaviFailure",null);
		}
		
		// 导航初始化成功。
		@Override
		public void onInitNaviSuccess() {
			start_showRoute_callback("onInitNaviSuccess",null);
		}

		// 开始导航回调函数。
		@Override
		public void onStartNavi(int type) {
			start_showRoute_callback("onStartNavi",type);
		}

		@Override
		public void onTrafficStatusUpdate() {
			start_showRoute_callback("onTrafficStatusUpdate",null);
		}

	    // 位置变化回调
		@Override
		public void onLocationChange(AMapNaviLocation location) {
			start_showRoute_callback("onLocationChange",
					ToJSONObjectTool.AMapNaviLocationToJSONObject(location));
		}

		
		// 导航播报文字回调
		@Override
		public void onGetNavigationText(int type, String text) {
			JSONObject data = new JSONObject();
			data.put("type", type);
			data.put("text", text);
			start_showRoute_callback("onGetNavigationText",data);
		}

		// The string-only overload reports under "onGetNavigationText_old", so JS can tell it
		// apart from the typed variant that sends {type, text}.
		@Override
		public void onGetNavigationText(String text) {
			start_showRoute_callback("onGetNavigationText_old",text);
		}
		
		@Override
		public void onEndEmulatorNavi() {
			start_showRoute_callback("onEndEmulatorNavi",null);
		}

		@Override
		public void onArriveDestination() {
			start_showRoute_callback("onArriveDestination",null);
		}
		
		// 算路失败回调 errorInfo = 路径规划错误码
		@Override
		public void onCalculateRouteFailure(int errorInfo) {
			// This legacy overload carries a bare error code, while the result-object overload
			// further down reports under "onCalculateRouteFailure", so JS may need to handle both
			// names.
			start_showRoute_callback("onCalculateRouteFailure_old",errorInfo);
		}
		
	    // 当偏航后，开始计算路径回调函数。
		@Override
		public void onReCalculateRouteForYaw() {
			start_showRoute_callback("onReCalculateRouteForYaw",null);
		}

		// 交通拥堵后，重新计算路线回调函数。
		@Override
		public void onReCalculateRouteForTrafficJam() {
			start_showRoute_callback("onReCalculateRouteForTrafficJam",null);
		}

		// 到达途径地的回调函数。
		@Override
		public void onArrivedWayPoint(int wayID) {
			start_showRoute_callback("onArrivedWayPoint",wayID);
		}

		@Override
		public void onGpsOpenStatus(boolean enabled) {
			start_showRoute_callback("onGpsOpenStatus",enabled);
		}

		@Override
		public void onNaviInfoUpdate(NaviInfo naviInfo) {
			start_showRoute_callback("onNaviInfoUpdate",
					ToJSONObjectTool.NaviInfoToJSONObject(naviInfo));
		}

		@Override
		public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
			JSONArray data = new JSONArray();
			// Each camera is converted separately and kept in SDK order, so JS receives an array
			// with one object per camera.
			for(AMapNaviCameraInfo item:aMapNaviCameraInfos) {
				data.add(ToJSONObjectTool.AMapNaviCameraInfoToJSONObject(item));
			}
			start_showRoute_callback("updateCameraInfo",data);
		}

		@Override
		public void updateIntervalCameraInfo(AMapNaviCameraInfo startCameraInfo, AMapNaviCameraInfo endCameraInfo, int status) {
			// Both ends of the interval camera section are sent in one object together with the
			// SDK status code.
			JSONObject data = new JSONObject();
			data.put("startCameraInfo", ToJSONObjectTool.AMapNaviCameraInfoToJSONObject(startCameraInfo));
			data.put("endCameraInfo", ToJSONObjectTool.AMapNaviCameraInfoToJSONObject(endCameraInfo));
			data.put("status", status);
			start_showRoute_callback("updateIntervalCameraInfo",data);
		}

		@Override
		public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
			JSONArray data = new JSONArray();
			for(AMapServiceAreaInfo item:amapServiceAreaInfos) {
				data.add(ToJSONObjectTool.AMapServiceAreaInfoToJSONObject(item));
			}
			start_showRoute_callback("onServiceAreaUpdate",data);
		}

		@Override
		public void showCross(AMapNaviCross aMapNaviCross) {
		}
	    // 隐藏路口放大图的回调函数。
		@Override
		public void hideCross() {
			start_showRoute_callback("hideCross",null);
		}

		@Override
		public void showModeCross(AMapModelCross aMapModelCross) {
		}
		// 关闭路口模型的回调函数。
		@Override
		public void hideModeCross() {
			start_showRoute_callback("hideModeCross",null);
		}

		@Override
		public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {
		}

		// 显示车道线信息回调。
		@Override
		public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
			start_showRoute_callback("showLaneInfo",
					ToJSONObjectTool.AMapLaneInfoToJSONObject(aMapLaneInfo));
		}
		
		@Override
		public void hideLaneInfo() {
			start_showRoute_callback("hideLaneInfo",null);
		}
		
		// 旧版算路成功回调，routeIds 为路线id
		@Override
		public void onCalculateRouteSuccess(int[] routeIds) {
			// The route id array is passed unchanged as the data value rather than converted
			// element by element.
			start_showRoute_callback("onCalculateRouteSuccess_old",routeIds);
		}

		@Override
		public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
			
		}

		@Override
		public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
			JSONObject data = new JSONObject();
			// Only distance and time are copied out of the statistics object.
			data.put("aimlessModeDistance", aimLessModeStat.getAimlessModeDistance());
			data.put("aimlessModeTime", aimLessModeStat.getAimlessModeTime());
			start_showRoute_callback("updateAimlessModeStatistics",data);
		}


	    // 平行路切换提示回调函数。
		@Override
		public void notifyParallelRoad(int parallelRoadType) {
			start_showRoute_callback("notifyParallelRoad",parallelRoadType);
		}

		// The array overload and the single-item overload below use the same method name, so JS
		// must check whether data is an array or an object.
		@Override
		public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
			JSONArray data = new JSONArray();
			for(AMapNaviTrafficFacilityInfo item:aMapNaviTrafficFacilityInfos) {
				data.add(ToJSONObjectTool.AMapNaviTrafficFacilityInfoToJSONObject(item));
			}
			start_showRoute_callback("OnUpdateTrafficFacility",data);
		}
	    // 更新交通设施信息回调。
		@Override
		public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
			start_showRoute_callback("OnUpdateTrafficFacility",
					ToJSONObjectTool.AMapNaviTrafficFacilityInfoToJSONObject(aMapNaviTrafficFacilityInfo));
		}
		
		@Override
		public void onPlayRing(int type) {
			start_showRoute_callback("onPlayRing",type);
		}
		
	    // 算路成功回调
		@Override
		public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
			start_showRoute_callback("onCalculateRouteSuccess",
					ToJSONObjectTool.AMapCalcRouteResultToJSONObject(result));
		}
		// 路径规划失败的回调函数
		@Override
		public void onCalculateRouteFailure(AMapCalcRouteResult result) {
			start_showRoute_callback("onCalculateRouteFailure",
					ToJSONObjectTool.AMapCalcRouteResultToJSONObject(result));
		}

		// 导航路线提醒回调
		@Override
		public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
			start_showRoute_callback("onNaviRouteNotify",
					ToJSONObjectTool.AMapNaviRouteNotifyDataToJSONObject(aMapNaviRouteNotifyData));
		}
		// GPS 信号弱的提示
		@Override
		public void onGpsSignalWeak(boolean weak) {
			start_showRoute_callback("onGpsSignalWeak",weak);
		}
	};
	
	//将JSONObject 转换成 NaviPoi
	private NaviPoi JSONObjectToNaviPoi(JSONObject map_naviPoi) {
		
		// Each field is read only when its key exists, so an absent name or poiId stays null and
		// absent coordinates fall back to 0. For example,
		// {"name":"A","latitude":39.9,"longitude":116.4} yields a NaviPoi named "A" at (39.9,
		// 116.4) with a null poiId and no direction, while {} yields an unnamed point at (0, 0).
		String name = null;
		if (map_naviPoi.containsKey("name")) {
			name=map_naviPoi.getString("name");
		}
		
		double latitude=0;
		if (map_naviPoi.containsKey("latitude")) {
			latitude=map_naviPoi.getDoubleValue("latitude");
		}
		double longitude=0;
		if (map_naviPoi.containsKey("longitude")) {
			longitude=map_naviPoi.getDoubleValue("longitude");
		}
		
		String poiId = null;
		if (map_naviPoi.containsKey("poiId")) {
			poiId=map_naviPoi.getString("poiId");
		}
		
		NaviPoi naviPoi = new NaviPoi(name, new LatLng(latitude,longitude), poiId);
		
		// Direction is applied after construction because the constructor used here takes none.
		// Without the key, the NaviPoi keeps its own default.
		if (map_naviPoi.containsKey("direction")) {
			naviPoi.setDirection(map_naviPoi.getFloatValue("direction"));
		}
		return naviPoi;
	}
	
	
	/**
	 * Set by calculateRoute and read by every listener event. It stays null until the first
	 * calculateRoute call, so earlier events are dropped.
	 */
	UniJSCallback showRoute_callback;
	/**
	 * Travel type string from the last calculateRoute options that contained "type", echoed in
	 * every event. It is null if no call has supplied one.
	 */
	String type;
	
	/**
	 * Runs on the UI thread. The callback first receives {result} or {error} and is kept alive, so
	 * the same function later receives listener events.
	 */
	@UniJSMethod(uiThread = true)
	public void calculateRoute(JSONObject options,UniJSCallback callback) {
		// Stored before anything can fail, so even a call that throws or lacks "type" redirects
		// future events to this callback.
		showRoute_callback = callback;
		boolean success = false;
		Context context = mUniSDKInstance.getContext();
		try {
			// Mode and voice options are applied to the SDK instance before the listener is added
			// and before any route is calculated.
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			if (options.containsKey("multipleRouteNaviMode")) {
				mAMapNavi.setMultipleRouteNaviMode(options.getBoolean("multipleRouteNaviMode"));
			}
			if (options.containsKey("isUseInternalTTS")) {
				mAMapNavi.setUseInnerVoice(options.getBoolean("isUseInternalTTS"),true);
			}
			//增加导航监听回调
			mAMapNavi.addAMapNaviListener(aMapNaviListener);
			
			//判断type
			if (options.containsKey("type")) {
				// Without "type", no route is calculated and no immediate reply is sent, although
				// the callback and listener are already in place.
				type = options.getString("type");
				//起点
				NaviPoi startPoint = null;
				if (options.containsKey("start")) {
					startPoint = JSONObjectToNaviPoi((JSONObject)options.get("start"));
				}
				//终点
				NaviPoi endPoint = null;
				if (options.containsKey("end")) {
					endPoint = JSONObjectToNaviPoi((JSONObject)options.get("end"));
				}
				//途经点
				List<NaviPoi> wayPoints = null;
				if (options.containsKey("ways")) {
					JSONArray jsonArray = (JSONArray) options.get("ways");
					wayPoints = new ArrayList<NaviPoi>();
					// The raw cast lets each element be read as a JSONObject. An element that is
					// not an object throws ClassCastException, which the catch below reports as
					// {error}.
					for(JSONObject item:(Iterable<JSONObject>)(Iterable)jsonArray) {
						wayPoints.add(JSONObjectToNaviPoi(item));
					}
				}
				
				//步行、骑行 路线计算策略
				TravelStrategy travelStrategy = TravelStrategy.SINGLE;
				if (options.containsKey("strategy")) {
					// Only 1000 and 1001 are recognised; any other number, or a missing key, keeps
					// SINGLE. This strategy is used only by walk and ride.
					int strategy = options.getIntValue("strategy");
					if (strategy == 1000) {
						travelStrategy = TravelStrategy.SINGLE;
					}else if (strategy == 1001) {
						travelStrategy = TravelStrategy.MULTIPLE;
					}
				}
				
				//type为驾车时
				if (type.equals("drive")) {
					//驾车 路线计算策略
					int drive_strategy = 0;
					// Driving uses its own integer strategy, which is 0 when "drivingStrategy" is
					// absent and is passed straight to the SDK.
					if (options.containsKey("drivingStrategy")) {
						 drive_strategy = options.getIntValue("drivingStrategy");
					}
					
					// The drive call takes the end point before the way points, while walk and
					// ride below take the way points before the end point.
					success = mAMapNavi.calculateDriveRoute(startPoint, endPoint, wayPoints,drive_strategy);
					
				}else if (type.equals("walk")) {
					//开始计算
					success = mAMapNavi.calculateWalkRoute(startPoint, wayPoints, endPoint,travelStrategy);
				}else if (type.equals("ride")) {
					//开始计算
					success = mAMapNavi.calculateRideRoute(startPoint, wayPoints, endPoint,travelStrategy);
				}

				// 回调
				if (null != callback) {
					// result is false when type matches none of "drive", "walk" or "ride", because
					// success keeps its initial value. Calculation outcomes then arrive as
					// onCalculateRouteSuccess or onCalculateRouteFailure events on this same
					// callback.
					JSONObject data = new JSONObject();
					data.put("result", success);
					
					callback.invokeAndKeepAlive(data);
				}	
			}
						
		} catch (Exception e) {
			// Any exception, including a failed cast of start, end or ways, is reported as {error}
			// with the exception's localized message instead of {result}.
			e.printStackTrace();
			
			// 回调
			if (null != callback) {
				JSONObject data = new JSONObject();
				data.put("error", e.getLocalizedMessage());
				
				callback.invokeAndKeepAlive(data);
			}
		}
	}
	
	/**
	 * Emulator speed is set before starting so that it applies to the run. Without "naviType" only
	 * the speed changes and navigation does not start. Only AMapException is caught, so any other
	 * exception leaves this method.
	 */
	@UniJSMethod(uiThread = true)
	public void startNavi(JSONObject options) {
		
		Context context = mUniSDKInstance.getContext();
		try {
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			if (options.containsKey("emulatorNaviSpeed")) {
				mAMapNavi.setEmulatorNaviSpeed(options.getIntValue("emulatorNaviSpeed"));
			}
			if (options.containsKey("naviType")) {
				mAMapNavi.startNavi(options.getIntValue("naviType"));
			}			
		} catch (AMapException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * stopNavi, pauseNavi and resumeNavi ignore their options and take no callback, so failures
	 * appear only in the stack trace.
	 */
	@UniJSMethod(uiThread = true)
	public void stopNavi(JSONObject options) {
		
		Context context = mUniSDKInstance.getContext();
		try {
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			mAMapNavi.stopNavi();			
		} catch (AMapException e) {
			e.printStackTrace();
		}		
	}
	
	@UniJSMethod(uiThread = true)
	public void pauseNavi(JSONObject options) {
		
		Context context = mUniSDKInstance.getContext();
		try {
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			mAMapNavi.pauseNavi();
		} catch (AMapException e) {
			e.printStackTrace();
		}		
	}

	@UniJSMethod(uiThread = true)
	public void resumeNavi(JSONObject options) {
		
		Context context = mUniSDKInstance.getContext();
		try {
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			mAMapNavi.resumeNavi();
		} catch (AMapException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * Does nothing until calculateRoute has stored a callback. The envelope always has the keys
	 * type, method and data, where data may be null, a primitive, an array or a converted object
	 * depending on the event.
	 */
	private void start_showRoute_callback(String method,Object data) {
		if (null != showRoute_callback) {
			JSONObject res = new JSONObject();
			
			res.put("type", type);
			res.put("method", method);
			res.put("data", data);
			// invokeAndKeepAlive keeps the JS function callable, so the stream of events can keep
			// arriving on it.
			showRoute_callback.invokeAndKeepAlive(res);
		}	
	}
	
	
	/**
	 * Replies with the SDK's current main path converted by ToJSONObjectTool, or with {error} if
	 * anything throws.
	 */
	@UniJSMethod(uiThread = true)
	public void getNaviPath(JSONObject options,UniJSCallback callback) {
		try {
			Context context = mUniSDKInstance.getContext();
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			AMapNaviPath naviPath = mAMapNavi.getNaviPath();
			if (callback != null) {
				callback.invokeAndKeepAlive(ToJSONObjectTool.AMapNaviPathToJSONObject(naviPath));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// 回调
			if (null != callback) {
				JSONObject data = new JSONObject();
				data.put("error", e.getLocalizedMessage());

				callback.invokeAndKeepAlive(data);
			}
		}
	}

	@UniJSMethod(uiThread = true)
	public void getNaviPaths(JSONObject options,UniJSCallback callback) {
		try {
			Context context = mUniSDKInstance.getContext();
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			HashMap<Integer, AMapNaviPath> naviPaths = mAMapNavi.getNaviPaths();
			JSONObject data = new JSONObject();
			// Integer path ids become string keys because JSON object keys are strings, so a map
			// {1: path} is sent as {"1": {...}}.
			for(Integer key:naviPaths.keySet()) {
				JSONObject item = ToJSONObjectTool.AMapNaviPathToJSONObject(naviPaths.get(key));
				data.put(String.valueOf(key),item);
			}
			if (callback != null) {
				callback.invokeAndKeepAlive(data);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// 回调
			if (null != callback) {
				JSONObject data = new JSONObject();
				data.put("error", e.getLocalizedMessage());

				callback.invokeAndKeepAlive(data);
			}
		}
	}

	/**
	 * pathID arrives as a string and is parsed to a long, so "12" becomes 12L. A missing or
	 * non-numeric value makes parseLong throw NumberFormatException, which is only printed; no
	 * reply is sent because this method has no callback.
	 */
	@UniJSMethod(uiThread = true)
	public void selectMainPathID(JSONObject options) {
		try {
			String pathID = options.getString("pathID");
			Context context = mUniSDKInstance.getContext();
			AMapNavi mAMapNavi = AMapNavi.getInstance(context);
			mAMapNavi.selectMainPathID(Long.parseLong(pathID));

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
}
