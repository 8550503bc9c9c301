/*
 * SQL for monthly tire reports: getDaySql reads daily rows from a table named at format time, and
 * three MySQL upserts write per-monitor, per-organization-monitor and per-organization rows. On a
 * duplicate key each overwrites its listed columns, so reruns replace earlier values.
 */
package com.zw.service.source.newapi.sichuan.report;

public class TireMonthStatSql {

    /**
     * The %s takes a table name via String.format; TIRE_TIME is the last column read.
     */
    public static String getDaySql = "SELECT MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
        "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME FROM %s ";

    /**
     * Thirteen columns with RANK twelfth and TIRE_TIME thirteenth, so after the first eleven
     * values read by getDaySql the rank is bound before TIRE_TIME.
     */
    public static String monitorSql = "INSERT INTO TIRE_MONITOR_MONTH(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
        "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,TIRE_TIME) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),ORG_ID = VALUES(ORG_ID),ORG_NAME = VALUES(ORG_NAME)" +
        ",PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM),CNT_DAY = VALUES(CNT_DAY)" +
        ",CNT_NIGHT = VALUES(CNT_NIGHT),CNT_ACC = VALUES(CNT_ACC),RANK = VALUES(RANK),TIRE_TIME = VALUES(TIRE_TIME)";

    /**
     * ORG_ID binds first and MONITOR_ID third; ORG_ID is not in the update list.
     */
    public static String monitorOrgSql = "INSERT INTO TIRE_MONITOR_MONTH_BY_ORG(ORG_ID,DAY,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
        "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,TIRE_TIME) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME)," +
        "ORG_NAME = VALUES(ORG_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM)," +
        "CNT_DAY = VALUES(CNT_DAY),CNT_NIGHT = VALUES(CNT_NIGHT)," +
        "CNT_ACC = VALUES(CNT_ACC),RANK = VALUES(RANK),TIRE_TIME = VALUES(TIRE_TIME)";

    /**
     * Ten columns: ORG_ID, DAY, ORG_NAME, CNT_SUM, CNT_DAY, CNT_NIGHT, CNT_ACC, RANK, CNT_MONITOR,
     * TIRE_TIME.
     */
    public static String orgSql = "INSERT INTO TIRE_ORG_MONTH(ORG_ID,DAY,ORG_NAME,CNT_SUM," +
        "CNT_DAY,CNT_NIGHT,CNT_ACC,RANK,CNT_MONITOR,TIRE_TIME) VALUES(?,?,?,?,?,?,?,?,?,?) " +
        "ON DUPLICATE KEY UPDATE ORG_NAME = VALUES(ORG_NAME),CNT_SUM = VALUES(CNT_SUM)," +
        "CNT_DAY = VALUES(CNT_DAY),CNT_NIGHT = VALUES(CNT_NIGHT)," +
        "CNT_ACC = VALUES(CNT_ACC),RANK = VALUES(RANK),CNT_MONITOR = VALUES(CNT_MONITOR),TIRE_TIME = VALUES(TIRE_TIME)";
}
