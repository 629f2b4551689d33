/*
 * Stand-in for the AMap navigation SDK's AMapCarInfo (the served SDK needs its native engine): the
 * vehicle that the navigation page plans for, kept as given.
 */
package com.amap.api.navi.model;

import java.util.HashMap;

/**
 * Each setter only records its value, and nothing reads the map. A vehicle set here therefore
 * shapes no route, unlike the SDK, where car info feeds route planning.
 */
public class AMapCarInfo {
    private final HashMap<String, Object> values = new HashMap<>();

    public void setCarNumber(String carNumber) {
        values.put("carNumber", carNumber);
    }

    public void setCarType(String carType) {
        values.put("carType", carType);
    }

    public void setMotorcycleCC(int motorcycleCC) {
        values.put("motorcycleCC", motorcycleCC);
    }

    public void setRestriction(boolean restriction) {
        values.put("restriction", restriction);
    }

    public void setVehicleAxis(String vehicleAxis) {
        values.put("vehicleAxis", vehicleAxis);
    }

    public void setVehicleHeight(String vehicleHeight) {
        values.put("vehicleHeight", vehicleHeight);
    }

    public void setVehicleLength(String vehicleLength) {
        values.put("vehicleLength", vehicleLength);
    }

    public void setVehicleLoad(String vehicleLoad) {
        values.put("vehicleLoad", vehicleLoad);
    }

    public void setVehicleLoadSwitch(boolean vehicleLoadSwitch) {
        values.put("vehicleLoadSwitch", vehicleLoadSwitch);
    }

    public void setVehicleSize(String vehicleSize) {
        values.put("vehicleSize", vehicleSize);
    }

    public void setVehicleWeight(String vehicleWeight) {
        values.put("vehicleWeight", vehicleWeight);
    }

    public void setVehicleWidth(String vehicleWidth) {
        values.put("vehicleWidth", vehicleWidth);
    }
}
