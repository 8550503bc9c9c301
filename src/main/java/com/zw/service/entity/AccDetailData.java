/*
 * Mutable, serializable record of one ACC open-to-close interval for a monitor. It carries times,
 * positions, location text and mileage readings at both ends, plus the interval totals. It has no
 * logic: setters store what they are given. Nothing here derives duration or mile from the open
 * and close fields, so whatever fills it must keep them consistent.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * ACC开关车信息
 */
public class AccDetailData implements Serializable{

    /**
     * Fixed so that a stream written by one build still reads in another. Changing it makes
     * reading earlier serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2535761645063548289L;

    private String monitorId;    //vid

    /**
     * openTime and closeTime are boxed and stay null until set. Unboxing getOpenTime() into a long
     * before it is set throws NullPointerException.
     */
    private Long openTime;       //ACC开时间

    private Long closeTime;      //ACC关时间

    private String monitorName;  //车牌号

    private String orgName;      //组织简称

    private String groupName;    //车组名

    /**
     * duration and mile are primitives that start at 0, so an unfilled record reads as zero rather
     * than null. openMile and closeMile below are boxed and start null instead.
     */
    private long duration = 0;  //ACC开关时长

    private double mile = 0d;  //ACC开关里程

    /**
     * The coordinate fields are boxed Double and stay null when no position was recorded.
     */
    private Double openLongitude;

    private Double openLatitude;

    private Double closeLongitude;

    private Double closeLatitude;

    private String openLocation;

    private String closeLocation;

    private Double openMile;

    private Double closeMile;

    /**
     * lastTime is null until set, and no other member of this class reads it.
     */
    private Long lastTime;

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getMile() {
        return mile;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public Double getOpenLongitude() {
        return openLongitude;
    }

    public void setOpenLongitude(Double openLongitude) {
        this.openLongitude = openLongitude;
    }

    public Double getOpenLatitude() {
        return openLatitude;
    }

    public void setOpenLatitude(Double openLatitude) {
        this.openLatitude = openLatitude;
    }

    public Double getCloseLongitude() {
        return closeLongitude;
    }

    public void setCloseLongitude(Double closeLongitude) {
        this.closeLongitude = closeLongitude;
    }

    public Double getCloseLatitude() {
        return closeLatitude;
    }

    public void setCloseLatitude(Double closeLatitude) {
        this.closeLatitude = closeLatitude;
    }

    public String getOpenLocation() {
        return openLocation;
    }

    public void setOpenLocation(String openLocation) {
        this.openLocation = openLocation;
    }

    public String getCloseLocation() {
        return closeLocation;
    }

    public void setCloseLocation(String closeLocation) {
        this.closeLocation = closeLocation;
    }

    public Double getOpenMile() {
        return openMile;
    }

    public void setOpenMile(Double openMile) {
        this.openMile = openMile;
    }

    public Double getCloseMile() {
        return closeMile;
    }

    public void setCloseMile(Double closeMile) {
        this.closeMile = closeMile;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }
}
