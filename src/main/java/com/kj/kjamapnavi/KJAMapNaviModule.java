/*
 * Bridges uni-app JavaScript calls to the AMap navigation page. showRoute turns a JSON request
 * into start, way and end Poi objects, a travel mode, a page type and optional settings, then
 * opens the route activity using the stored Application. Every later navigation event goes through
 * start_showRoute_callback to the one stored JS callback as {method, data}, so a newer showRoute
 * call takes over events from an older one. The two privacy methods only forward consent flags to
 * NaviSetting. The application field is read from the CallBack singleton, which
 * KJAMapNavi_AppProxy fills when the app is created.
 */
package com.kj.kjamapnavi;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.List;

public class KJAMapNaviModule extends UniModule {

    /**
     * Read once when the module instance is built, so KJAMapNavi_AppProxy.onCreate has to have
     * stored the Application first. It is the context for showRouteActivity and for the
     * AmapNaviParams setters that take a context.
     */
    Application application = CallBack.getInstance().application;
    /**
     * Callback of the latest showRoute call, shared by iNaviInfoCallback and the error path of
     * showRoute. It stays null until showRoute runs, and events are dropped while it is null.
     */
    UniJSCallback showRoute_callback;

    //隐私合规
    //1）设置"是否包含高德SDK隐私协议"为true
    //2）"是否已经弹框征得用户同意"的实际结果
    @UniJSMethod(uiThread = true)
    public void updatePrivacyShow(JSONObject jsonObject) {
        // Both flags default to true when their key is absent. A present key must hold a JSON
        // boolean: another type fails the cast, and null fails the unboxing. Nothing here catches
        // that exception, so it leaves the method.
        boolean isContains = true;
        if (jsonObject.containsKey("isContains")) {
            isContains = (Boolean) jsonObject.get("isContains");
        }
        boolean isShow = true;
        if (jsonObject.containsKey("isShow")) {
            isShow = (Boolean) jsonObject.get("isShow");
        }
        // The context comes from the uni SDK instance, not from the application field.
        NaviSetting.updatePrivacyShow(mUniSDKInstance.getContext(), isContains, isShow);
    }
    //1）"用户是否已经同意最新的隐私安全协议"的实际结果
    @UniJSMethod(uiThread = true)
    public void updatePrivacyAgree(JSONObject jsonObject) {
        // An absent key counts as agreed (true). A present key follows the same boolean cast rule
        // as updatePrivacyShow.
        boolean isAgree = true;
        if (jsonObject.containsKey("isAgree")) {
            isAgree = (Boolean) jsonObject.get("isAgree");
        }
        NaviSetting.updatePrivacyAgree(mUniSDKInstance.getContext(), isAgree);
    }

