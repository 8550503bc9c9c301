/*
 * Describes one interruption in location reporting for a monitored object: when the back-filled
 * reporting started and ended, where, how long it lasted, and how the object is labelled for
 * display. It holds no logic. interruptTime is stored as given and is not derived from startTime
 * and endTime, so a caller that changes either time must keep the duration consistent itself.
 */
package com.zw.service.entity.carDangerous;

public class LocationInterruptDetail {

    /**
     * 补报开始时间
     */
    private Long startTime;

    /**
     * 监控对象ID
     */
    private byte[] monitorId;
    /**
     * String form of the object id, kept next to the byte-array id; nothing in this class converts
     * one into the other.
     */
    private String monitorIdStr;

    /**
     * 监控对象 车牌
     */
    private String monitorName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 监控对象类型
     */
    private String monitorType;

    /**
     * 所在组织
     */
    private String groupName;

    /**
     * 中断时长
     */
    private Long interruptTime;

    /**
     * 补报结束时间
     */
    private Long endTime;

    /**
     * 开始位置
     */
    private String startLocation;

    /**
     * 结束位置
     */
    private String endLocation;

    /**
     * Leaves every field null, for callers that fill the record through its setters.
     */
    public LocationInterruptDetail() {
    }

    /**
     * Sets every field except the byte-array monitorId, which stays null until setMonitorId is
     * called; a record built this way is identified only by monitorIdStr.
     */
    public LocationInterruptDetail(Long startTime, String monitorIdStr, String monitorName, Integer plateColor, String monitorType, String groupName, Long interruptTime, Long endTime, String startLocation, String endLocation) {
        this.startTime = startTime;
        this.monitorIdStr = monitorIdStr;
        this.monitorName = monitorName;
        this.plateColor = plateColor;
        this.monitorType = monitorType;
        this.groupName = groupName;
        this.interruptTime = interruptTime;
        this.endTime = endTime;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored array reference itself, not a copy, so outside changes to its bytes show
     * through here.
     */
    public byte[] getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(byte[] monitorId) {
        this.monitorId = monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
        this.plateColor = plateColor;
    }

    public String getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Whatever value and unit the caller supplied; no check ties it to endTime minus startTime.
     */
    public Long getInterruptTime() {
        return interruptTime;
    }

    public void setInterruptTime(Long interruptTime) {
        this.interruptTime = interruptTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getMonitorIdStr() {
        return monitorIdStr;
    }

    public void setMonitorIdStr(String monitorIdStr) {
        this.monitorIdStr = monitorIdStr;
    }
}
