package com.zw.service.transform.newapi.sichuan.report;

/**
 * 四川疲劳驾驶记录sql
 */
public class TiredSql {
    /**
     * 车俩统计报警
     */
    public static String monitorSql = "INSERT INTO %s(MONITOR_ID,DAY,MONITOR_NAME," +
            "ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE,CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,TIRE_TIME) " +
            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "MONITOR_NAME = VALUES(MONITOR_NAME),ORG_ID = VALUES(ORG_ID),ORG_NAME = VALUES(ORG_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM)" +
            ",CNT_DAY = VALUES(CNT_DAY),CNT_NIGHT = VALUES(CNT_NIGHT),CNT_ACC = VALUES(CNT_ACC)," +
            "TIRE_TIME = VALUES(TIRE_TIME)";

    /**
     * 组织机构统计报警
     */
    public static String orgSql = "INSERT INTO %s(ORG_ID,DAY,ORG_NAME," +
            "CNT_SUM,CNT_DAY,CNT_NIGHT,CNT_ACC,CNT_MONITOR,TIRE_TIME) " +
            "VALUES(?,?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE " +
            "ORG_NAME = VALUES(ORG_NAME),CNT_SUM = VALUES(CNT_SUM),CNT_DAY = VALUES(CNT_DAY)," +
            "CNT_NIGHT = VALUES(CNT_NIGHT),CNT_ACC = VALUES(CNT_ACC),CNT_MONITOR = VALUES(CNT_MONITOR)," +
            "TIRE_TIME = VALUES(TIRE_TIME)";
}
