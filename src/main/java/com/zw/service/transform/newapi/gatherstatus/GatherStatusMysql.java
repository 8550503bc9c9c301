/*
 * Stores a STATUS by MONITOR_ID and DAY in a %s-suffixed table; only STATUS is overwritten on a
 * duplicate key.
 */
package com.zw.service.transform.newapi.gatherstatus;

public class GatherStatusMysql {

    public static String saveMysql = "INSERT INTO GATHER_STATUS_%s(" +
            "MONITOR_ID," +
            "DAY," +
            "STATUS)" +
            " VALUES(?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " STATUS = VALUES(STATUS)";
}
