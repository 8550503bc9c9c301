/*
 * Holds the MySQL upsert that records a monitor's last location, time and speed by DAY in a fixed
 * table.
 */
package com.zw.service.transform.newapi.cardangerous;

public class LastPositionalSql {

    /**
     * Six placeholders bind in listed order. On a duplicate key, DAY and MONITOR_ID stay and the
     * other four columns are overwritten.
     */
    public static String saveMysql = "INSERT INTO LAST_VALID_LOCATION_OFFLINE(" +
            "DAY," +
            "MONITOR_ID," +
            "MONITOR_NAME," +
            "LAST_LOCATION," +
            "LAST_TIME," +
            "LAST_SPEED)" +
            " VALUES(?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "LAST_LOCATION = VALUES(LAST_LOCATION)," +
            "LAST_TIME = VALUES(LAST_TIME)," +
            "LAST_SPEED = VALUES(LAST_SPEED)";

}
