/*
 * SQL for daily pass-point counts: getSql reads detail rows in a time window, and two MySQL
 * upserts store one count row per monitor or per group, overwriting names and PASS_NUM when the
 * key already exists.
 */
package com.zw.service.source.newapi.passpointstats;

public class PassPointStatsSql {
    /**
     * Fill with String.format using two integer bounds; the range is half-open, so bounds 100 and
     * 200 match PASS_TIME 100 but not 200.
     */
    public static  String getSql = "SELECT MONITOR_ID,PASS_TIME,MONITOR_NAME,PASS_ID,PASS_NAME,GROUP_ID,GROUP_NAME FROM MONITOR_PASS_POINT_DETAIL WHERE PASS_TIME >= %d AND PASS_TIME < %d";

    public static  String monitorSql = "INSERT INTO MONITOR_PASS_POINT_STATS(MONITOR_ID,DAY,PASS_ID,MONITOR_NAME,PASS_NAME,PASS_NUM)" +
        " VALUES(?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),PASS_NAME = VALUES(PASS_NAME),PASS_NUM = VALUES(PASS_NUM)";

    public static  String groupSql = "INSERT INTO GROUP_PASS_POINT_STATS(GROUP_ID,DAY,PASS_ID,GROUP_NAME,PASS_NAME,PASS_NUM)" +
        " VALUES(?,?,?,?,?,?) ON DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),PASS_NAME = VALUES(PASS_NAME),PASS_NUM = VALUES(PASS_NUM)";
}
