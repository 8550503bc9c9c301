/*
 * Serializable per-day record of one monitored object's status and track quality: identity and
 * group, access, operating and online status, track mileage and completeness, positioning counts
 * and rate, drift and overspeed counts, and fatigue duration. Counters and rates are primitives
 * starting at zero, so an object with no data reads as all zeros rather than null; only day, the
 * ids, the names and plateColor can be null.
 */
package com.zw.service.entity;

import java.io.Serializable;

public class MonitorStatsInfo implements Serializable {

    /**
     * Fixed version id; instances written under a different value will not deserialize into this
     * class.
     */
    private static final long serialVersionUID = -8309759137838596143L;

    /**
     * The fields carry no access modifier, so classes in the same package can read and write them
     * directly, bypassing the getters and setters.
     */
    Long day;
    // 监控对象id
    byte[] monitorId;
    // 监控对象id（字符串）
    String monitorIdStr;
    // 车牌
    String monitorName;
    // 车牌颜色
    Integer plateColor;
    // 组织机构id
    String groupId;
    // 组织机构名称
    String groupName;
    // 接入状态 --hbase
    int accessStatus = 0;
    // 营运状态 --接入状态=接入 时 hbase
    int operation = 0;
    // 上线状态 --接入状态=接入 时 hbase
    int uplineStatus = 0;
    // 轨迹总里程（km) --mongodb
    double trackTotalMile = 0;
    // 冗余字段 用于计算轨迹完整度
    double trackTotalMileFull = 0;
    // 轨迹完整度（%）--mongodb
    double trackFullRate = 0;
    // 定位数 --mongodb
    int positionalNum = 0;
    // 定位合格数 --mongodb
    int positionalPassNum = 0;
    // 定位合格率 --mongodb
    double positionalPassRate = 0;
    // 漂移数 --mongodb
    int driftNum = 0;
    // 超速数 --mongodb
    int overSpeedNum = 0;
    // 疲劳驾驶时长（s）--mongodb
    long fatigueDuration = 0L;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    /**
     * The byte-array id and monitorIdStr are separate fields; setting one does not update the
     * other.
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getAccessStatus() {
        return accessStatus;
    }

    public void setAccessStatus(int accessStatus) {
        this.accessStatus = accessStatus;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getUplineStatus() {
        return uplineStatus;
    }

    public void setUplineStatus(int uplineStatus) {
        this.uplineStatus = uplineStatus;
    }

    /**
     * Completeness is held as its own field next to trackTotalMile and trackTotalMileFull; nothing
     * in this class computes it from them, so whoever updates the mileage must also update the
     * rate.
     */
    public double getTrackTotalMile() {
        return trackTotalMile;
    }

    public void setTrackTotalMile(double trackTotalMile) {
        this.trackTotalMile = trackTotalMile;
    }

    public double getTrackTotalMileFull() {
        return trackTotalMileFull;
    }

    public void setTrackTotalMileFull(double trackTotalMileFull) {
        this.trackTotalMileFull = trackTotalMileFull;
    }

    public double getTrackFullRate() {
        return trackFullRate;
    }

    public void setTrackFullRate(double trackFullRate) {
        this.trackFullRate = trackFullRate;
    }

    public int getPositionalNum() {
        return positionalNum;
    }

    public void setPositionalNum(int positionalNum) {
        this.positionalNum = positionalNum;
    }

    public int getPositionalPassNum() {
        return positionalPassNum;
    }

    public void setPositionalPassNum(int positionalPassNum) {
        this.positionalPassNum = positionalPassNum;
    }

    /**
     * Stored exactly as given, since the class never divides positionalPassNum by positionalNum;
     * with 95 passing fixes out of 100, the rate holds whatever the caller computed, not a derived
     * 95.
     */
    public double getPositionalPassRate() {
        return positionalPassRate;
    }

    public void setPositionalPassRate(double positionalPassRate) {
        this.positionalPassRate = positionalPassRate;
    }

    public int getDriftNum() {
        return driftNum;
    }

    public void setDriftNum(int driftNum) {
        this.driftNum = driftNum;
    }

    public int getOverSpeedNum() {
        return overSpeedNum;
    }

    public void setOverSpeedNum(int overSpeedNum) {
        this.overSpeedNum = overSpeedNum;
    }

    /**
     * Long, so durations in seconds beyond the int range fit; the counters above are int.
     */
    public long getFatigueDuration() {
        return fatigueDuration;
    }

    public void setFatigueDuration(long fatigueDuration) {
        this.fatigueDuration = fatigueDuration;
    }

    public String getMonitorIdStr() {
        return monitorIdStr;
    }

    public void setMonitorIdStr(String monitorIdStr) {
        this.monitorIdStr = monitorIdStr;
    }
}
