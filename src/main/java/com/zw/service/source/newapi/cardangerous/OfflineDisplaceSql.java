/*
 * SQL text for reading offline-displacement details by END_TIME range and upserting a per-day
 * OFFLINE_DISPLACE figure.
 */
package com.zw.service.source.newapi.cardangerous;

public class OfflineDisplaceSql {

    public static String getDaySql = "SELECT END_TIME,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,START_TIME,DISPLACE_MILE FROM OFFLINE_DISPLACE_DETAIL WHERE END_TIME BETWEEN %d AND %d";

    /**
     * Writes the same LOCATION_STATS_DETAIL table as the interrupt upsert, and a duplicate key
     * updates only OFFLINE_DISPLACE.
     */
    public static String saveMysql = "INSERT INTO LOCATION_STATS_DETAIL(DAY,MONITOR_ID,OFFLINE_DISPLACE) VALUES(?,?,?) ON DUPLICATE KEY UPDATE OFFLINE_DISPLACE = VALUES(OFFLINE_DISPLACE)";

}
