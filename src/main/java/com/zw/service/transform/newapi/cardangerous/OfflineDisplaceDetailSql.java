/*
 * Holds the MySQL upsert for offline displacement detail rows in a fixed table. The statement is
 * complete as written, with no table suffix to substitute.
 */
package com.zw.service.transform.newapi.cardangerous;

public class OfflineDisplaceDetailSql {

    /**
     * Fifteen placeholders bind in listed order: END_TIME, then MONITOR_ID, and START_LONLAT last,
     * after END_LONLAT, so binding code must follow this exact sequence. Only END_TIME and
     * MONITOR_ID keep their stored values on a duplicate key. The remaining thirteen, START_TIME
     * included, are replaced.
     */
    public static String saveMysql = "INSERT INTO OFFLINE_DISPLACE_DETAIL(" +
            "END_TIME," +
            "MONITOR_ID," +
            "MONITOR_NAME," +
            "PLATE_COLOR," +
            "MONITOR_TYPE," +
            "GROUP_NAME," +
            "START_TIME," +
            "DISPLACE_MILE," +
            "SPEED," +
            "LEVEL," +
            "DATA_STATUS," +
            "MONITOR_PROCESS," +
            "REMARK," +
            "END_LONLAT," +
            "START_LONLAT)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR)," +
            "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
            "GROUP_NAME = VALUES(GROUP_NAME)," +
            "START_TIME = VALUES(START_TIME)," +
            "DISPLACE_MILE = VALUES(DISPLACE_MILE)," +
            "SPEED = VALUES(SPEED)," +
            "LEVEL = VALUES(LEVEL)," +
            "DATA_STATUS = VALUES(DATA_STATUS)," +
            "MONITOR_PROCESS = VALUES(MONITOR_PROCESS)," +
            "REMARK = VALUES(REMARK)," +
            "END_LONLAT = VALUES(END_LONLAT)," +
            "START_LONLAT = VALUES(START_LONLAT)";

}
