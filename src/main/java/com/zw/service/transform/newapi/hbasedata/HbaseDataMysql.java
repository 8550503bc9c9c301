/*
 * Holds the MySQL upsert for a monitor's daily integrated statistics. It writes into a table whose
 * %s suffix must be substituted before the statement is prepared, since a ? placeholder cannot
 * name a table. Besides the identifiers, PLATE_NUMBER, the alarm, online and first-data figures
 * and SENSOR_FLAG, the columns form three parallel sets of mileage, travel and down figures. One
 * set begins with GPS_MILE, one is prefixed DEVICE_ and one SENSOR_.
 */
package com.zw.service.transform.newapi.hbasedata;

public class HbaseDataMysql {

    /**
     * The 31 columns bind in listed order, MONITOR_ID and DAY first and SENSOR_DOWN_TIMES last.
     * Skipping or reordering one binding shifts every later value into the wrong column. Only
     * MONITOR_ID and DAY are kept on a duplicate key. All 29 others, including counters such as
     * ALARM_TIMES and ONLINE_COUNT, are replaced, so writing a day twice leaves the second write's
     * figures.
     */
    public static String saveMysql = "INSERT INTO INTEGRATED_STATISTICS_%s(" +
            "MONITOR_ID," +
            "DAY," +
            "PLATE_NUMBER," +
            "GPS_MILE," +
            "TRAVEL_TIME," +
            "DOWN_TIME," +
            "OVER_SPEED_TIMES," +
            "TRAVEL_TIMES," +
            "ALARM_TIMES," +
            "NIGHT_TRAVEL_MILE," +
            "FIRST_DATA_TIME," +
            "ONLINE_DURATION," +
            "ONLINE_COUNT," +
            "TRAVEL_MILE," +
            "DOWN_MILE," +
            "DOWN_TIMES," +
            "SENSOR_FLAG," +
            "DEVICE_MILE," +
            "DEVICE_TRAVEL_MILE," +
            "DEVICE_TRAVEL_TIME," +
            "DEVICE_TRAVEL_TIMES," +
            "DEVICE_DOWN_MILE," +
            "DEVICE_DOWN_TIME," +
            "DEVICE_DOWN_TIMES," +
            "SENSOR_MILE," +
            "SENSOR_TRAVEL_MILE," +
            "SENSOR_TRAVEL_TIME," +
            "SENSOR_TRAVEL_TIMES," +
            "SENSOR_DOWN_MILE," +
            "SENSOR_DOWN_TIME," +
            "SENSOR_DOWN_TIMES)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " PLATE_NUMBER = VALUES(PLATE_NUMBER)," +
            "GPS_MILE = VALUES(GPS_MILE)," +
            "TRAVEL_TIME = VALUES(TRAVEL_TIME)," +
            "DOWN_TIME = VALUES(DOWN_TIME)," +
            "OVER_SPEED_TIMES = VALUES(OVER_SPEED_TIMES)," +
            "TRAVEL_TIMES = VALUES(TRAVEL_TIMES)," +
            "ALARM_TIMES = VALUES(ALARM_TIMES)," +
            "NIGHT_TRAVEL_MILE = VALUES(NIGHT_TRAVEL_MILE)," +
            "FIRST_DATA_TIME = VALUES(FIRST_DATA_TIME)," +
            "ONLINE_DURATION = VALUES(ONLINE_DURATION)," +
            "ONLINE_COUNT = VALUES(ONLINE_COUNT)," +
            "TRAVEL_MILE = VALUES(TRAVEL_MILE)," +
            "DOWN_MILE = VALUES(DOWN_MILE)," +
            "DOWN_TIMES = VALUES(DOWN_TIMES)," +
            "SENSOR_FLAG = VALUES(SENSOR_FLAG)," +
            "DEVICE_MILE = VALUES(DEVICE_MILE)," +
            "DEVICE_TRAVEL_MILE = VALUES(DEVICE_TRAVEL_MILE)," +
            "DEVICE_TRAVEL_TIME = VALUES(DEVICE_TRAVEL_TIME)," +
            "DEVICE_TRAVEL_TIMES = VALUES(DEVICE_TRAVEL_TIMES)," +
            "DEVICE_DOWN_MILE = VALUES(DEVICE_DOWN_MILE)," +
            "DEVICE_DOWN_TIME = VALUES(DEVICE_DOWN_TIME)," +
            "DEVICE_DOWN_TIMES = VALUES(DEVICE_DOWN_TIMES)," +
            "SENSOR_MILE = VALUES(SENSOR_MILE)," +
            "SENSOR_TRAVEL_MILE = VALUES(SENSOR_TRAVEL_MILE)," +
            "SENSOR_TRAVEL_TIME = VALUES(SENSOR_TRAVEL_TIME)," +
            "SENSOR_TRAVEL_TIMES = VALUES(SENSOR_TRAVEL_TIMES)," +
            "SENSOR_DOWN_MILE = VALUES(SENSOR_DOWN_MILE)," +
            "SENSOR_DOWN_TIME = VALUES(SENSOR_DOWN_TIME)," +
            "SENSOR_DOWN_TIMES = VALUES(SENSOR_DOWN_TIMES)";

}
