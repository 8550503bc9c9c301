/*
 * Serializable per-day record of how long one monitored object spent working, waiting and stopped,
 * under two separate work conditions. It holds plain accessors and no logic, so nothing here links
 * the six durations to each other or to day.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * 车辆工作时长信息
 */
public class WorkingInfo implements Serializable {
    /**
     * monitorId and monitorName start as empty strings rather than null, but monitorIdInHbase
     * starts as null.
     */
    private String monitorId = "";
    private byte[] monitorIdInHbase = null;
    private String monitorName = "";
    /**
     * day is a primitive, so an unset record reads 0 rather than null.
     */
    private long day;  ///日期
    /**
     * The six duration fields are boxed and stay null until set. Unboxing an unset one, for
     * example adding it to a long, throws NullPointerException.
     */
    private Long workTimeOne;  ///工作用时时长(工况1)
    private Long awaitTimeOne;   ///待机用时时长（工况1）
    private Long stopTimeOne;  ///停止用时时长（工况1）
    private Long workTimeTwo;   ///工作用时时长(工况2)
    private Long awaitTimeTwo;  ///待机用时时长（工况2）
    private Long stopTimeTwo;   ///停止用时时长（工况2）

    /**
     * Returns the stored array itself, so a caller that changes its bytes changes this record too.
     */
    public byte[] getMonitorIdInHbase() {
        return monitorIdInHbase;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setMonitorIdInHbase(byte[] monitorIdInHbase) {
        this.monitorIdInHbase = monitorIdInHbase;
    }

    public Long getWorkTimeOne() {
        return workTimeOne;
    }

    public void setWorkTimeOne(Long workTimeOne) {
        this.workTimeOne = workTimeOne;
    }

    public Long getAwaitTimeOne() {
        return awaitTimeOne;
    }

    public void setAwaitTimeOne(Long awaitTimeOne) {
        this.awaitTimeOne = awaitTimeOne;
    }

    public Long getStopTimeOne() {
        return stopTimeOne;
    }

    public void setStopTimeOne(Long stopTimeOne) {
        this.stopTimeOne = stopTimeOne;
    }

    public Long getWorkTimeTwo() {
        return workTimeTwo;
    }

    public void setWorkTimeTwo(Long workTimeTwo) {
        this.workTimeTwo = workTimeTwo;
    }

    public Long getAwaitTimeTwo() {
        return awaitTimeTwo;
    }

    public void setAwaitTimeTwo(Long awaitTimeTwo) {
        this.awaitTimeTwo = awaitTimeTwo;
    }

    public Long getStopTimeTwo() {
        return stopTimeTwo;
    }

    public void setStopTimeTwo(Long stopTimeTwo) {
        this.stopTimeTwo = stopTimeTwo;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }
}
