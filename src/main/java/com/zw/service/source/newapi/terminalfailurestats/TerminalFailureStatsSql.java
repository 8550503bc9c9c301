/*
 * Holds the MySQL upsert that stores terminal failure counts in a table named by a %s suffix,
 * which has to be substituted before the statement is prepared, because a ? placeholder cannot
 * stand for a table name.
 */
package com.zw.service.source.newapi.terminalfailurestats;

public class TerminalFailureStatsSql {

    /**
     * Nine placeholders bind in column order, from DAY to FAILURE_NUM. On a duplicate key, DAY and
     * MONITOR_ID keep their stored values and every other column is overwritten. FAILURE_NUM is
     * therefore replaced, not added to.
     */
    public static String saveSql = "INSERT INTO TERMINAL_FAILURE_STATS_%s(" +
            "DAY," +
            "MONITOR_ID," +
            "MONITOR_NAME," +
            "DEVICE_NUMBER," +
            "TERMINAL_MANUFACTURER," +
            "ORG_NAME," +
            "DEVICE_TYPE," +
            "TERMINAL_TYPE," +
            "FAILURE_NUM)" +
            " VALUES(?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "DEVICE_NUMBER = VALUES(DEVICE_NUMBER)," +
            "TERMINAL_MANUFACTURER = VALUES(TERMINAL_MANUFACTURER)," +
            "ORG_NAME = VALUES(ORG_NAME)," +
            "DEVICE_TYPE = VALUES(DEVICE_TYPE)," +
            "TERMINAL_TYPE = VALUES(TERMINAL_TYPE)," +
            "FAILURE_NUM = VALUES(FAILURE_NUM)";

}
