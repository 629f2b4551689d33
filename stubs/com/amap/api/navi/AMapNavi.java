/*
 * Stand-in for the AMap navigation SDK's AMapNavi: the served SDK's engine is native code behind
 * AMap's online route service, which can't run here. This one plans a route of straight legs
 * through the given points, or three routes when asked for several, and emulates driving the main
 * one on the main looper; there is no device, so a GPS navigation only starts.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class AMapNavi {
    /** The SDK's NaviType codes. */
    static final int GPS = 1, EMULATOR = 2;
    /** The SDK's PathPlanningErrCode codes. */
    private static final int ERROR_STARTPOINT = 3, ERROR_ENDPOINT = 6;
    private static final int DRIVE = 0, WALK = 1, RIDE = 2;
    /** Speed in km/h that gives a leg's time, by DRIVE, WALK and RIDE. */
    private static final int[] SPEEDS = {60, 5, 15};
    private static final double EARTH_RADIUS = 6371000;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private AMapNaviPath mainPath;
    private int lastPathId;
    private int emulatorSpeed = 60;

    /** The emulated run: its route, the point reached, and when the next one is due or, held, how long it still takes. */
    private AMapNaviPath naviPath;
    private int point;
    private long due;
    private long held = -1;
    private final Runnable nextPoint = this::nextPoint;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (!NaviSetting.privacyAgreed()) {
            throw new AMapException("Privacy terms not shown and agreed: call NaviSetting.updatePrivacyShow and updatePrivacyAgree first");
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** There is no voice here to use, so the setting changes nothing. */
    public void setUseInnerVoice(boolean isUseInnerVoice, boolean isCallBackText) {
    }

    /** No route is drawn here to show several of, so the setting changes nothing. */
    public void setMultipleRouteNaviMode(boolean multipleRouteNaviMode) {
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public boolean calculateDriveRoute(NaviPoi from, NaviPoi to, List<NaviPoi> wayPoints, int strategy) {
        return calculate(DRIVE, from, wayPoints, to, strategy >= 10 && strategy <= 20);
    }

    public boolean calculateWalkRoute(NaviPoi from, List<NaviPoi> wayPoints, NaviPoi to, TravelStrategy strategy) {
        return calculate(WALK, from, wayPoints, to, strategy == TravelStrategy.MULTIPLE);
    }

    public boolean calculateRideRoute(NaviPoi from, List<NaviPoi> wayPoints, NaviPoi to, TravelStrategy strategy) {
        return calculate(RIDE, from, wayPoints, to, strategy == TravelStrategy.MULTIPLE);
    }

    /** The new routes, one or three, replace the earlier ones and the first becomes the main route; listeners hear of them after this returns. */
    private boolean calculate(int type, NaviPoi from, List<NaviPoi> wayPoints, NaviPoi to, boolean several) {
        if (to == null || from == null) {
            AMapCalcRouteResult result = to == null
                    ? new AMapCalcRouteResult(type, ERROR_ENDPOINT, "No end point", null)
                    : new AMapCalcRouteResult(type, ERROR_STARTPOINT, "No start point and no device location", null);
            handler.post(() -> tell(listener -> {
                listener.onCalculateRouteFailure(result);
                listener.onCalculateRouteFailure(result.getErrorCode());
            }));
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(toNaviLatLng(from));
        if (wayPoints != null) {
            for (NaviPoi wayPoint : wayPoints) {
                points.add(toNaviLatLng(wayPoint));
            }
        }
        points.add(toNaviLatLng(to));
        int[] ids = new int[several ? 3 : 1];
        paths.clear();
        for (int route = 0; route < ids.length; route++) {
            ids[route] = ++lastPathId;
            paths.put(lastPathId, plan(lastPathId, type, points, route));
        }
        mainPath = paths.get(ids[0]);
        AMapCalcRouteResult result = new AMapCalcRouteResult(type, 0, "Success", ids);
        handler.post(() -> tell(listener -> {
            listener.onCalculateRouteSuccess(result);
            listener.onCalculateRouteSuccess(ids);
        }));
        return true;
    }

    /** Route 0 takes each leg straight, route 1 by its corner along the meridian first, route 2 along the parallel first. */
    private static AMapNaviPath plan(int pathId, int type, List<NaviLatLng> points, int route) {
        List<NaviLatLng> coords = new ArrayList<>();
        List<AMapNaviStep> steps = new ArrayList<>();
        coords.add(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1), b = points.get(i);
            if (route > 0) {
                coords.add(route == 1 ? new NaviLatLng(b.getLatitude(), a.getLongitude())
                        : new NaviLatLng(a.getLatitude(), b.getLongitude()));
                addStep(type, coords, steps, false);
            }
            coords.add(b);
            addStep(type, coords, steps, i + 1 < points.size());
        }
        return new AMapNaviPath(pathId, type, coords, steps);
    }

    /** A step from the last coordinate but one to the last. */
    private static void addStep(int type, List<NaviLatLng> coords, List<AMapNaviStep> steps, boolean arriveWayPoint) {
        int start = coords.size() - 2;
        int length = (int) Math.round(distance(coords.get(start), coords.get(start + 1)));
        int time = (int) Math.round(length * 3.6 / SPEEDS[type]);
        steps.add(new AMapNaviStep(Arrays.asList(coords.get(start), coords.get(start + 1)), start, length, time, arriveWayPoint));
    }

    private static NaviLatLng toNaviLatLng(NaviPoi poi) {
        LatLng coordinate = poi.getCoordinate();
        return new NaviLatLng(coordinate.latitude, coordinate.longitude);
    }

    /** Great-circle distance in metres. */
    private static double distance(NaviLatLng a, NaviLatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    public AMapNaviPath getNaviPath() {
        return mainPath;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>(paths);
    }

    /** An id that no calculated route has changes nothing. */
    public void selectMainPathID(long pathId) {
        AMapNaviPath path = paths.get((int) pathId);
        if (path != null) {
            mainPath = path;
        }
    }

    public boolean startNavi(int naviType) {
        if (mainPath == null) {
            return false;
        }
        stopNavi();
        tell(listener -> listener.onStartNavi(naviType));
        if (naviType == EMULATOR) {
            naviPath = mainPath;
            point = 0;
            schedule(legMillis());
        }
        return true;
    }

    public void pauseNavi() {
        if (naviPath != null && held < 0) {
            handler.removeCallbacks(nextPoint);
            held = Math.max(0, due - SystemClock.uptimeMillis());
        }
    }

    public void resumeNavi() {
        if (naviPath != null && held >= 0) {
            schedule(held);
            held = -1;
        }
    }

    public void stopNavi() {
        handler.removeCallbacks(nextPoint);
        naviPath = null;
        held = -1;
    }

    /** How long the leg from the point reached takes at the emulator's speed. */
    private long legMillis() {
        return Math.round(naviPath.getSteps().get(point).getLength() * 3600.0 / emulatorSpeed);
    }

    private void schedule(long delay) {
        due = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(nextPoint, delay);
    }

    private void nextPoint() {
        point++;
        AMapNaviPath path = naviPath;
        List<AMapNaviStep> steps = path.getSteps();
        int retainDistance = 0, retainTime = 0;
        for (AMapNaviStep step : steps.subList(point, steps.size())) {
            retainDistance += step.getLength();
            retainTime += step.getTime();
        }
        boolean arrived = point == steps.size();
        AMapNaviLocation location = new AMapNaviLocation(path.getCoordList().get(point), System.currentTimeMillis(),
                emulatorSpeed, Math.min(point, steps.size() - 1), point);
        NaviInfo info = new NaviInfo(path.getPathid(), EMULATOR, point, retainDistance, retainTime,
                arrived ? 0 : steps.get(point).getLength(), arrived ? 0 : steps.get(point).getTime());
        if (arrived) {
            naviPath = null;
        } else {
            schedule(legMillis());
        }
        tell(listener -> {
            listener.onLocationChange(location);
            listener.onNaviInfoUpdate(info);
        });
        if (arrived) {
            tell(listener -> {
                listener.onArriveDestination();
                listener.onEndEmulatorNavi();
            });
        }
    }

    /** Tells each listener in turn, from a copy, so that a listener may add another while it is told. */
    private void tell(Consumer<AMapNaviListener> event) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            event.accept(listener);
        }
    }
}
