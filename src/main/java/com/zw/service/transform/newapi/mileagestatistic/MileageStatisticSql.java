/*
 * Holds a MySQL upsert template for per-monitor, per-day mileage rows; String.format fills %s with
 * a table suffix before the 16 ? placeholders are bound in column-list order, MONITOR_ID first and
 * END_LAT last.
 */
package com.zw.service.transform.newapi.mileagestatistic;

/**
 * On a duplicate key every column except MONITOR_ID and DAY is overwritten with the new value, so
 * saving a day again replaces its figures rather than adding to them.
 */
public class MileageStatisticSql {
    /**
     * 保存sql
     */
    public static String saveMysql = "INSERT INTO MILEAGE_STATISTIC_%s(MONITOR_ID,DAY,MILEAGE,SENSOR_FLAG,MONITOR_NAME,GROUP_NAME," +
            "GPS_MILE,OIL_TANK,FUEL_AMOUNT,FUEL_SPILL,START_TIME,START_LON,START_LAT,END_TIME,END_LON,END_LAT) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MILEAGE = VALUES(MILEAGE)," +
            "SENSOR_FLAG = VALUES(SENSOR_FLAG),MONITOR_NAME = VALUES(MONITOR_NAME),GROUP_NAME = VALUES(GROUP_NAME),GPS_MILE = VALUES(GPS_MILE)," +
            "OIL_TANK = VALUES(OIL_TANK),FUEL_AMOUNT = VALUES(FUEL_AMOUNT),FUEL_SPILL = VALUES(FUEL_SPILL),START_TIME = VALUES(START_TIME)," +
            "START_LON = VALUES(START_LON),START_LAT = VALUES(START_LAT),END_TIME = VALUES(END_TIME),END_LON = VALUES(END_LON)," +
            "END_LAT = VALUES(END_LAT)";
}
