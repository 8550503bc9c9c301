/*
 * Holds one MySQL upsert for per-day leave-area rows in a table whose suffix fills %s; saving
 * again overwrites IS_OUT and LEAVE_AREA_TIME.
 */
package com.zw.service.transform.newapi.outareareport;

public class OutAreaTotalTimeReportSql {
    /**
     * 保存mysql
     */
    public static String saveMysql = "INSERT INTO LEAVE_AREA_TIME_REPORT_%s(MONITOR_ID,DAY,IS_OUT,LEAVE_AREA_TIME) " +
            "VALUES(?,?,?,?) ON DUPLICATE KEY UPDATE IS_OUT = VALUES(IS_OUT),LEAVE_AREA_TIME = VALUES(LEAVE_AREA_TIME)";
}
