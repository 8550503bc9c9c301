/*
 * Holds the MySQL upsert for a monitor's daily location statistic counts in a fixed table.
 */
package com.zw.service.transform.newapi.cardangerous;

public class PositionalValidSql {

    /**
     * Twelve placeholders bind in listed order, DAY and MONITOR_ID first. Those two survive a
     * duplicate key, while TOTAL, INVALID, INTERRUPT, OFFLINE_DISPLACE, POS_VALID and POS_INVALID
     * are overwritten. A rerun for the same day replaces the counts rather than adding to them.
     */
    public static String saveMysql = "INSERT INTO LOCATION_STATS_DETAIL(" +
            "DAY," +
            "MONITOR_ID," +
            "MONITOR_NAME," +
            "PLATE_COLOR," +
            "MONITOR_TYPE," +
            "GROUP_NAME," +
            "TOTAL," +
            "INVALID," +
            "INTERRUPT," +
            "OFFLINE_DISPLACE," +
            "POS_VALID," +
            "POS_INVALID)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR)," +
            "MONITOR_TYPE = VALUES(MONITOR_TYPE)," +
            "GROUP_NAME = VALUES(GROUP_NAME)," +
            "TOTAL = VALUES(TOTAL)," +
            "INVALID = VALUES(INVALID)," +
            "INTERRUPT = VALUES(INTERRUPT)," +
            "OFFLINE_DISPLACE = VALUES(OFFLINE_DISPLACE)," +
            "POS_VALID = VALUES(POS_VALID)," +
            "POS_INVALID = VALUES(POS_INVALID)";

}
