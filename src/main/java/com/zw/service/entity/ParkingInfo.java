/*
 * Serializable record of a vehicle's parking figures: who and what was parked, how long, how
 * often, where, between which start and end times and with how much idle mileage, repeated as
 * separate device and sensor groups, with sensorFlag marking whether a mileage sensor is enabled.
 * The class only stores values; it does not derive the stop time from startTime and endTime, and
 * it does not pick between the groups. toString lists the identity and overall figures but leaves
 * out monitorName, sensorFlag and the device and sensor groups.
 */
package com.zw.service.entity;

import java.io.Serializable;
import java.util.Arrays;

public class ParkingInfo implements Serializable {
    /**
     * Starts as an empty string, while the byte-array id below starts as null; the two are set
     * independently.
     */
    private String vehicleId = "";
    private byte[] vehicleIdInHbase = null;
    private String plateNumber; //车牌号
    private String assignmentName;
    private String professionalsName;
    private String phone;
    /**
     * Boxed Long in seconds and null until set, whereas stopNumber is a primitive int starting at
     * 0, so an unset record shows zero stops but no stop time.
     */
    private Long stopTime; //停车时长(单位:s)
    private int stopNumber; //停车次数(单位:次)
    private String stopLocation; //停车位置
    /**
     * Primitive longs, so an unset start or end reads as 0 rather than null.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private Double stopMile;//怠速里程
    private String monitorName; //监控对象名称

    /**
     * Held as Integer, so the getter returns null until set, but setSensorFlag takes a primitive
     * int and so can never put null back.
     */
    private Integer sensorFlag;//是否开启里程传感器标识
    private Double deviceStopMile;//设备怠速里程
    private Long deviceStopTime; //设备停车时长(单位:s)
    /**
     * Device and sensor stop counts are primitive ints starting at 0, while their stop times and
     * idle mileage are boxed and start as null.
     */
    private int deviceStopNumber; //设备停车次数(单位:次)
    private String deviceStopLocation; //设备停车位置

    private Double sensorStopMile;//传感器怠速里程
    private Long sensorStopTime; //传感器停车时长(单位:s)
    private int sensorStopNumber; //传感器停车次数(单位:次)
    private String sensorStopLocation; //传感器停车位置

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

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getAssignmentName() {
        return assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public String getProfessionalsName() {
        return professionalsName;
    }

    public void setProfessionalsName(String professionalsName) {
        this.professionalsName = professionalsName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public int getStopNumber() {
        return stopNumber;
    }

    public void setStopNumber(int stopNumber) {
        this.stopNumber = stopNumber;
    }

    public String getStopLocation() {
        return stopLocation;
    }

    public void setStopLocation(String stopLocation) {
        this.stopLocation = stopLocation;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Double getStopMile() {
        return stopMile;
    }

    public void setStopMile(Double stopMile) {
        this.stopMile = stopMile;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public Integer getSensorFlag() {
        return sensorFlag;
    }

    /**
     * The argument is a primitive, so a caller passing an Integer that is null gets a
     * NullPointerException when it is unboxed for this call.
     */
    public void setSensorFlag(int sensorFlag) {
        this.sensorFlag = sensorFlag;
    }

    public Double getDeviceStopMile() {
        return deviceStopMile;
    }

    public void setDeviceStopMile(Double deviceStopMile) {
        this.deviceStopMile = deviceStopMile;
    }

    public Long getDeviceStopTime() {
        return deviceStopTime;
    }

    public void setDeviceStopTime(Long deviceStopTime) {
        this.deviceStopTime = deviceStopTime;
    }

    public int getDeviceStopNumber() {
        return deviceStopNumber;
    }

    public void setDeviceStopNumber(int deviceStopNumber) {
        this.deviceStopNumber = deviceStopNumber;
    }

    public String getDeviceStopLocation() {
        return deviceStopLocation;
    }

    public void setDeviceStopLocation(String deviceStopLocation) {
        this.deviceStopLocation = deviceStopLocation;
    }

    public Double getSensorStopMile() {
        return sensorStopMile;
    }

    public void setSensorStopMile(Double sensorStopMile) {
        this.sensorStopMile = sensorStopMile;
    }

    public Long getSensorStopTime() {
        return sensorStopTime;
    }

    public void setSensorStopTime(Long sensorStopTime) {
        this.sensorStopTime = sensorStopTime;
    }

    public int getSensorStopNumber() {
        return sensorStopNumber;
    }

    public void setSensorStopNumber(int sensorStopNumber) {
        this.sensorStopNumber = sensorStopNumber;
    }

    public String getSensorStopLocation() {
        return sensorStopLocation;
    }

    public void setSensorStopLocation(String sensorStopLocation) {
        this.sensorStopLocation = sensorStopLocation;
    }

    @Override
    public String toString() {
        // Arrays.toString renders the byte id as a bracketed list of numbers, or as null when it
        // is unset; quoted fields that are null print as 'null' inside the quotes.
        return "ParkingInfo{" +
                "vehicleId='" + vehicleId + '\'' +
                ", vehicleIdInHbase=" + Arrays.toString(vehicleIdInHbase) +
                ", plateNumber='" + plateNumber + '\'' +
                ", assignmentName='" + assignmentName + '\'' +
                ", professionalsName='" + professionalsName + '\'' +
                ", phone='" + phone + '\'' +
                ", stopTime=" + stopTime +
                ", stopNumber=" + stopNumber +
                ", stopLocation='" + stopLocation + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", stopMile=" + stopMile +
                '}';
    }
}
