/*
 * Serializable data holder for one monitored object's out-of-area result on a day: the object id
 * in string and byte-array form, the day, an out flag and an out time, exposed only through plain
 * getters and setters with no checks.
 */
package com.zw.platform.domain.reportManagement;

import java.io.Serializable;

public class OutAreaReport implements Serializable {
    private String monitorId;
    private byte[] monitorIdHbase;
    private Long day;
    private Integer isOut;
    private Long outTime;

    public byte[] getMonitorIdHbase() {
        return monitorIdHbase;
    }

    /**
     * The array is stored and later returned by the same reference, so a caller that changes its
     * contents afterwards changes what this object holds.
     */
    public void setMonitorIdHbase(byte[] monitorIdHbase) {
        this.monitorIdHbase = monitorIdHbase;
    }

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public Integer getIsOut() {
        return isOut;
    }

    public void setIsOut(Integer isOut) {
        this.isOut = isOut;
    }

    public Long getOutTime() {
        return outTime;
    }

    public void setOutTime(Long outTime) {
        this.outTime = outTime;
    }

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }
}
