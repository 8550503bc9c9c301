/*
 * SQL text for reading issued-message details in a time window and upserting per-day, per-monitor
 * success and failure counts.
 */
package com.zw.service.source.newapi.cardangerous;

public class MsgIssueMonitorSql {

    /**
     * Both %d bounds are filled before execution, and BETWEEN includes rows lying exactly on
     * either bound.
     */
    public static String getDaySql = "SELECT ISSUE_TIME,ISSUE_TYPE,ISSUE_STATUS,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,ISSUE_PEOPLE,MESSAGE_INFO,PLAY_TYPE FROM ISSUE_MESSAGE_DETAIL WHERE ISSUE_TIME BETWEEN %d AND %d";

    /**
     * %s completes the table name; the 13 placeholders bind in column order, and a duplicate key
     * overwrites every listed column except DAY and MONITOR_ID.
     */
    public static String saveMysql = "INSERT INTO ISSUE_MESSAGE_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,SUCCESS,FAIL,MANUAL_ISSUE_SUCCESS,MANUAL_ISSUE_FAIL,SYSTEM_ISSUE_SUCCESS,SYSTEM_ISSUE_FAIL,TOTAL) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "MONITOR_NAME = VALUES(MONITOR_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),MONITOR_TYPE = VALUES(MONITOR_TYPE),GROUP_NAME = VALUES(GROUP_NAME),SUCCESS = VALUES(SUCCESS),FAIL = VALUES(FAIL),MANUAL_ISSUE_SUCCESS = VALUES(MANUAL_ISSUE_SUCCESS),MANUAL_ISSUE_FAIL = VALUES(MANUAL_ISSUE_FAIL),SYSTEM_ISSUE_SUCCESS = VALUES(SYSTEM_ISSUE_SUCCESS),SYSTEM_ISSUE_FAIL = VALUES(SYSTEM_ISSUE_FAIL),TOTAL = VALUES(TOTAL)";

}
