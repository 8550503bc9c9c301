/*
 * SQL text for reading video-polling details in a START_TIME window and upserting per-day,
 * per-monitor TOTAL and SUCCESS counts.
 */
package com.zw.service.source.newapi.cardangerous;

public class VideoPollingSql {

    public static String getDaySql = "SELECT START_TIME,STATUS,CHANNEL_NUM,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,FAIL_REASON FROM VIDEO_POLLING_DETAIL WHERE START_TIME BETWEEN %d AND %d";

    /**
     * %s completes the table name; a duplicate key overwrites name, plate color, type, group and
     * both counts with the new values.
     */
    public static String saveMysql = "INSERT INTO VIDEO_POLLING_STATS_%s(DAY,MONITOR_ID,MONITOR_NAME,PLATE_COLOR,MONITOR_TYPE,GROUP_NAME,TOTAL,SUCCESS) VALUES(?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),MONITOR_TYPE = VALUES(MONITOR_TYPE),GROUP_NAME = VALUES(GROUP_NAME),TOTAL = VALUES(TOTAL),SUCCESS = VALUES(SUCCESS)";

}
