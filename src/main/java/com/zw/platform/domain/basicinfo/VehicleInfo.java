/*
 * Lombok @Data holder for a cached vehicle's id, name, plate colour and organisation; it has no
 * logic of its own.
 */
package com.zw.platform.domain.basicinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * 缓存的车辆信息（redis 10 库 "<id>.vehicle.list" 中的 JSON）。
 */
@Data
public class VehicleInfo implements Serializable {
    private String id;
    private String name;
    private String plateColor;
    private String orgId;
    private String orgName;
}
