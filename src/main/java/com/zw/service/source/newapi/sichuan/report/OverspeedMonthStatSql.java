/*
 * SQL for monthly overspeed reports: getDaySql reads daily rows from a table named at format time,
 * and three MySQL upserts write per-monitor, per-organization-monitor and per-organization rows.
 * Each upsert binds its values by position and, on a duplicate key, overwrites the listed columns,
 * so a rerun replaces stored totals and ranks rather than adding to them. The per-monitor
 * statement takes the reader's columns in their read order plus a rank, while the other two
 * reorder or drop columns, so binding code must follow each column list.
 */
package com.zw.service.source.newapi.sichuan.report;

public class OverspeedMonthStatSql {


    /**
     * The %s takes a table name via String.format; the query returns identity and name columns,
     * CNT_SUM, then nine CNT_P_ counters.
     */
    public static String getDaySql = "SELECT MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM," +
        "CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX FROM %s ";

    /**
     * Eighteen columns: the seventeen read by getDaySql in the same order, then RANK, so a daily
     * row binds position by position with the rank appended.
     */
    public static String monitorSql = "INSERT INTO OVERSPEED_MONITOR_MONTH(MONITOR_ID,DAY,MONITOR_NAME,ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
        "CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME),ORG_ID = VALUES(ORG_ID),ORG_NAME = VALUES(ORG_NAME)" +
        ",PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM),CNT_P_20_T_5 = VALUES(CNT_P_20_T_5)" +
        ",CNT_P_20_T_10 = VALUES(CNT_P_20_T_10),CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX),CNT_P_50_T_5 = VALUES(CNT_P_50_T_5),CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)" +
        ",CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX),CNT_P_MAX_5 = VALUES(CNT_P_MAX_5),CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)" +
        ",CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX),RANK = VALUES(RANK)";

    /**
     * Same values as monitorSql, but ORG_ID comes first and MONITOR_ID third, and ORG_ID is not in
     * the update list.
     */
    public static String monitorOrgSql = "INSERT INTO OVERSPEED_MONITOR_MONTH_BY_ORG(ORG_ID,DAY,MONITOR_ID,MONITOR_NAME,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
        "CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX,CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK) " +
        "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME)," +
        "ORG_NAME = VALUES(ORG_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM)," +
        "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5),CNT_P_20_T_10 = VALUES(CNT_P_20_T_10),CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX),CNT_P_50_T_5 = VALUES(CNT_P_50_T_5)" +
        ",CNT_P_50_T_10 = VALUES(CNT_P_50_T_10),CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX),CNT_P_MAX_5 = VALUES(CNT_P_MAX_5),CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)" +
        ",CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX),RANK = VALUES(RANK)";

    /**
     * Fifteen columns: ORG_ID, DAY, ORG_NAME, CNT_SUM, the nine counters, RANK, then CNT_MONITOR
     * (3 + 1 + 9 + 2 = 15), so the monitor count binds last, after the rank.
     */
    public static String orgSql = "INSERT INTO OVERSPEED_ORG_MONTH(ORG_ID,DAY,ORG_NAME,CNT_SUM," +
        "CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX," +
        "CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,RANK,CNT_MONITOR) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) " +
        "ON DUPLICATE KEY UPDATE ORG_NAME = VALUES(ORG_NAME),CNT_SUM = VALUES(CNT_SUM)," +
        "CNT_P_20_T_5 = VALUES(CNT_P_20_T_5),CNT_P_20_T_10 = VALUES(CNT_P_20_T_10),CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)," +
        "CNT_P_50_T_5 = VALUES(CNT_P_50_T_5),CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)," +
        "CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX),CNT_P_MAX_5 = VALUES(CNT_P_MAX_5),CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)," +
        "CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX),RANK = VALUES(RANK),CNT_MONITOR = VALUES(CNT_MONITOR)";
}
