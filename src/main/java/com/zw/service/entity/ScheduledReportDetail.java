/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for this serializable
 * per-day detail row of a scheduling report for one monitored vehicle.
 */
package com.zw.service.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ScheduledReportDetail implements Serializable {
    private static final long serialVersionUID = -791638656052389986L;

    /**
     * 车辆id
     */
    private String monitorId;
    /**
     * Byte form of monitorId kept alongside the string; nothing here keeps the two in step.
     */
    private byte[] monitorIdByte;

    /**
     * 车牌号
     */
    private String monitorName;

    /**
     * 车队名称
     */
    private String groupName;

    /**
     * 调度表名称
     */
    private String assignmentName;

    /**
     * 实际工作时间段
     */
    private String actualWorkingPeriod;

    /**
     * 实际工作时长
     */
    private Long actualWorkingDuration;

    /**
     * 应工作时长
     */
    private Long shouldWorkDuration;

    /**
     * 日有效里程
     */
    private Double dayEffectiveMileage;

    /**
     * 日期
     */
    private Integer day;

    /**
     * 调度表Id
     */
    private String scheduledInfoId;
}
