/*
 * Plain holder for the last valid location seen for a monitored object on a given day, with its
 * time and speed. Every field is boxed or a reference, so each reads null until its setter runs.
 */
package com.zw.service.entity.carDangerous;

public class LastValidLocation {

    private Long day;
    /**
     * The id is held only as a byte array, and the getter and setter pass that same array
     * reference in and out.
     */
    private byte[] monitorId;
    // 监控对象
    private String monitorName;
    /**
     * The location and speed are kept as strings, so any numeric handling of speed needs parsing
     * by the caller.
     */
    private String lastLocation;
    private Long lastTime;
    private String lastSpeed;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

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

    public String getLastLocation() {
        return lastLocation;
    }

    public void setLastLocation(String lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastSpeed() {
        return lastSpeed;
    }

    public void setLastSpeed(String lastSpeed) {
        this.lastSpeed = lastSpeed;
    }
}
