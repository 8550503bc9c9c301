/*
 * Mutable carrier for one alarm's source data: vehicle id, alarm type and source codes, speeds,
 * start and end time and location, plate number, push type, status, handling type and overspeed
 * figures. It has only getters and setters. Primitive fields read 0 when unset, while boxed fields
 * read null.
 */
package com.zw.service.entity;

import java.util.UUID;

public class AlarmSourceEntity {

    /**
     * 车辆id
     */
    private UUID vehicleId;

    /**
     * 告警类型
     */
    private int alarmType;

    /**
     * 告警速度
     */
    private Double speed;

    /**
     * 告警开始时间
     */
    private long alarmStartTime;

    /**
     * 告警结束时间
     */
    private long alarmEndTime;

    /**
     * 告警开始位置
     */
    private String alarmStartLocation;

    /**
     * 告警结束位置
     */
    private String alarmEndLocation;

    /**
     * 车牌号
     */
    private String plateNum;

    /**
     * 告警来源
     */
    private int alarmSouce;

    /**
     * 推送类型
     */
    private Integer pushType;

    /**
     * 疲劳信息里面用来区分预警和报警
     */
    private Integer status;

    /**
     * 告警处理类型
     */
    private String handleType;

    /**
     * 区域超速里面有车辆的最高速
     */
    private Double maxSpeed;

    /**
     * 限制速度
     */
    private Double speedLimit;

    /**
     * 超速误差
     */
    private Double severity;

    /**
     * 超速时间
     */
    private Long speedTime;

    /**
     * vehicleId is a UUID object, not a string, and is null until set.
     */
    public UUID getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(UUID vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * alarmType is a primitive int, so an unset type reads 0 and cannot be told apart from a real
     * code 0.
     */
    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    /**
     * The start and end times are primitive longs that default to 0. Nothing here checks that the
     * end is not before the start.
     */
    public long getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public long getAlarmEndTime() {
        return alarmEndTime;
    }

    public void setAlarmEndTime(long alarmEndTime) {
        this.alarmEndTime = alarmEndTime;
    }

    public String getAlarmStartLocation() {
        return alarmStartLocation;
    }

    public void setAlarmStartLocation(String alarmStartLocation) {
        this.alarmStartLocation = alarmStartLocation;
    }

    public String getAlarmEndLocation() {
        return alarmEndLocation;
    }

    public void setAlarmEndLocation(String alarmEndLocation) {
        this.alarmEndLocation = alarmEndLocation;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    /**
     * The accessors keep the spelling alarmSouce, so under JavaBeans naming the property is
     * alarmSouce.
     */
    public int getAlarmSouce() {
        return alarmSouce;
    }

    public void setAlarmSouce(int alarmSouce) {
        this.alarmSouce = alarmSouce;
    }

    /**
     * pushType and status are boxed Integer and stay null until set. Unboxing either into an int
     * before it is set throws NullPointerException.
     */
    public Integer getPushType() {
        return pushType;
    }

    public void setPushType(Integer pushType) {
        this.pushType = pushType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * maxSpeed, speedLimit, severity and speedTime are boxed and stay null when the alarm has no
     * overspeed figures. Nothing here computes severity from maxSpeed and speedLimit.
     */
    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Double getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(Double speedLimit) {
        this.speedLimit = speedLimit;
    }

    public Double getSeverity() {
        return severity;
    }

    public void setSeverity(Double severity) {
        this.severity = severity;
    }

    public Long getSpeedTime() {
        return speedTime;
    }

    public void setSpeedTime(Long speedTime) {
        this.speedTime = speedTime;
    }

    /**
     * handleType is a String, unlike the numeric alarmType and alarmSouce.
     */
    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }
}
