package com.zw.service.transform.newapi.sichuan.report;

/**
 * 四川路线偏离报警sql
 */
public class LineDeviateSql {
    /**
     * 车俩统计报警
     */
    public static String monitorSql = "INSERT INTO %s(MONITOR_ID,DAY,MONITOR_NAME," +
            "ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_DEVIATE,CNT_FOLLOW,CNT_SUM) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "MONITOR_NAME = VALUES(MONITOR_NAME),ORG_ID = VALUES(ORG_ID),ORG_NAME = VALUES(ORG_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
            "CNT_FOLLOW = VALUES(CNT_FOLLOW),CNT_SUM = VALUES(CNT_SUM)";

    /**
     * 组织机构统计报警
     */
    public static String orgSql = "INSERT INTO %s(ORG_ID,DAY,ORG_NAME,CNT_MONITOR," +
            "CNT_DEVIATE,CNT_FOLLOW,CNT_SUM) " +
            "VALUES(?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "ORG_NAME = VALUES(ORG_NAME),CNT_MONITOR = VALUES(CNT_MONITOR),CNT_DEVIATE = VALUES(CNT_DEVIATE)," +
            "CNT_FOLLOW = VALUES(CNT_FOLLOW),CNT_SUM = VALUES(CNT_SUM)";
}
