/*
 * Per-day tally of messages sent to one monitored object, split into overall success and fail
 * counts and into manual and system sends, each with its own success and fail count. The class
 * only stores these numbers. No method here adds them up or checks that total, success and fail
 * agree with the manual and system figures.
 */
package com.zw.service.entity.carDangerous;

public class MsgIssueStat {

    /**
     * Every field is a boxed type with no default, so each count reads null rather than 0 until it
     * is set, and unboxing an unset count throws NullPointerException.
     */
    private Long day;
    /**
     * The id is kept twice, as bytes and as a string; the class does not convert between them, so
     * callers must set both if both are read.
     */
    private byte[] monitorId;
    private String monitorIdStr;
    private String monitorName;
    private Integer plateColor;
    private String monitorType;
    private String groupName;
    private Long success;
    private Long fail;
    private Long manualIssueSuccess;
    private Long manualIssueFail;
    private Long systemIssueSuccess;
    private Long systemIssueFail;
    /**
     * total is stored separately and is not computed from success and fail, so a caller that
     * updates the counts must update total too.
     */
    private Long total;

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

    /**
     * Returns the stored array itself, so changes to its bytes change this record.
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

    public Long getSuccess() {
        return success;
    }

    public void setSuccess(Long success) {
        this.success = success;
    }

    public Long getFail() {
        return fail;
    }

    public void setFail(Long fail) {
        this.fail = fail;
    }

    public Long getManualIssueSuccess() {
        return manualIssueSuccess;
    }

    public void setManualIssueSuccess(Long manualIssueSuccess) {
        this.manualIssueSuccess = manualIssueSuccess;
    }

    public Long getManualIssueFail() {
        return manualIssueFail;
    }

    public void setManualIssueFail(Long manualIssueFail) {
        this.manualIssueFail = manualIssueFail;
    }

    public Long getSystemIssueSuccess() {
        return systemIssueSuccess;
    }

    public void setSystemIssueSuccess(Long systemIssueSuccess) {
        this.systemIssueSuccess = systemIssueSuccess;
    }

    public Long getSystemIssueFail() {
        return systemIssueFail;
    }

    public void setSystemIssueFail(Long systemIssueFail) {
        this.systemIssueFail = systemIssueFail;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getMonitorIdStr() {
        return monitorIdStr;
    }

    public void setMonitorIdStr(String monitorIdStr) {
        this.monitorIdStr = monitorIdStr;
    }
}
