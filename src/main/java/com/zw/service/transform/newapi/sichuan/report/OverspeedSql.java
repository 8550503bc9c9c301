package com.zw.service.transform.newapi.sichuan.report;

/**
 * 四川超速报警sql
 */
public class OverspeedSql {
    /**
     * 车俩统计报警
     */
    public static String monitorSql = "INSERT INTO %s(MONITOR_ID,DAY,MONITOR_NAME," +
            "ORG_ID,ORG_NAME,PLATE_COLOR,VEHICLE_TYPE," +
            "CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX" +
            ",CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE MONITOR_NAME = VALUES(MONITOR_NAME)," +
            "ORG_ID = VALUES(ORG_ID),ORG_NAME = VALUES(ORG_NAME)," +
            "PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),CNT_SUM = VALUES(CNT_SUM)" +
            ",CNT_P_20_T_5 = VALUES(CNT_P_20_T_5),CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
            "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)" +
            ",CNT_P_50_T_5 = VALUES(CNT_P_50_T_5),CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)" +
            ",CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)" +
            ",CNT_P_MAX_5 = VALUES(CNT_P_MAX_5),CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)" +
            ",CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)";

    /**
     * 组织机构统计报警
     */
    public static String orgSql = "INSERT INTO %s(ORG_ID,DAY,ORG_NAME," +
            "CNT_SUM,CNT_P_20_T_5,CNT_P_20_T_10,CNT_P_20_T_MAX,CNT_P_50_T_5,CNT_P_50_T_10,CNT_P_50_T_MAX" +
            ",CNT_P_MAX_5,CNT_P_MAX_10,CNT_P_MAX_T_MAX,CNT_MONITOR)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE ORG_NAME = VALUES(ORG_NAME),CNT_SUM = VALUES(CNT_SUM)" +
            ",CNT_P_20_T_5 = VALUES(CNT_P_20_T_5),CNT_P_20_T_10 = VALUES(CNT_P_20_T_10)," +
            "CNT_P_20_T_MAX = VALUES(CNT_P_20_T_MAX)" +
            ",CNT_P_50_T_5 = VALUES(CNT_P_50_T_5),CNT_P_50_T_10 = VALUES(CNT_P_50_T_10)" +
            ",CNT_P_50_T_MAX = VALUES(CNT_P_50_T_MAX)" +
            ",CNT_P_MAX_5 = VALUES(CNT_P_MAX_5),CNT_P_MAX_10 = VALUES(CNT_P_MAX_10)" +
            ",CNT_P_MAX_T_MAX = VALUES(CNT_P_MAX_T_MAX)" +
            ",CNT_MONITOR = VALUES(CNT_MONITOR)";
}
