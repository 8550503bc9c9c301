/*
 * Lombok @Data summary key for one monitor and alarm type. The count is boxed, so it can be null
 * until it is set.
 */
package com.zw.platform.domain.oil;

import java.io.Serializable;

import lombok.Data;

/**
 * 一个监控对象某一告警类型的告警汇总键：对象、类型、车牌和告警次数。
 */
@Data
public class AlarmHandle implements Serializable {
    private String vehicleId;
    /**
     * The same monitor as vehicleId, in the 16-byte form that UuidUtils.getBytesFromUUID produces.
     */
    private byte[] vehicleIdHbase;
    private Integer alarmType;
    private String plateNumber;
    private Integer alarmNumber;
}
