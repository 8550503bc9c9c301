/*
 * Lombok @Data pair of shift bounds, kept as unparsed text.
 */
package com.zw.service.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 排班项：一个班次的开始和结束时间（HH:mm）。
 */
@Data
public class ScheduledItemInfo implements Serializable {
    private String startTime;
    private String endTime;
}
