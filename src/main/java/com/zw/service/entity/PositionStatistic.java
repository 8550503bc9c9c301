/*
 * Holds one row of a position statistics report: a vehicle, an address, a count for that address,
 * and longitude/latitude string pairs for a north, south, east and west point. State is read and
 * written only through plain getters and setters that do no checks or conversion, and the class is
 * Serializable so instances can be passed or stored as a whole.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * 位置统计报表 实体类
 *
 */
public class PositionStatistic implements Serializable{
    /**
     * Every String field starts as an empty string rather than null, so each string getter returns
     * "" on a fresh instance until its setter is called.
     */
    private String vehicleId="";//车辆Id
    /**
     * Byte form of the vehicle id; unlike the other fields it starts as null, and its getter and
     * setter pass the array reference straight through, so later changes to that array show up in
     * this object.
     */
    private byte[] vehicleIdInHbase=null;
    private String address="";//地址
    /**
     * Boxed Integer defaulting to 0; setAddrCount accepts null, after which getAddrCount returns
     * null and unboxing that value would throw NullPointerException.
     */
    private Integer addrCount=0;//车次数
    /**
     * Coordinates are stored as text, so nothing here checks their format or numeric range.
     */
    private String longtitudeNorth="";//经度北坐标
    private String latitudeNorth="";//纬度北坐标
    private String longtitudeSouth="";//经度南坐标
    private String latitudeSouth="";//纬度南坐标
    private String longtitudeEast="";//经度东坐标
    private String latitudeEast="";//纬度东坐标
    private String longtitudeWest="";//经度西坐标
    private String latitudeWest="";//纬度西坐标

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public byte[] getVehicleIdInHbase() {
        return vehicleIdInHbase;
    }

    public void setVehicleIdInHbase(byte[] vehicleIdInHbase) {
        this.vehicleIdInHbase = vehicleIdInHbase;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getAddrCount() {
        return addrCount;
    }

    public void setAddrCount(Integer addrCount) {
        this.addrCount = addrCount;
    }

    public String getLongtitudeNorth() {
        return longtitudeNorth;
    }

    public void setLongtitudeNorth(String longtitudeNorth) {
        this.longtitudeNorth = longtitudeNorth;
    }

    public String getLatitudeNorth() {
        return latitudeNorth;
    }

    public void setLatitudeNorth(String latitudeNorth) {
        this.latitudeNorth = latitudeNorth;
    }

    public String getLongtitudeSouth() {
        return longtitudeSouth;
    }

    public void setLongtitudeSouth(String longtitudeSouth) {
        this.longtitudeSouth = longtitudeSouth;
    }

    public String getLatitudeSouth() {
        return latitudeSouth;
    }

    public void setLatitudeSouth(String latitudeSouth) {
        this.latitudeSouth = latitudeSouth;
    }

    public String getLongtitudeEast() {
        return longtitudeEast;
    }

    public void setLongtitudeEast(String longtitudeEast) {
        this.longtitudeEast = longtitudeEast;
    }

    public String getLatitudeEast() {
        return latitudeEast;
    }

    public void setLatitudeEast(String latitudeEast) {
        this.latitudeEast = latitudeEast;
    }

    public String getLongtitudeWest() {
        return longtitudeWest;
    }

    public void setLongtitudeWest(String longtitudeWest) {
        this.longtitudeWest = longtitudeWest;
    }

    public String getLatitudeWest() {
        return latitudeWest;
    }

    public void setLatitudeWest(String latitudeWest) {
        this.latitudeWest = latitudeWest;
    }
}
