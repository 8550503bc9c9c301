/*
 * Mutable, serializable per-day summary for one monitor: a day value, names, an open count, a
 * duration and a mileage. Setters fill it, and it has no logic of its own.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * ACC开关车信息
 */
public class AccStatsData implements Serializable{

    /**
     * Changing this value stops earlier serialized instances from reading back.
     */
    private static final long serialVersionUID = 863549060457886541L;

    private String monitorId;    //vid

    private Long day;

    private String monitorName;  //车牌号

    private String orgName;      //组织简称

    private String groupName;    //车组名

    /**
     * openNum, duration and mile are boxed and stay null until set, so an absent value is distinct
     * from zero. Unbox them only after a null check.
     */
    private Integer openNum;

    private Integer duration;

    private Double mile;

    public String getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(String monitorId) {
        this.monitorId = monitorId;
    }

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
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

    public Integer getOpenNum() {
        return openNum;
    }

    public void setOpenNum(Integer openNum) {
        this.openNum = openNum;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Double getMile() {
        return mile;
    }

    public void setMile(Double mile) {
        this.mile = mile;
    }
}