    /**
     * Listener handed to showRouteActivity. Each event is forwarded with its event name and its
     * argument unchanged. Events that have no argument send null data. The three view getters
     * return null, so no custom views are supplied.
     */
    private INaviInfoCallback iNaviInfoCallback = new INaviInfoCallback() {
        /**
         * 初始化导航失败回调。
         */
        public void onInitNaviFailure() {
            start_showRoute_callback("onInitNaviFailure", null);
        }

        /**
         * 导航播报信息回调。
         */
        public void onGetNavigationText(String text) {
            start_showRoute_callback("onGetNavigationText", text);
        }

        /**
         * 定位信息变更时的回调。
         */
        public void onLocationChange(AMapNaviLocation location) {
            // Only the location is converted to a JSONObject first. The other payloads are a
            // primitive, an int array or null, placed as they are.
            start_showRoute_callback("onLocationChange", ToJSONObjectTool.AMapNaviLocationToJSONObject(location));
        }

        /**
         * 导航到达目的地时的回调。
         */
        public void onArriveDestination(boolean isEmulatorNavi) {
            start_showRoute_callback("onArriveDestination", isEmulatorNavi);
        }

        /**
         * 启动导航后回调函数。
         */
        public void onStartNavi(int type) {
            start_showRoute_callback("onStartNavi", type);
        }

        /**
         * 算路成功回调。
         */
        public void onCalculateRouteSuccess(int[] ids) {
            start_showRoute_callback("onCalculateRouteSuccess", ids);
        }

        /**
         * 算路失败回调。
         */
        public void onCalculateRouteFailure(int errorInfo) {
            start_showRoute_callback("onCalculateRouteFailure", errorInfo);
        }

        /**
         * 停止语音回调。
         */
        public void onStopSpeaking() {
            start_showRoute_callback("onStopSpeaking", null);
        }

        /**
         * 重新计算路线回调。
         */
        public void onReCalculateRoute(int type) {
            start_showRoute_callback("onReCalculateRoute", type);
        }

        /**
         * 退出导航页面回调。
         */
        public void onExitPage(int pageType) {
            start_showRoute_callback("onExitPage", pageType);
        }

        /**
         * 路线规划策略变更回调。
         */
        public void onStrategyChanged(int strategy) {
            start_showRoute_callback("onStrategyChanged", strategy);
        }

        /**
         * 到达途经点回调。
         */
        public void onArrivedWayPoint(int index) {
            start_showRoute_callback("onArrivedWayPoint", index);
        }

        /**
         * 地图类型变化回调方法
         */
        @Override
        public void onMapTypeChanged(int mapTypeCode) {
            start_showRoute_callback("onMapTypeChanged", mapTypeCode);
        }

        /**
         * 视图方向变化回调
         * */
        @Override
        public void onNaviDirectionChanged(int naviMode) {
            start_showRoute_callback("onNaviDirectionChanged", naviMode);
        }

        /**
         * 日夜间模式回调
         * */
        @Override
        public void onDayAndNightModeChanged(int mode) {
            start_showRoute_callback("onDayAndNightModeChanged", mode);
        }

        /**
         * 播报模式回调
         * */
        @Override
        public void onBroadcastModeChanged(int broadcastMode) {
            start_showRoute_callback("onBroadcastModeChanged", broadcastMode);
        }

        /**
         * 界面缩放级别自动改变回调方法
         * */
        @Override
        public void onScaleAutoChanged(boolean autoScaleMode) {
            start_showRoute_callback("onScaleAutoChanged", autoScaleMode);
        }

        /**
         * 用来设置主动获取自定义导航界面view。
         */
        public View getCustomNaviView() {
            return null;
        }

        /**
         * 用来设置主动获取自定义下一路口dashBoardView。
         */
        public View getCustomMiddleView() {
            return null;
        }

        /**
         * 主动获取自定义导航bottomBarView。
         */
        public View getCustomNaviBottomView() {
            return null;
        }
    };

    /**
     * Reads all four keys without checks. A missing latitude or longitude gives a null Double, and
     * unboxing it throws NullPointerException. A missing name or poiId just passes null. Example:
     * {"name":"A","latitude":30.0,"longitude":120.0,"poiId":"p1"} gives Poi("A", LatLng(30.0,
     * 120.0), "p1").
     */
    private Poi JSONObjectToPoi(JSONObject jsonObject) {
        String name = jsonObject.getString("name");
        double latitude = jsonObject.getDouble("latitude");
        double longitude = jsonObject.getDouble("longitude");
        String poiId = jsonObject.getString("poiId");
        return new Poi(name, new LatLng(latitude, longitude), poiId);
    }

