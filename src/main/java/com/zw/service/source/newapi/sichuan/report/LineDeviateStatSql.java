/*
 * SQL for monthly route-deviation reports: getDaySql reads daily rows from a table named at format
 * time, and three MySQL upserts store per-monitor, per-organization-monitor and per-organization
 * rows. On a duplicate key each upsert overwrites the listed columns with the new values, so
 * re-running the same month replaces earlier results instead of adding to them.
 */
package com.zw.service.source.newapi.sichuan.report;

public class LineDeviateStatSql {


    /**
     * The %s takes a table name through String.format, not a bound parameter, so it must be filled
     * before the statement is prepared.
     */
    public static String getDaySql = "SELECT MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM FROM %s ";

    public static String monitorSql = "INSERT INTO LINE_DEVIATE_MONITOR_MONTH(MONITOR_ID,MONTH,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR," +
        "VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK) VALUES(?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),ORG_ID = VALUES(ORG_ID)," +
        "ORG_NAME = VALUES(ORG_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_DEVIATE = VALUES(CNT_DEVIATE),CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
        "CNT_SUM = VALUES(CNT_SUM),RANK = VALUES(RANK)";

    /**
     * ORG_ID is bound first and MONITOR_ID third, and ORG_ID is not in the update list.
     */
    public static String monitorOrgSql = "INSERT INTO LINE_DEVIATE_ORG_MONITOR_MONTH(ORG_ID,MONTH,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR," +
        "VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM,RANK) VALUES(?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME)," +
        "ORG_NAME = VALUES(ORG_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_DEVIATE = VALUES(CNT_DEVIATE),CNT_FOLLOW = VALUES(CNT_FOLLOW)," +
        "CNT_SUM = VALUES(CNT_SUM),RANK = VALUES(RANK)";

    /**
     * Eight parameters, with CNT_MONITOR fourth, ahead of the three counts, and RANK last.
     */
    public static String orgSql = "INSERT INTO LINE_DEVIATE_ORG_MONTH(ORG_ID,MONTH,ORG_NAME,CNT_MONITOR,CNT_DEVIATE," +
        "CNT_FOLLOW,CNT_SUM,RANK) VALUES(?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE ORG_NAME = VALUES(ORG_NAME),CNT_MONITOR = VALUES(CNT_MONITOR)," +
        "CNT_DEVIATE = VALUES(CNT_DEVIATE),CNT_FOLLOW = VALUES(CNT_FOLLOW),CNT_SUM = VALUES(CNT_SUM),RANK = VALUES(RANK)";
}
