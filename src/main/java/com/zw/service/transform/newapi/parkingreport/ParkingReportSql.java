/*
 * Holds one MySQL upsert for per-monitor, per-day stop reports, keeping the overall, device-based
 * and sensor-based stop figures side by side in one row of a table named by suffix.
 */
package com.zw.service.transform.newapi.parkingreport;

/**
 * Fill %s with String.format first, then bind all 19 ? values in column-list order; a repeated key
 * overwrites the 17 other columns, so a new column needs the column list, the placeholder count
 * and the update clause changed together.
 */
public class ParkingReportSql {
    /**
     * 保存
     */
    public static String saveMysql = "INSERT INTO STOPPED_REPORT_%s(MONITOR_ID,DAY,MONITOR_NAME,ASSIGNMENT_NAME,EMPLOYEE,PHONE," +
            "STOP_TIME,STOP_NUM,STOP_LOCATION,STOP_MILE,SENSOR_FLAG,DEVICE_STOP_MILE,DEVICE_STOP_TIME,DEVICE_STOP_NUM," +
            "DEVICE_STOP_LOCATION,SENSOR_STOP_MILE,SENSOR_STOP_TIME,SENSOR_STOP_NUM,SENSOR_STOP_LOCATION) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "MONITOR_NAME = VALUES(MONITOR_NAME),ASSIGNMENT_NAME = VALUES(ASSIGNMENT_NAME)," +
            "EMPLOYEE = VALUES(EMPLOYEE),PHONE = VALUES(PHONE),STOP_TIME = VALUES(STOP_TIME),STOP_NUM = VALUES(STOP_NUM)," +
            "STOP_LOCATION = VALUES(STOP_LOCATION),STOP_MILE = VALUES(STOP_MILE),SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
            "DEVICE_STOP_MILE = VALUES(DEVICE_STOP_MILE),DEVICE_STOP_TIME = VALUES(DEVICE_STOP_TIME)," +
            "DEVICE_STOP_NUM = VALUES(DEVICE_STOP_NUM),DEVICE_STOP_LOCATION = VALUES(DEVICE_STOP_LOCATION)," +
            "SENSOR_STOP_MILE = VALUES(SENSOR_STOP_MILE),SENSOR_STOP_TIME = VALUES(SENSOR_STOP_TIME)," +
            "SENSOR_STOP_NUM = VALUES(SENSOR_STOP_NUM),SENSOR_STOP_LOCATION = VALUES(SENSOR_STOP_LOCATION)";
}