    @UniJSMethod(uiThread = true)
    public void showRoute(JSONObject jsonObject, UniJSCallback uniJSCallback) {
        // Stored before any parsing, so that parse errors in the catch block and all later page
        // events reach this callback. It replaces the callback of any earlier call.
        showRoute_callback = uniJSCallback;
        try {
            //起点
            Poi start = null;
            // Without a "start" key, the start point passed on is null. A present value must be a
            // JSON object, or the cast throws and is caught below.
            if (jsonObject.containsKey("start")) {
                JSONObject startjsonObject = (JSONObject) jsonObject.get("start");
                start = JSONObjectToPoi(startjsonObject);
            }
            //途经点
            List<Poi> waysList = null;
            // Without "ways", the list stays null rather than empty. With "ways", points are added
            // in array order. Each element is cast to JSONObject through the raw Iterable, so a
            // non-object element throws ClassCastException, which is caught below.
            if (jsonObject.containsKey("ways")) {
                waysList = new ArrayList<>();
                JSONArray jsonArray = (JSONArray) jsonObject.get("ways");
                for (JSONObject obj : (Iterable<JSONObject>) (Iterable) jsonArray) {
                    Poi way = JSONObjectToPoi(obj);
                    waysList.add(way);
                }
            }
            //终点
            Poi end = null;
            if (jsonObject.containsKey("end")) {
                JSONObject endjsonObject = (JSONObject) jsonObject.get("end");
                end = JSONObjectToPoi(endjsonObject);
            }
            //导航类型
            AmapNaviType naviType = AmapNaviType.DRIVER;
            // Codes 0 to 3 map to DRIVER, WALK, RIDE and MOTORCYCLE. A missing key or any other
            // code keeps DRIVER. Example: naviType 1 gives WALK, and naviType 7 stays DRIVER.
            if (jsonObject.containsKey("naviType")) {
                int type = jsonObject.getIntValue("naviType");
                if (type == 0) {
                    naviType = AmapNaviType.DRIVER;
                } else if (type == 1) {
                    naviType = AmapNaviType.WALK;
                } else if (type == 2) {
                    naviType = AmapNaviType.RIDE;
                } else if (type == 3) {
                    naviType = AmapNaviType.MOTORCYCLE;
                }
            }
            //导航页类型
            AmapPageType pageType = AmapPageType.NAVI;
            // Only code 0 selects ROUTE. Code 1, any other code or a missing key leaves NAVI.
            if (jsonObject.containsKey("pageType")) {
                int type = jsonObject.getIntValue("pageType");
                if (type == 0) {
                    pageType = AmapPageType.ROUTE;
                } else if (type == 1) {
                    pageType = AmapPageType.NAVI;
                }
            }
            //创建 AmapNaviParams
            AmapNaviParams params = new AmapNaviParams(start, waysList, end, naviType, pageType);
            // Options are applied after the params are built and before the page opens. Any
            // exception they throw is reported by the catch below.
            setAmapNaviParams(params, jsonObject);
            // Opens the page with the Application from CallBack and the shared listener, so later
            // events flow through start_showRoute_callback.
            AmapNaviPage.getInstance().showRouteActivity(application, params, iNaviInfoCallback);
        } catch (Exception e) {
            // Any exception from parsing or launching is sent as {"error": message}, and the
            // callback is kept alive for later use. The message may be null. If JS passed no
            // callback, the error is dropped.
            if (showRoute_callback != null) {
                JSONObject error = new JSONObject();
                error.put("error", e.getLocalizedMessage());
                showRoute_callback.invokeAndKeepAlive(error);
            }
        }
    }

    /**
     * 退出导航
     */
    @UniJSMethod(uiThread = true)
    public void exitRoute() {
        try {
            // Any exception from exitRouteActivity is discarded, and nothing is reported to JS.
            AmapNaviPage.getInstance().exitRouteActivity();
        } catch (Exception e) {
        }
    }

