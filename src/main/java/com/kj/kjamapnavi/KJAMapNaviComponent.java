/*
 * Hosts a full-screen AMap navigation view inside a uni-app component and relays the view's events
 * to script. The framework first builds the FrameLayout host, which records the context. Script
 * then calls init, which stops any running navigation, builds the view once from the option map
 * through getAMapNaviViewOptions and adds it to the host. The listener turns each view event into
 * a JSON message sent through the callback saved by the latest init. Activity pause, resume and
 * destroy, and component destroy, are passed on to the view, and failures such as there being no
 * view yet are swallowed.
 */
package com.kj.kjamapnavi;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.MapStyle;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;

public class KJAMapNaviComponent extends UniComponent<FrameLayout> {
    /**
     * Context from initComponentHostView; init and onActivityDestroy pass it to
     * AMapNavi.getInstance, and init passes it to the view constructor.
     */
    Context mContext ;
    /**
     * Null until an init gets past view creation; the lifecycle methods rely on their try blocks
     * while it is null.
     */
    AMapNaviView mAMapNaviView;
    /**
     * Label echoed as "type" in every event message; it keeps its last value when an init omits
     * the key.
     */
    String type;
    /**
     * Callback of the most recent init, reused for all later view events and kept alive after each
     * call.
     */
    UniJSCallback init_callback;
    public KJAMapNaviComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        // Kept for init, which builds the navigation view from this context, so init needs the
        // host view to exist first.
        mContext = context;
        return new FrameLayout(context);
    }


    @UniJSMethod()
    public void init(JSONObject options,UniJSCallback callback){
        // Saved before any step that can fail, so each init redirects events to its own callback,
        // even when the view already exists.
        init_callback = callback;
        if(options.containsKey("type")){
            type = options.getString("type");
        }

        // This first stop sits in its own try, so a failure here is ignored; the second stop
        // below, if it throws, skips view creation and is reported through the callback.
        try {

            AMapNavi.getInstance(mContext).stopNavi();
        }catch (Exception e){

        }


        try {
            AMapNavi.getInstance(mContext).stopNavi();

            // The view is built only once: a later init with the view present still stops
            // navigation and redirects events, but its display options are not applied.
            if(mAMapNaviView == null){
                // Options are read first, so an init that fails on them leaves no view behind.
                AMapNaviViewOptions viewOptions = getAMapNaviViewOptions(options);
                mAMapNaviView = new AMapNaviView(mContext);
                // No saved state exists here, so null is passed.
                mAMapNaviView.onCreate(null);
                mAMapNaviView.setAMapNaviViewListener(aMapNaviViewListener);

                mAMapNaviView.setViewOptions(viewOptions);


                if(options.containsKey("carOverlayVisible")){
                    mAMapNaviView.setCarOverlayVisible(options.getBoolean("carOverlayVisible"));
                }

                if(options.containsKey("naviMode")){
                    mAMapNaviView.setNaviMode(options.getIntValue("naviMode"));
                }

                if(options.containsKey("showMode")){
                    mAMapNaviView.setShowMode(options.getIntValue("showMode"));
                }


                if(options.containsKey("trafficLightsVisible")){
                    mAMapNaviView.setTrafficLightsVisible(options.getBoolean("trafficLightsVisible"));
                }

                // Both dimensions match the parent, so the view fills the host FrameLayout.
                getHostView().addView(mAMapNaviView,new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ));
            }

        }catch (Exception e){
            // Failures come back as {"error": message}; keeping the callback alive leaves it
            // usable for the view events that follow.
            if(callback!=null){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("error",e.getLocalizedMessage());
                callback.invokeAndKeepAlive(jsonObject);
            }
        }
    }


    /**
     * 构造自定义UI配置对象，具体参考API文档中：AMapNaviViewOptions
     *
     * @return 自定义UI配置对象
     */
    private AMapNaviViewOptions getAMapNaviViewOptions(JSONObject options) {
        // Each setting is applied only when its key is present, so an absent key leaves the SDK's
        // default in place.
        AMapNaviViewOptions aMapNaviViewOptions = new AMapNaviViewOptions();
        if(options.containsKey("afterRouteAutoGray")){
            aMapNaviViewOptions.setAfterRouteAutoGray(options.getBoolean("afterRouteAutoGray"));
        }

        if(options.containsKey("autoChangeZoom")){
            aMapNaviViewOptions.setAutoChangeZoom(options.getBoolean("autoChangeZoom"));
        }

        if(options.containsKey("autoDisplayOverview")){
            aMapNaviViewOptions.setAutoDisplayOverview(options.getBoolean("autoDisplayOverview"));
        }

        if(options.containsKey("autoDrawRoute")){
            aMapNaviViewOptions.setAutoDrawRoute(options.getBoolean("autoDrawRoute"));
        }

        if(options.containsKey("autoLockCar")){
            aMapNaviViewOptions.setAutoLockCar(options.getBoolean("autoLockCar"));
        }

        if(options.containsKey("compassEnabled")){
            aMapNaviViewOptions.setCompassEnabled(options.getBoolean("compassEnabled"));
        }

        if(options.containsKey("laneInfoShow")){
            aMapNaviViewOptions.setLaneInfoShow(options.getBoolean("laneInfoShow"));
        }

        if(options.containsKey("layoutVisible")){
            aMapNaviViewOptions.setLayoutVisible(options.getBoolean("layoutVisible"));
        }

        // getIntValue turns a null value into 0.
        if(options.containsKey("lockMapDelayed")){
            aMapNaviViewOptions.setLockMapDelayed(options.getIntValue("lockMapDelayed"));
        }

        // mapStyle is a nested object whose int "type" picks the style: 0 AUTO, 1 DAY, 2 NIGHT, 3
        // CUSTOM, and any other value keeps AUTO; a missing type reads as 0. Example: {"type":2}
        // gives NIGHT.
        if(options.containsKey("mapStyle")){
            JSONObject mapStyle = (JSONObject) options.get("mapStyle");
            MapStyle style = MapStyle.AUTO;
            int styleType = mapStyle.getIntValue("type");
            if(styleType == 0){
                style = MapStyle.AUTO;
            }else if(styleType == 1){
                style = MapStyle.DAY;
            }else if(styleType == 2){
                style = MapStyle.NIGHT;
            }else if(styleType == 3){
                style = MapStyle.CUSTOM;
            }
            // The custom style path comes from the top-level options, not from the mapStyle
            // object, and is null when that key is absent.
            aMapNaviViewOptions.setMapStyle(style,options.getString("customStylePath"));
        }

        if(options.containsKey("modeCrossDisplayShow")){
            aMapNaviViewOptions.setModeCrossDisplayShow(options.getBoolean("modeCrossDisplayShow"));
        }

        if(options.containsKey("naviArrowVisible")){
            aMapNaviViewOptions.setNaviArrowVisible(options.getBoolean("naviArrowVisible"));
        }

        if(options.containsKey("realCrossDisplayShow")){
            aMapNaviViewOptions.setRealCrossDisplayShow(options.getBoolean("realCrossDisplayShow"));
        }

        if(options.containsKey("routeListButtonShow")){
            aMapNaviViewOptions.setRouteListButtonShow(options.getBoolean("routeListButtonShow"));
        }

        if(options.containsKey("secondActionVisible")){
            aMapNaviViewOptions.setSecondActionVisible(options.getBoolean("secondActionVisible"));
        }

        if(options.containsKey("sensorEnable")){
            aMapNaviViewOptions.setSensorEnable(options.getBoolean("sensorEnable"));
        }

        if(options.containsKey("settingMenuEnabled")){
            aMapNaviViewOptions.setSettingMenuEnabled(options.getBoolean("settingMenuEnabled"));
        }

        if(options.containsKey("tilt")){
            aMapNaviViewOptions.setTilt(options.getIntValue("tilt"));
        }

        if(options.containsKey("trafficBarEnabled")){
            aMapNaviViewOptions.setTrafficBarEnabled(options.getBoolean("trafficBarEnabled"));
        }

        if(options.containsKey("trafficLayerEnabled")){
            aMapNaviViewOptions.setTrafficLayerEnabled(options.getBoolean("trafficLayerEnabled"));
        }

        if(options.containsKey("trafficLine")){
            aMapNaviViewOptions.setTrafficLine(options.getBoolean("trafficLine"));
        }


        return aMapNaviViewOptions;
    }



    /**
     * Wraps a view event as {type, method, data} and sends it through the saved init callback;
     * before any init it does nothing. Example: onLockMap(true) sends method "onLockMap" with data
     * true and the last init's type.
     */
    private void start_init_callback(String method,Object data){
        if(init_callback!=null){
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",type);
            jsonObject.put("method",method);
            jsonObject.put("data",data);
            init_callback.invokeAndKeepAlive(jsonObject);
        }
    }

    /**
     * Each override forwards its event name and argument, boxed, to start_init_callback; events
     * without an argument send null data.
     */
    private AMapNaviViewListener aMapNaviViewListener = new AMapNaviViewListener() {
        @Override public void onNaviSetting() {
            start_init_callback("onNaviSetting",null);
        }
        @Override public void onNaviCancel() {
            start_init_callback("onNaviCancel",null);
        }
        @Override public void onNaviMapMode(int isLock) {
            start_init_callback("onNaviMapMode",isLock);
        }
        @Override public void onNaviTurnClick() {
            start_init_callback("onNaviTurnClick",null);
        }
        @Override public void onNextRoadClick() {
            start_init_callback("onNextRoadClick",null);
        }

        @Override public void onScanViewButtonClick() {
            start_init_callback("onScanViewButtonClick",null);
        }
        @Override public void onLockMap(boolean isLock) {
            start_init_callback("onLockMap",isLock);
        }

        @Override public void onNaviViewLoaded() {
            start_init_callback("onNaviViewLoaded",null);
        }

        @Override
        public void onMapTypeChanged(int mapType) {
            start_init_callback("onMapTypeChanged",mapType);
        }

        @Override
        public void onNaviViewShowMode(int showMode) {
            start_init_callback("onNaviViewShowMode",showMode);
        }

        // Sends no event and returns false.
        @Override public boolean onNaviBackClick() {
            return false;
        }
    };


    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Before init builds the view this call throws on the null field, and the catch turns it
        // into a no-op.
        try{
            mAMapNaviView.onResume();
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        // Same null handling as onActivityResume.
        try{
            mAMapNaviView.onPause();
        }catch (Exception e){
        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        try{
            // Navigation is stopped before the view is destroyed. A failure to stop it still lets
            // the view be destroyed, and any failure, including a missing view, is swallowed.
            try{
                AMapNavi.getInstance(mContext).stopNavi();
            }catch (Exception e){
            }
            mAMapNaviView.onDestroy();
        }catch (Exception e){
        }

    }

    @Override
    public void destroy() {
        super.destroy();
        // The component leaves its page while the activity lives on: its view is released here.
        try{
            mAMapNaviView.onDestroy();
        }catch (Exception e){
        }
    }
}
