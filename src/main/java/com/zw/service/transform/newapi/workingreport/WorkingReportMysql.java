package com.zw.service.transform.newapi.workingreport;

/**
 * Upsert of daily working, stop and await times for two sets of values into a table chosen at run
 * time.
 */
public class WorkingReportMysql {
    /**
     * The %s is a table-name suffix filled by String.format. On a duplicate key, MONITOR_ID and
     * DAY are kept and all other columns are replaced.
     */
    public static String saveMysql = "INSERT INTO WORKING_REPORT_%s(MONITOR_ID,DAY,MONITOR_NAME,WORK_TIME_ONE,STOP_TIME_ONE,"
                    + "AWAIT_TIME_ONE,WORK_TIME_TWO,STOP_TIME_TWO,AWAIT_TIME_TWO) VALUES(?,?,?,?,?,?,?,?,?) "
                    + "ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),WORK_TIME_ONE = VALUES(WORK_TIME_ONE),STOP_TIME_ONE = VALUES(STOP_TIME_ONE),AWAIT_TIME_ONE = VALUES(AWAIT_TIME_ONE),"
                    + "WORK_TIME_TWO = VALUES(WORK_TIME_TWO),STOP_TIME_TWO = VALUES(STOP_TIME_TWO),AWAIT_TIME_TWO = VALUES(AWAIT_TIME_TWO)";
}