    /**
     * Each option is set only when its key exists, so absent keys keep the AmapNaviParams
     * defaults. Getters differ: getIntValue accepts numeric values and convertible strings, while
     * the (Integer) and (Boolean) casts need an exact JSON integer or boolean. For example,
     * "dayAndNightMode": "1" throws ClassCastException, but "broadcastMode": "1" gives 1.
     * Exceptions propagate to the catch in showRoute.
     */
    private void setAmapNaviParams(AmapNaviParams params, JSONObject jsonObject) {
        if (jsonObject.containsKey("broadcastMode")) {
            int broadcastMode = jsonObject.getIntValue("broadcastMode");
            //设置播报模式
            params.setBroadcastMode(application, broadcastMode);
        }

        if (jsonObject.containsKey("carDirectionMod")) {
            // The JS key is read as spelled here, "carDirectionMod".
            int carDirectionMode = jsonObject.getIntValue("carDirectionMod");
            //设置车头方向
            params.setCarDirectionMode(application, carDirectionMode);
        }

        if (jsonObject.containsKey("carInfo")) {
            // The value must be a JSON object, or the cast throws.
            AMapCarInfo carInfo = JSONObjectToAMapCarInfo((JSONObject) jsonObject.get("carInfo"));
            //设置车辆信息
            params.setCarInfo(carInfo);
        }

        if (jsonObject.containsKey("dayAndNightMode")) {
            int dayAndNightMode = (Integer) jsonObject.get("dayAndNightMode");
            //设置"日夜间模式"
            params.setDayAndNightMode(application, dayAndNightMode);
        }

        if (jsonObject.containsKey("needCalculateRouteWhenPresent")) {
            boolean needCalculateRouteWhenPresent = (Boolean) jsonObject.get("needCalculateRouteWhenPresent");
            //设置进入"导航页面之前是否需要进行算路"
            params.setNeedCalculateRouteWhenPresent(needCalculateRouteWhenPresent);
        }

        if (jsonObject.containsKey("needDestroyDriveManagerInstanceWhenNaviExit")) {
            boolean needDestroyDriveManagerInstanceWhenNaviExit = (Boolean) jsonObject.get("needDestroyDriveManagerInstanceWhenNaviExit");
            //设置退出"导航页面是否销毁AMapNavi单例"
            params.setNeedDestroyDriveManagerInstanceWhenNaviExit(needDestroyDriveManagerInstanceWhenNaviExit);
        }

        if (jsonObject.containsKey("routeStrategy")) {
            int routeStrategy = (Integer) jsonObject.get("routeStrategy");
            //设置路线规划的策略
            params.setRouteStrategy(routeStrategy);
        }

        if (jsonObject.containsKey("scaleAutoChangeEnable")) {
            boolean scaleAutoChangeEnable = (Boolean) jsonObject.get("scaleAutoChangeEnable");
            //设置地图是否进行自动缩放
            params.setScaleAutoChangeEnable(application, scaleAutoChangeEnable);
        }

        if (jsonObject.containsKey("secondActionVisible")) {
            boolean secondActionVisible = (Boolean) jsonObject.get("secondActionVisible");
            //设置下下个路口转向信息是否展示
            params.setSecondActionVisible(secondActionVisible);
        }

        if (jsonObject.containsKey("showCrossImage")) {
            boolean showCrossImage = (Boolean) jsonObject.get("showCrossImage");
            //设置进入导航页时,是否展示路口放大图
            params.setShowCrossImage(showCrossImage);
        }

        if (jsonObject.containsKey("showExitNaviDialog")) {
            boolean showExitNaviDialog = (Boolean) jsonObject.get("showExitNaviDialog");
            //设置退出导航页时,是否弹出"退出导航"的dialog
            params.setShowExitNaviDialog(showExitNaviDialog);
        }

        if (jsonObject.containsKey("showRouteStrategyPreferenceView")) {
            boolean showRouteStrategyPreferenceView = (Boolean) jsonObject.get("showRouteStrategyPreferenceView");
            //设置"是否展示导航页"的路线偏好
            params.setShowRouteStrategyPreferenceView(showRouteStrategyPreferenceView);
        }

        if (jsonObject.containsKey("showVoiceSetings")) {
            boolean showVoiceSetings = (Boolean) jsonObject.get("showVoiceSetings");
            //设置进入"导航页面是否展示声音设置按钮"
            params.setShowVoiceSetings(showVoiceSetings);
        }

        if (jsonObject.containsKey("theme")) {
            // Codes map as 0 to BLUE, 1 to WHITE and 2 to BLACK. Any other integer also falls back
            // to BLACK. Example: theme 5 gives BLACK.
            int theme = (Integer) jsonObject.get("theme");
            //设置UI的主题
            AmapNaviTheme amapNaviTheme = AmapNaviTheme.BLACK;
            if (theme == 0){
                amapNaviTheme = AmapNaviTheme.BLUE;
            }else if (theme == 1){
                amapNaviTheme = AmapNaviTheme.WHITE;
            }else if (theme == 2){
                amapNaviTheme = AmapNaviTheme.BLACK;
            }
            params.setTheme(amapNaviTheme);
        }

        if (jsonObject.containsKey("trafficEnabled")) {
            boolean trafficEnabled = (Boolean) jsonObject.get("trafficEnabled");
            //设置路况开关是否开启
            params.setTrafficEnabled(trafficEnabled);
        }

        if (jsonObject.containsKey("isUseInternalTTS")) {
            // The JS key isUseInternalTTS controls setUseInnerVoice.
            boolean isUseInternalTTS = (Boolean) jsonObject.get("isUseInternalTTS");
            //设置是否使用内置语音播报
            params.setUseInnerVoice(isUseInternalTTS);
        }
    }

