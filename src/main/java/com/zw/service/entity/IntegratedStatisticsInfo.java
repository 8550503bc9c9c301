/*
 * Serializable record of one vehicle's statistics, holding its string and byte-array ids, its
 * plate number and three parallel groups of figures: overall totals, the device's figures for the
 * day and the sensor's figures for the day, with sensorFlag marking whether a mileage sensor is
 * enabled. Every field is reached only through a plain getter and setter, so the class sets no
 * rules about which group is filled or how the groups relate. Reference fields start as null
 * unless given a default; id, vehicleId, plateNumber and firstDataTime start with values, so a
 * fresh instance can be used as is.
 */
package com.zw.service.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class IntegratedStatisticsInfo implements Serializable {

    /**
     * Each new instance gets its own random UUID string, so two records built without setId never
     * share an id; setId replaces it with whatever the caller passes.
     */
    private String id = UUID.randomUUID().toString();
    private String vehicleId = "";
    /**
     * Byte-array form of the vehicle id, null until setVehicleIdInHbase is called; nothing in this
     * class keeps it in step with vehicleId, so callers must set both.
     */
    private byte[] vehicleIdInHbase = null;
    private String plateNumber = "";
    /**
     * The overall figures from here down are boxed types, so each stays null until set; unboxing
     * one into a primitive before it is set throws a NullPointerException.
     */
    private Double gpsMile; //里程(单位:KM)
    /**
     * Held as Integer, while the device and sensor durations below are Long, so moving a value
     * between the groups needs an explicit conversion.
     */
    private Integer travelTime; //行驶时长(单位:h)
    private Integer downTime; //熄火时长(单位:h)
    private Integer overSpeedTimes; //超速次数(单位:次)
    private Integer travelTimes; //行车次数(单位:次)
    private Integer alarmTimes; //报警次数(单位:次)
    private Double nightTravelMile; //夜间行驶里程(单位:KM)
    private Long dayTime;
    /**
     * Starts as an empty mutable list, so callers can add to the list returned by getFirstDataTime
     * without a null check; the getter hands out this same list, so such additions change the
     * record.
     */
    private List<String> firstDataTime = new ArrayList<>();//第一条位置数据时间
    private Long onlineDuration; //在线时长
    private Integer onlineCount; //上下线次数
    private Double travelMile;//行驶里程
    private Double downMile;//怠速里程
    private Integer downTimes;//停车次数
    private Integer sensorFlag; //是否开启里程传感器标识

    /**
     * Device group: one value per metric for the day, with counts and durations held as Long
     * rather than the Integer used by the overall group.
     */
    private Double deviceMile;//设备当天里程
    private Double deviceTravelMile;//设备当天行驶里程
    private Long deviceTravelTime;//设备当天行驶时长
    private Long deviceTravelTimes;//设备当天行车次数
    private Double deviceDownMile;//设备当天怠速里程
    private Long deviceDownTime;//设备当天熄火时长
    private Long deviceDownTimes;//设备当天停车次数

    /**
     * Sensor group: mirrors the device group field for field, so either set can be read by the
     * same metric name, for example sensorTravelMile against deviceTravelMile.
     */
    private Double sensorMile;//传感器当天里程
    private Double sensorTravelMile;//传感器当天行驶里程
    private Long sensorTravelTime;//传感器当天行驶时长
    private Long sensorTravelTimes;//传感器当天行车次数
    private Double sensorDownMile;//传感器当天怠速里程
    private Long sensorDownTime;//传感器当天熄火时长
    private Long sensorDownTimes;//传感器当天停车次数


    /**
     * Leaves every field at its declared default, so only id, vehicleId, plateNumber and
     * firstDataTime hold values after construction.
     */
    public IntegratedStatisticsInfo() {
    }


    public Long getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(Long onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public Integer getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(Integer onlineCount) {
        this.onlineCount = onlineCount;
    }

    public List<String> getFirstDataTime() {
        return firstDataTime;
    }

    /**
     * Replaces the list reference outright; passing null makes later getFirstDataTime calls return
     * null and loses the empty-list default.
     */
    public void setFirstDataTime(List<String> firstDataTime) {
        this.firstDataTime = firstDataTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns the stored array itself, so writes into it change this record's id bytes.
     */
    public byte[] getVehicleIdInHbase() {
        return vehicleIdInHbase;
    }

    public void setVehicleIdInHbase(byte[] vehicleIdInHbase) {
        this.vehicleIdInHbase = vehicleIdInHbase;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Double getGpsMile() {
        return gpsMile;
    }

    public void setGpsMile(Double gpsMile) {
        this.gpsMile = gpsMile;
    }

    public Integer getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Integer travelTime) {
        this.travelTime = travelTime;
    }

    public Integer getDownTime() {
        return downTime;
    }

    public void setDownTime(Integer downTime) {
        this.downTime = downTime;
    }

    public Integer getOverSpeedTimes() {
        return overSpeedTimes;
    }

    public void setOverSpeedTimes(Integer overSpeedTimes) {
        this.overSpeedTimes = overSpeedTimes;
    }

    public Integer getTravelTimes() {
        return travelTimes;
    }

    public void setTravelTimes(Integer travelTimes) {
        this.travelTimes = travelTimes;
    }

    public Integer getAlarmTimes() {
        return alarmTimes;
    }

    public void setAlarmTimes(Integer alarmTimes) {
        this.alarmTimes = alarmTimes;
    }

    public Double getNightTravelMile() {
        return nightTravelMile;
    }

    public void setNightTravelMile(Double nightTravelMile) {
        this.nightTravelMile = nightTravelMile;
    }

    public Long getDayTime() {
        return dayTime;
    }

    public void setDayTime(Long dayTime) {
        this.dayTime = dayTime;
    }

    public Double getTravelMile() {
        return travelMile;
    }

    public void setTravelMile(Double travelMile) {
        this.travelMile = travelMile;
    }

    public Double getDownMile() {
        return downMile;
    }

    public void setDownMile(Double downMile) {
        this.downMile = downMile;
    }

    public Integer getDownTimes() {
        return downTimes;
    }

    public void setDownTimes(Integer downTimes) {
        this.downTimes = downTimes;
    }

    public Double getDeviceMile() {
        return deviceMile;
    }

    public void setDeviceMile(Double deviceMile) {
        this.deviceMile = deviceMile;
    }

    public Double getDeviceTravelMile() {
        return deviceTravelMile;
    }

    public void setDeviceTravelMile(Double deviceTravelMile) {
        this.deviceTravelMile = deviceTravelMile;
    }

    public Long getDeviceTravelTime() {
        return deviceTravelTime;
    }

    public void setDeviceTravelTime(Long deviceTravelTime) {
        this.deviceTravelTime = deviceTravelTime;
    }

    public Long getDeviceTravelTimes() {
        return deviceTravelTimes;
    }

    public void setDeviceTravelTimes(Long deviceTravelTimes) {
        this.deviceTravelTimes = deviceTravelTimes;
    }

    public Double getDeviceDownMile() {
        return deviceDownMile;
    }

    public void setDeviceDownMile(Double deviceDownMile) {
        this.deviceDownMile = deviceDownMile;
    }

    public Long getDeviceDownTime() {
        return deviceDownTime;
    }

    public void setDeviceDownTime(Long deviceDownTime) {
        this.deviceDownTime = deviceDownTime;
    }

    public Long getDeviceDownTimes() {
        return deviceDownTimes;
    }

    public void setDeviceDownTimes(Long deviceDownTimes) {
        this.deviceDownTimes = deviceDownTimes;
    }

    public Double getSensorMile() {
        return sensorMile;
    }

    public void setSensorMile(Double sensorMile) {
        this.sensorMile = sensorMile;
    }

    public Double getSensorTravelMile() {
        return sensorTravelMile;
    }

    public void setSensorTravelMile(Double sensorTravelMile) {
        this.sensorTravelMile = sensorTravelMile;
    }

    public Long getSensorTravelTime() {
        return sensorTravelTime;
    }

    public void setSensorTravelTime(Long sensorTravelTime) {
        this.sensorTravelTime = sensorTravelTime;
    }

    public Long getSensorTravelTimes() {
        return sensorTravelTimes;
    }

    public void setSensorTravelTimes(Long sensorTravelTimes) {
        this.sensorTravelTimes = sensorTravelTimes;
    }

    public Double getSensorDownMile() {
        return sensorDownMile;
    }

    public void setSensorDownMile(Double sensorDownMile) {
        this.sensorDownMile = sensorDownMile;
    }

    public Long getSensorDownTime() {
        return sensorDownTime;
    }

    public void setSensorDownTime(Long sensorDownTime) {
        this.sensorDownTime = sensorDownTime;
    }

    public Long getSensorDownTimes() {
        return sensorDownTimes;
    }

    public void setSensorDownTimes(Long sensorDownTimes) {
        this.sensorDownTimes = sensorDownTimes;
    }

    public Integer getSensorFlag() {
        return sensorFlag;
    }

    public void setSensorFlag(Integer sensorFlag) {
        this.sensorFlag = sensorFlag;
    }
}
