/*
 * Per-day location statistics for one monitored object: a total and several category counters such
 * as invalid, interrupted, offline-displacement, and invalid or valid position reports. The class
 * only stores the numbers, so nothing ensures the counters add up to total.
 */
package com.zw.service.entity.carDangerous;

public class LocationStatsDetail {
    private Long day;
    private byte[] monitorId;
    private String monitorName;
    /**
     * plateColor is a Short here, while the other records in this package use Integer, so copying
     * between them needs a conversion.
     */
    private Short plateColor;
    private String monitorType;
    private String groupName;
    /**
     * total has no default and is null until set, unlike the counters below.
     */
    private Integer total;
    /**
     * The counters start at 0 rather than null, so a caller can increment them, for example
     * setInvalid(getInvalid() + 1), on a fresh instance without a null check.
     */
    private Integer invalid = 0;
    private Integer interrupt = 0;
    private Integer offlineDisplace = 0;
    private Integer posInvalid = 0;
    private Integer posValid = 0;

    public Integer getPosInvalid() {
        return posInvalid;
    }

    public void setPosInvalid(Integer posInvalid) {
        this.posInvalid = posInvalid;
    }

    public Integer getPosValid() {
        return posValid;
    }

    public void setPosValid(Integer posValid) {
        this.posValid = posValid;
    }

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    /**
     * Returns the stored array itself, so changes to its bytes affect this object.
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

    public Short getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Short plateColor) {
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

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getInvalid() {
        return invalid;
    }

    public void setInvalid(Integer invalid) {
        this.invalid = invalid;
    }

    public Integer getInterrupt() {
        return interrupt;
    }

    public void setInterrupt(Integer interrupt) {
        this.interrupt = interrupt;
    }

    public Integer getOfflineDisplace() {
        return offlineDisplace;
    }

    public void setOfflineDisplace(Integer offlineDisplace) {
        this.offlineDisplace = offlineDisplace;
    }
}
