/*
 * Serializable record of one message sent to a monitored object: when and how it was sent, its
 * status, who sent it, what it said, and why it failed if it did, plus display fields for the
 * object. The only constructor takes eleven values, so every instance starts with these set.
 * monitorId, msgId and failReason stay null until their setters are called. There is no
 * no-argument constructor, so code that needs one cannot build this class that way.
 */
package com.zw.service.entity.carDangerous;

import java.io.Serializable;

public class MessageIssue implements Serializable {

    /**
     * 发送时间
     */
    private Long issueTime;

    /**
     * 下发类型
     */
    private String playType;

    /**
     * 下发方式
     */
    private Integer issueType;

    /**
     * 下发状态
     */
    private Integer issueStatus;

    /**
     * 监控对象ID
     */
    private byte[] monitorId;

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
     * 下发人员
     */
    private String issuePeople;

    /**
     * 信息内容
     */
    private String messageInfo;

    /**
     * msgId has no descriptive comment and is not set by the constructor; it stays null until
     * setMsgId is called.
     */
    private Integer msgId;

    /**
     * 失败原因
     */
    private String failReason;

    /**
     * String form of the object id, set by the constructor, while the byte-array monitorId is left
     * null.
     */
    private String monitorIdStr;

    /**
     * The argument order matters because several neighbouring parameters share a type, so swapping
     * two Strings or two Integers compiles but stores values in the wrong fields. For example,
     * issueType and issueStatus are both Integer.
     */
    public MessageIssue(Long issueTime, String playType, Integer issueType, Integer issueStatus, String monitorName, Integer plateColor, String monitorType, String groupName, String issuePeople, String messageInfo, String monitorIdStr) {
        this.issueTime = issueTime;
        this.playType = playType;
        this.issueType = issueType;
        this.issueStatus = issueStatus;
        this.monitorName = monitorName;
        this.plateColor = plateColor;
        this.monitorType = monitorType;
        this.groupName = groupName;
        this.issuePeople = issuePeople;
        this.messageInfo = messageInfo;
        this.monitorIdStr = monitorIdStr;
    }

    public Long getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(Long issueTime) {
        this.issueTime = issueTime;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public Integer getIssueType() {
        return issueType;
    }

    public void setIssueType(Integer issueType) {
        this.issueType = issueType;
    }

    public Integer getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(Integer issueStatus) {
        this.issueStatus = issueStatus;
    }

    /**
     * Returns the stored array reference, not a copy.
     */
    public byte[] getMonitorId() {
        return monitorId;
    }

    /**
     * Keeps the caller's array without copying it, so later changes by the caller show up here.
     */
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

    public String getIssuePeople() {
        return issuePeople;
    }

    public void setIssuePeople(String issuePeople) {
        this.issuePeople = issuePeople;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public Integer getMsgId() {
        return msgId;
    }

    public void setMsgId(Integer msgId) {
        this.msgId = msgId;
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
