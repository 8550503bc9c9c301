/*
 * Lombok @Data holder for one position row. vehicleId holds the 16-byte id and the numeric fields
 * are boxed, so they can be null. The oil and fuel fields stay as text.
 */
package com.zw.service.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * 一条位置数据（POSITIONAL 表的一行）。
 */
@Data
public class Positional implements Serializable {
    private String id;
    private byte[] vehicleId;
    private Long vtime;
    private String plateNumber;
    private String province;
    private Double longtitude;
    private Double latitude;
    private Double gpsMile;
    private Double mileageTotal;
    private String totalOilwearOne;
    private String oilTankOne;
    private String oilTankTwo;
    private String fuelAmountOne;
    private String fuelAmountTwo;
    private String fuelSpillOne;
    private String fuelSpillTwo;
}
