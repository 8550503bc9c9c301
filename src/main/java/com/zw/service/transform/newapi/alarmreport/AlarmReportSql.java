/*
 * Provides the MySQL upsert for daily alarm report rows, written into a table whose %s suffix must
 * be substituted before the statement is prepared.
 */
package com.zw.service.transform.newapi.alarmreport;

public class AlarmReportSql {

    /**
     * The 24 columns bind in listed order, from MONITOR_ID to PROCESSED_NUM. MONITOR_ID, DAY and
     * ALARM_TYPE are the only inserted columns left out of the update list, so a duplicate key
     * keeps them and replaces the other 21. Counters and speed aggregates such as ALARM_NUM,
     * MIN_SPEED, MAX_SPEED and TOTAL_SPEED are overwritten, not merged with the stored row. A
     * second write for the same key therefore discards the first write's values.
     */
    public static String saveMysql = "INSERT INTO ALARM_INFO_REPORT_%s(" +
            "MONITOR_ID," +
            "DAY," +
            "ALARM_TYPE," +
            "MONITOR_NAME," +
            "GROUP_NAME," +
            "EMPLOYEE," +
            "PLATE_COLOR," +
            "MONITOR_TYPE," +
            "ALARM_NUM," +
            "MIN_SPEED," +
            "MAX_SPEED," +
            "TOTAL_SPEED," +
            "TOTAL_NUM," +
            "ALARM_START_TIME," +
            "ALARM_START_LOCATION," +
            "ALARM_START_SPEED," +
            "ALARM_END_TIME," +
            "ALARM_END_LOCATION," +
            "ALARM_END_SPEED," +
            "DURATION," +
            "ALARM_SOURCE," +
            "PART_NUM," +
            "GLOBAL_NUM," +
            "PROCESSED_NUM)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "GROUP_NAME = VALUES(GROUP_NAME)," +
            "EMPLOYEE = VALUES(EMPLOYEE)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR)," +
            "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
            "ALARM_NUM = VALUES(ALARM_NUM)," +
            "MIN_SPEED = VALUES(MIN_SPEED)," +
            "MAX_SPEED = VALUES(MAX_SPEED)," +
            "TOTAL_SPEED = VALUES(TOTAL_SPEED)," +
            "TOTAL_NUM = VALUES(TOTAL_NUM)," +
            "ALARM_START_TIME = VALUES(ALARM_START_TIME)," +
            "ALARM_START_LOCATION = VALUES(ALARM_START_LOCATION)," +
            "ALARM_START_SPEED = VALUES(ALARM_START_SPEED)," +
            "ALARM_END_TIME = VALUES(ALARM_END_TIME)," +
            "ALARM_END_LOCATION = VALUES(ALARM_END_LOCATION)," +
            "ALARM_END_SPEED = VALUES(ALARM_END_SPEED)," +
            "DURATION = VALUES(DURATION)," +
            "ALARM_SOURCE = VALUES(ALARM_SOURCE)," +
            "PART_NUM = VALUES(PART_NUM)," +
            "GLOBAL_NUM = VALUES(GLOBAL_NUM)," +
            "PROCESSED_NUM = VALUES(PROCESSED_NUM)";
}
