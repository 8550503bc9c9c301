/*
 * SQL text for MySQL upserts of monitor track mileage: one per-trip detail row, and monthly rows
 * per monitor and per group. The monthly statements hold %s slots that must be filled with column
 * names through String.format before use.
 */
package com.zw.service.transform.newapi.trackfull;

public class TrackFullSql {
    /**
     * Takes 11 parameters in the order of the column list. On a duplicate key every column except
     * START_TIME and MONITOR_ID is overwritten with the new values.
     */
    public static String monitorSql = "INSERT INTO MONITOR_TRACK_DETAIL(START_TIME,MONITOR_ID,END_TIME,MONITOR_NAME,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,START_LOCATION,END_LOCATION,TRACK_TOTAL_MILE_FULL,TRACK_TOTAL_MILE) "
            + "VALUES(?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE "
            + "END_TIME = VALUES(END_TIME),MONITOR_NAME = VALUES(MONITOR_NAME),GROUP_NAME = VALUES(GROUP_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),"
            + "VEHICLE_TYPE = VALUES(VEHICLE_TYPE),START_LOCATION = VALUES(START_LOCATION),END_LOCATION = VALUES(END_LOCATION),"
            + "TRACK_TOTAL_MILE_FULL = VALUES(TRACK_TOTAL_MILE_FULL),TRACK_TOTAL_MILE = VALUES(TRACK_TOTAL_MILE)";


    /**
     * The six %s slots must be formatted as (a, b, a, a, b, b), so the two month columns named in
     * the insert list are the same two refreshed on update. MONTH and MONITOR_ID are never
     * updated.
     */
    public static String monitorMonthSql = "INSERT INTO MONITOR_TRACK_MONTH(MONTH,MONITOR_ID,MONITOR_NAME,GROUP_ID,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,%s,%s) "
            + "VALUES(?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),GROUP_ID = VALUES(GROUP_ID),GROUP_NAME = VALUES(GROUP_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),"
            + "VEHICLE_TYPE = VALUES(VEHICLE_TYPE),%s = VALUES(%s),%s = VALUES(%s)";


    /**
     * Takes the same six-slot (a, b, a, a, b, b) formatting as monitorMonthSql. MONTH and GROUP_ID
     * are kept on update.
     */
    public static String groupMonthSql = "INSERT INTO GROUP_TRACK_MONTH(MONTH,GROUP_ID,GROUP_NAME,%s,%s) "
                    + "VALUES(?,?,?,?,?) ON DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),%s = VALUES(%s),%s = VALUES(%s)";

}
