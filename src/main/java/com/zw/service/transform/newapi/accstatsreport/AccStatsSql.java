/*
 * Keeps two MySQL upserts for ACC statistics. One writes open-to-close records into a fixed detail
 * table. The other writes per-day totals into a table whose %s suffix must be filled in before the
 * text is prepared.
 */
package com.zw.service.transform.newapi.accstatsreport;

public class AccStatsSql {

    /**
     * Twelve placeholders bind in listed order. MONITOR_ID and OPEN_TIME are the only inserted
     * columns missing from the update list, so a repeated row keeps them and refreshes its close
     * time, mileage, coordinates and locations.
     */
    public static String detailMysql = "INSERT INTO ACC_STATS_DETAIL(" +
            "MONITOR_ID," +
            "OPEN_TIME," +
            "CLOSE_TIME," +
            "MONITOR_NAME," +
            "DURATION," +
            "MILE," +
            "OPEN_LONGITUDE," +
            "OPEN_LATITUDE," +
            "CLOSE_LONGITUDE," +
            "CLOSE_LATITUDE," +
            "OPEN_LOCATION," +
            "CLOSE_LOCATION)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " CLOSE_TIME = VALUES(CLOSE_TIME)," +
            "MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "DURATION = VALUES(DURATION)," +
            "MILE = VALUES(MILE)," +
            "OPEN_LONGITUDE = VALUES(OPEN_LONGITUDE)," +
            "OPEN_LATITUDE = VALUES(OPEN_LATITUDE)," +
            "CLOSE_LONGITUDE = VALUES(CLOSE_LONGITUDE)," +
            "CLOSE_LATITUDE = VALUES(CLOSE_LATITUDE)," +
            "OPEN_LOCATION = VALUES(OPEN_LOCATION)," +
            "CLOSE_LOCATION = VALUES(CLOSE_LOCATION)";

    /**
     * Eight placeholders bind in listed order, MONITOR_ID and DAY first. A second write for the
     * same key replaces OPEN_NUM, DURATION and MILE instead of summing them, so the row holds only
     * that write's figures.
     */
    public static String dayMysql = "INSERT INTO ACC_STATS_MONITOR_DAY_%s(" +
            "MONITOR_ID," +
            "DAY," +
            "MONITOR_NAME," +
            "ORG_NAME," +
            "GROUP_NAME," +
            "OPEN_NUM," +
            "DURATION," +
            "MILE)" +
            " VALUES(?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "ORG_NAME = VALUES(ORG_NAME)," +
            "GROUP_NAME = VALUES(GROUP_NAME)," +
            "OPEN_NUM = VALUES(OPEN_NUM)," +
            "DURATION = VALUES(DURATION)," +
            "MILE = VALUES(MILE)";
}
