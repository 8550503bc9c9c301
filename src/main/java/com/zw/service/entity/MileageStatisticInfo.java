/*
 * Serializable record of one monitored object's mileage and fuel figures, together with the start
 * and end time and position of a trip. The mileage and fuel amounts default to 0.0 so they can be
 * added to straight away, while sensorFlag, the names and the start and end fields stay null until
 * set.
 */
package com.zw.service.entity;

import java.io.Serializable;

public class MileageStatisticInfo implements Serializable {

    /**
     * Fixed version id; instances serialized under a different value fail to deserialize into this
     * class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Text id of the monitored object; the byte-array form below is set separately, and nothing
     * here keeps the two in step.
     */
    private  String monitorId;
    private  byte[] monitorIdHBase;
    //总里程
    private Double mileage=0.0;
    //里程传感器  1为开启，0为未开启
    private Integer sensorFlag;
    //实际行驶 gps里程
    private Double gpsMile=0.0;
    //实际油量
    private Double oilTank=0.0;
    //加油量
    private Double fuelAmount=0.0;
    //漏油量
    private Double fuelSpill=0.0;

    private  String monitorName;
    private  String groupName;
    //行驶开始时间
    private Long startTime;
    //行驶开始位置经度
    private Double startLon;
    //行驶开始位置纬度
    private Double startLat;
    //行驶结束时间
    private Long endTime;
    //行驶结束位置经度
    private Double endLon;
    //行驶结束位置纬度
    private Double endLat;

    public byte[] getMonitorIdHBase() {
        return monitorIdHBase;
    }

    public void setMonitorIdHBase(byte[] monitorIdHBase) {
        this.monitorIdHBase = monitorIdHBase;
    }

    public Double getMileage() {
        return mileage;
    }

    /**
     * Accepts null, which replaces the 0.0 default, so code that unboxes the total after this call
     * must allow for it.
     */
    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Integer getSensorFlag() {
        return sensorFlag;
    }

    public void setSensorFlag(Integer sensorFlag) {
        this.sensorFlag = sensorFlag;
    }

    public Double getGpsMile() {
        return gpsMile;
    }

    public void setGpsMile(Double gpsMile) {
        this.gpsMile = gpsMile;
    }

    public Double getOilTank() {
        return oilTank;
    }

    public void setOilTank(Double oilTank) {
        this.oilTank = oilTank;
    }

    public Double getFuelAmount() {
        return fuelAmount;
    }

    public void setFuelAmount(Double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public Double getFuelSpill() {
        return fuelSpill;
    }

    public void setFuelSpill(Double fuelSpill) {
        this.fuelSpill = fuelSpill;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Static accessor for the version constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Boxed Long, so null marks a trip start that has not been recorded; the end time follows the
     * same rule, and the class does not check that the end comes after the start.
     */
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Double getStartLon() {
        return startLon;
    }

    public void setStartLon(Double startLon) {
        this.startLon = startLon;
    }

    public Double getStartLat() {
        return startLat;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Double getEndLon() {
        return endLon;
    }

    public void setEndLon(Double endLon) {
        this.endLon = endLon;
    }

    public Double getEndLat() {
        return endLat;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }


}
