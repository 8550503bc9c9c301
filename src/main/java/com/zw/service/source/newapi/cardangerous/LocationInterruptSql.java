/*
 * SQL text for reading location-interrupt details over a START_TIME range and upserting a per-day
 * INTERRUPT figure per monitor.
 */
package com.zw.service.source.newapi.cardangerous;

public class LocationInterruptSql {

    public static String getDaySql = "SELECT START_TIME,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,INTERRUPT_TIME,END_TIME,START_LOCATION,END_LOCATION FROM LOCATION_INTERRUPT_DETAIL WHERE START_TIME BETWEEN %d AND %d";

    /**
     * On a duplicate key only INTERRUPT is overwritten, so other columns of that row stay as they
     * were.
     */
    public static String saveMysql = "INSERT INTO LOCATION_STATS_DETAIL(DAY,MONITOR_ID,INTERRUPT) VALUES(?,?,?) ON DUPLICATE KEY UPDATE INTERRUPT = VALUES(INTERRUPT)";

}
