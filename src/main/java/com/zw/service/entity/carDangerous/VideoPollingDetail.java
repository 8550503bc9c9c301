/*
 * Describes one video polling action on a channel of a monitored object: when it started, which
 * channel, its status code and result text, plus display fields for the object. The only
 * constructor sets every field except the byte-array monitorId, which stays null until
 * setMonitorId is called. There is no no-argument constructor, so code that needs one cannot build
 * this class that way.
 */
package com.zw.service.entity.carDangerous;

public class VideoPollingDetail {

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 监控对象ID
     */
    private byte[] monitorId;
    /**
     * String form of the object id, set by the constructor; nothing here converts it to or from
     * the byte-array monitorId.
     */
    private String monitorIdStr;

    /**
     * 监控对象 车牌
     */
    private String monitorName;

    /**
     * 车牌颜色
     */
    private Integer plateColor;

    /**
     * 监控对象类型
     */
    private String monitorType;

    /**
     * 所在组织
     */
    private String groupName;

    /**
     * 通道号
     */
    private Integer channelNum;

    /**
     * 操作状态
     */
    private Integer status;

    /**
     * 操作结果
     */
    private String failReason;

    /**
     * plateColor, channelNum and status are all Integer, so passing them in the wrong order
     * compiles but stores values in the wrong fields.
     */
    public VideoPollingDetail(Long startTime, String monitorIdStr, String monitorName, Integer plateColor, String monitorType, String groupName, Integer channelNum, Integer status, String failReason) {
        this.startTime = startTime;
        this.monitorIdStr = monitorIdStr;
        this.monitorName = monitorName;
        this.plateColor = plateColor;
        this.monitorType = monitorType;
        this.groupName = groupName;
        this.channelNum = channelNum;
        this.status = status;
        this.failReason = failReason;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the stored array reference, not a copy.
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

    public Integer getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getMonitorIdStr() {
        return monitorIdStr;
    }

    public void setMonitorIdStr(String monitorIdStr) {
        this.monitorIdStr = monitorIdStr;
    }
}
