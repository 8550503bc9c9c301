/*
 * Lombok @Data holder for one monitor's configuration, with generated accessors, equals and
 * toString. monitorType is boxed, so it can hold null.
 */
package com.zw.platform.domain.basicinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * 监控对象配置，取自 redis 10 库的 MONITOR:INFO:<id> 哈希（字段见 ConfKeys.REDIS_10_*）。
 */
@Data
public class MonitorInfo implements Serializable {
    private String monitorName;
    private String groupId;
    private String groupName;
    private String assignmentName;
    private String professionalsName;
    private String plateColorName;
    private String vehicleType;
    private Integer monitorType;
    private String province;
}
