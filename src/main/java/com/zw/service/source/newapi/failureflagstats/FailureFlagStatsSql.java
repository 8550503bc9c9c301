/*
 * SQL text for reading forwarded-alarm failure flags in a time window and upserting per-day,
 * per-group counts by alarm category.
 */
package com.zw.service.source.newapi.failureflagstats;

public class FailureFlagStatsSql {

    /**
     * Unlike the BETWEEN queries, this window is half-open: a row exactly at the end bound is
     * excluded, so adjacent windows never count it twice.
     */
    public static String getSql = "SELECT TIME,MONITOR_ID,ALARM_TYPE,FAILURE_FLAG,GROUP_ID,GROUP_NAME FROM ALARM_FORWARD_INFO_MIDDLE WHERE TIME >= %d AND TIME < %d";
    public static String groupSql = "INSERT INTO GROUP_FAILURE_ALARM_STATS(DAY,GROUP_ID,GROUP_NAME,LINE_DEVIATE,NOT_FOLLOW_LINE,OUT_AREA,ENTER_AREA,OVER_SPEED,DRIVER_IDENTITY,FATIGUE) VALUES(?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),LINE_DEVIATE = VALUES(LINE_DEVIATE),NOT_FOLLOW_LINE = VALUES(NOT_FOLLOW_LINE),OUT_AREA = VALUES(OUT_AREA),ENTER_AREA = VALUES(ENTER_AREA),OVER_SPEED = VALUES(OVER_SPEED),DRIVER_IDENTITY = VALUES(DRIVER_IDENTITY),FATIGUE = VALUES(FATIGUE)";

}
