/*
 * Carries one vehicle work-condition sensor's threshold settings as a serializable, mutable bean.
 * Each of the seven private fields has a getter and setter that read or write it directly, with no
 * validation. A column-name constant is declared for each field, and toString prints every field.
 */
package com.zw.service.entity;

import java.io.Serializable;

/**
 * description : 车辆工况传感器阈值实体信息类
 */
public class WorkSensorThresholdInfo implements Serializable {
    /**
     * Column names follow field order one to one: VEHICLE_ID pairs with vcId, SENSOR_ID with
     * sensorId, BAUD_RATE_CALCULATE_NUMBER with baudCnt, and so on down to SENSOR_OUT_ID with
     * sensorOutId.
     */
    public static final String COLUMN_VEHICLE_ID = "VEHICLE_ID";
    public static final String COLUMN_SENSOR_ID = "SENSOR_ID";
    public static final String COLUMN_BAUD_RATE_CALCULATE_NUMBER = "BAUD_RATE_CALCULATE_NUMBER";//波特率计算周期数
    public static final String COLUMN_BAUD_RATE_THRESHOLD = "BAUD_RATE_THRESHOLD";
    public static final String COLUMN_SPEED_THRESHOLD = "SPEED_THRESHOLD";
    public static final String COLUMN_DETECTION_MODE = "DETECTION_MODE"; //检测模式
    public static final String COLUMN_SENSOR_OUT_ID = "SENSOR_OUT_ID"; //传感器通道

    /**
     * Until a setter runs, the String fields are null and the numeric fields are 0 or 0.0, so a
     * fresh instance reports zero thresholds rather than missing ones.
     */
    private String vcId;
    private String sensorId; //外设编号
    private int baudCnt;   //波特率计算周期数
    /**
     * The field, its getter and its setter all share this spelling, so renaming one means renaming
     * all three.
     */
    private double buadThreshold;  //波特率阈值
    private double speedThreshold; //速度阈值
    private int detectionMode;  //检测模式
    private int sensorOutId; //传感器通道

    public String getVcId() {
        return vcId;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public int getBaudCnt() {
        return baudCnt;
    }

    public void setBaudCnt(int baudCnt) {
        this.baudCnt = baudCnt;
    }

    public double getBuadThreshold() {
        return buadThreshold;
    }

    public void setBuadThreshold(double buadThreshold) {
        this.buadThreshold = buadThreshold;
    }

    public double getSpeedThreshold() {
        return speedThreshold;
    }

    public void setSpeedThreshold(double speedThreshold) {
        this.speedThreshold = speedThreshold;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public int getDetectionMode() {
        return detectionMode;
    }

    public void setDetectionMode(int detectionMode) {
        this.detectionMode = detectionMode;
    }

    public int getSensorOutId() {
        return sensorOutId;
    }

    public void setSensorOutId(int sensorOutId) {
        this.sensorOutId = sensorOutId;
    }

    @Override
    public String toString() {
        // Null String fields print as the text null inside the quotes, so an unset vehicle id
        // shows as vcId='null'.
        return "WorkSensorThresholdInfo{" +
                "vcId='" + vcId + '\'' +
                ", sensorId='" + sensorId + '\'' +
                ", baudCnt=" + baudCnt +
                ", buadThreshold=" + buadThreshold +
                ", speedThreshold=" + speedThreshold +
                ", detectionMode=" + detectionMode +
                ", sensorOutId=" + sensorOutId +
                '}';
    }
}
