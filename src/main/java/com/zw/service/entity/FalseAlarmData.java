/*
 * Mutable, serializable per-day tally for one handler. It holds counts in five alarm categories
 * along with the handler's id, name and organization name.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * 报警误报时间对应实体类
 */
public class FalseAlarmData implements Serializable{

    /**
     * Keep this value unchanged, or instances serialized earlier will not read back.
     */
    private static final long serialVersionUID = -8949586168462931677L;

    /**
     * day is boxed and stays null until set.
     */
    private Long day;

    private String dealId;      //处理人的id

    private String dealName;    //处理人

    private String dealOrgName;    //处理人所在的组织名称

    /**
     * The category counters are primitive ints that start at 0, so a new instance reads as all
     * zero and none can be null.
     */
    private int tired = 0;

    private int distraction = 0;

    private int exception = 0;

    private int crash = 0;

    private int intenseDriving = 0;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealOrgName() {
        return dealOrgName;
    }

    public void setDealOrgName(String dealOrgName) {
        this.dealOrgName = dealOrgName;
    }

    public int getTired() {
        return tired;
    }

    public void setTired(int tired) {
        this.tired = tired;
    }

    public int getDistraction() {
        return distraction;
    }

    public void setDistraction(int distraction) {
        this.distraction = distraction;
    }

    public int getException() {
        return exception;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getCrash() {
        return crash;
    }

    public void setCrash(int crash) {
        this.crash = crash;
    }

    public int getIntenseDriving() {
        return intenseDriving;
    }

    public void setIntenseDriving(int intenseDriving) {
        this.intenseDriving = intenseDriving;
    }
}
