/*
 * Mutable, serializable per-minute statistics for one monitor. It holds identity and time fields
 * plus counters for messages, handled alarms, device status and alarm kinds. Counters start at 0,
 * and the identity and time fields start at null.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * 统计动态信息_每分钟 --> 实体类
 */
public class DynamicMonitorInfo implements Serializable{

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * removing a member changes that value, and copies serialized earlier no longer read back.
     */
    private String vid;

    private Long time;

    private String oid;

    /**
     * posFirst and posLast are null until set, so unbox them only after a check.
     */
    private Long posFirst;

    private Long posLast;

    /**
     * Counters start at 0 rather than null, so setMsgNum(getMsgNum() + 1) works on a new instance.
     * It throws NullPointerException only after null has been set explicitly.
     */
    private Integer msgNum = 0;

    private Integer alarmHandled = 0;

    private Integer deviceStatus = 0;

    /**
     * alarmAll is stored as given and is not summed from alarmSpeed through alarmOther. For
     * example, 2 speed alarms and 1 tired alarm give alarmAll 3 only if the caller calls
     * setAlarmAll(3).
     */
    private Integer alarmAll = 0;

    private Integer alarmSpeed = 0;

    private Integer alarmTired = 0;

    private Integer alarmLine = 0;

    private Integer alarmDawn = 0;

    private Integer alarmCamera = 0;

    private Integer alarmOther = 0;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public Long getPosFirst() {
        return posFirst;
    }

    public void setPosFirst(Long posFirst) {
        this.posFirst = posFirst;
    }

    public Long getPosLast() {
        return posLast;
    }

    public void setPosLast(Long posLast) {
        this.posLast = posLast;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }

    public Integer getAlarmHandled() {
        return alarmHandled;
    }

    public void setAlarmHandled(Integer alarmHandled) {
        this.alarmHandled = alarmHandled;
    }

    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(Integer deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public Integer getAlarmAll() {
        return alarmAll;
    }

    public void setAlarmAll(Integer alarmAll) {
        this.alarmAll = alarmAll;
    }

    public Integer getAlarmSpeed() {
        return alarmSpeed;
    }

    public void setAlarmSpeed(Integer alarmSpeed) {
        this.alarmSpeed = alarmSpeed;
    }

    public Integer getAlarmTired() {
        return alarmTired;
    }

    public void setAlarmTired(Integer alarmTired) {
        this.alarmTired = alarmTired;
    }

    public Integer getAlarmLine() {
        return alarmLine;
    }

    public void setAlarmLine(Integer alarmLine) {
        this.alarmLine = alarmLine;
    }

    public Integer getAlarmDawn() {
        return alarmDawn;
    }

    public void setAlarmDawn(Integer alarmDawn) {
        this.alarmDawn = alarmDawn;
    }

    public Integer getAlarmCamera() {
        return alarmCamera;
    }

    public void setAlarmCamera(Integer alarmCamera) {
        this.alarmCamera = alarmCamera;
    }

    public Integer getAlarmOther() {
        return alarmOther;
    }

    public void setAlarmOther(Integer alarmOther) {
        this.alarmOther = alarmOther;
    }
}
