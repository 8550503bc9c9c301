/*
 * Holds the MySQL upsert for location interrupt rows of one monitor, each running from START_TIME
 * to END_TIME, in a fixed table.
 */
package com.zw.service.transform.newapi.cardangerous;

public class LocationInterruptDetailSql {

    /**
     * Ten placeholders bind in listed order, START_TIME first. START_TIME and MONITOR_ID are not
     * updated on a duplicate key. Rewriting the same interrupt therefore changes only END_TIME,
     * INTERRUPT_TIME, the locations and the descriptive fields.
     */
    public static String saveMysql = "INSERT INTO LOCATION_INTERRUPT_DETAIL(" +
            "START_TIME," +
            "MONITOR_ID," +
            "MONITOR_NAME," +
            "PLATE_COLOR," +
            "MONITOR_TYPE," +
            "GROUP_NAME," +
            "INTERRUPT_TIME," +
            "END_TIME," +
            "START_LOCATION," +
            "END_LOCATION)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR)," +
            "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
            "GROUP_NAME = VALUES(GROUP_NAME)," +
            "INTERRUPT_TIME = VALUES(INTERRUPT_TIME)," +
            "END_TIME = VALUES(END_TIME)," +
            "START_LOCATION = VALUES(START_LOCATION)," +
            "END_LOCATION = VALUES(END_LOCATION)";
}