    /**
     * Fills only the fields whose keys are present, leaving the rest at AMapCarInfo defaults.
     * Sizes, weights, axis and type are passed as strings through getString, so a JSON number such
     * as 2.5 arrives as "2.5". motorcycleCC uses getIntValue. restriction and vehicleLoadSwitch
     * use getBooleanValue, which gives false for a null value.
     */
    private AMapCarInfo JSONObjectToAMapCarInfo(JSONObject jsonObject) {
        AMapCarInfo carInfo = new AMapCarInfo();
        if (jsonObject.containsKey("carNumber")) {
            String carNumber = jsonObject.getString("carNumber");
            carInfo.setCarNumber(carNumber);
        }

        if (jsonObject.containsKey("carType")) {
            String carType = jsonObject.getString("carType");
            carInfo.setCarType(carType);
        }

        if (jsonObject.containsKey("motorcycleCC")) {
            int motorcycleCC = jsonObject.getIntValue("motorcycleCC");
            carInfo.setMotorcycleCC(motorcycleCC);
        }

        if (jsonObject.containsKey("restriction")) {
            boolean restriction = jsonObject.getBooleanValue("restriction");
            carInfo.setRestriction(restriction);
        }

        if (jsonObject.containsKey("vehicleAxis")) {
            String vehicleAxis = jsonObject.getString("vehicleAxis");
            carInfo.setVehicleAxis(vehicleAxis);
        }

        if (jsonObject.containsKey("vehicleHeight")) {
            String vehicleHeight = jsonObject.getString("vehicleHeight");
            carInfo.setVehicleHeight(vehicleHeight);
        }

        if (jsonObject.containsKey("vehicleLength")) {
            String vehicleLength = jsonObject.getString("vehicleLength");
            carInfo.setVehicleLength(vehicleLength);
        }

        if (jsonObject.containsKey("vehicleLoad")) {
            String vehicleLoad = jsonObject.getString("vehicleLoad");
            carInfo.setVehicleLoad(vehicleLoad);
        }

        if (jsonObject.containsKey("vehicleLoadSwitch")) {
            boolean vehicleLoadSwitch = jsonObject.getBooleanValue("vehicleLoadSwitch");
            carInfo.setVehicleLoadSwitch(vehicleLoadSwitch);
        }

        if (jsonObject.containsKey("vehicleSize")) {
            String vehicleSize = jsonObject.getString("vehicleSize");
            carInfo.setVehicleSize(vehicleSize);
        }

        if (jsonObject.containsKey("vehicleWeight")) {
            String vehicleWeight = jsonObject.getString("vehicleWeight");
            carInfo.setVehicleWeight(vehicleWeight);
        }

        if (jsonObject.containsKey("vehicleWidth")) {
            String vehicleWidth = jsonObject.getString("vehicleWidth");
            carInfo.setVehicleWidth(vehicleWidth);
        }

        return carInfo;
    }

    /**
     * Single exit for all navigation events. It does nothing until showRoute has stored a
     * callback. invokeAndKeepAlive keeps the JS callback usable, so one showRoute call can receive
     * many events, for example {"method":"onArrivedWayPoint","data":0}.
     */
    private void start_showRoute_callback(String method, Object data) {
        if (showRoute_callback != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("method", method);
            jsonObject.put("data", data);
            showRoute_callback.invokeAndKeepAlive(jsonObject);
        }
    }
}
