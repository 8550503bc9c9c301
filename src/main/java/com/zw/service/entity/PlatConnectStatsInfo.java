/*
 * Serializable per-day record of one superior platform's link statistics: which link was used,
 * connected and interrupted durations in seconds, the interruption count, the online rate and the
 * last connection time. Counters and the rate are primitives starting at zero, while day,
 * createTime, linkType and onlineStartTime are boxed and stay null until set.
 */
package com.zw.service.entity;

import java.io.Serializable;

public class PlatConnectStatsInfo implements Serializable {

    /**
     * Fixed version id that Java serialization uses to match stored instances to this class.
     */
    private static final long serialVersionUID = 4351099674537389285L;

    private Long day;
    // 上级平台id
    private String platformId;
    // 上级平台名称
    private String platformName;
    // 记录入库时间
    private Long createTime;
    // 下级连接类型  0 使用主链路 ，1 使用从链路
    private Integer linkType;
    // 连接时长（s）
    private int onlineDuration = 0;
    // 链路中断次数
    private int interruptNum = 0;
    // 链路中断时长（s）
    private int interruptDuration = 0;
    // 在线率（%）
    private double onlineRate = 0;
    // 上次连接时间
    private Long onlineStartTime;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Seconds held as int; the class does not compute onlineRate from this value and
     * interruptDuration, so the caller sets both.
     */
    public int getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(int onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public int getInterruptNum() {
        return interruptNum;
    }

    public void setInterruptNum(int interruptNum) {
        this.interruptNum = interruptNum;
    }

    public int getInterruptDuration() {
        return interruptDuration;
    }

    public void setInterruptDuration(int interruptDuration) {
        this.interruptDuration = interruptDuration;
    }

    public double getOnlineRate() {
        return onlineRate;
    }

    public void setOnlineRate(double onlineRate) {
        this.onlineRate = onlineRate;
    }

    public Long getOnlineStartTime() {
        return onlineStartTime;
    }

    public void setOnlineStartTime(Long onlineStartTime) {
        this.onlineStartTime = onlineStartTime;
    }

    /**
     * Null until set; the field comment gives 0 or 1, but the setter accepts any Integer,
     * including null.
     */
    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
