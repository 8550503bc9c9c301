/*
 * Holds MySQL upsert templates for monthly online statistics per monitor, per group and per area,
 * where each template names one statistic column through %s.
 */
package com.zw.service.transform.newapi.onlinemonthreport;

/**
 * Each template uses %s three times (insert column, update target and VALUES source), so
 * String.format must get the same column name three times; the last ? then binds that column's
 * value, for example the seventh of seven in monitorSql.
 */
public class OnlineMonthReportSql {
    /**
     * 车辆在线统计
     */
    public static String monitorSql = "INSERT INTO MONITOR_ONLINE_MONTH(MONTH," +
            "MONITOR_ID,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,MONITOR_NAME,%s) VALUES(?,?,?,?,?,?,?) ON " +
            "DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),PLATE_COLOR = VALUES(PLATE_COLOR)," +
            "VEHICLE_TYPE = VALUES(VEHICLE_TYPE),MONITOR_NAME = VALUES(MONITOR_NAME),%s = VALUES(%s)";

    /**
     * 分组在线统计
     */
    public static String groupSql = "INSERT INTO GROUP_ONLINE_MONTH(MONTH," +
            "GROUP_ID,GROUP_NAME,%s) VALUES(?,?,?,?) " +
            "ON DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),%s = VALUES(%s)";


    /**
     * 区域在线统计
     */
    public static String areaSql = "INSERT INTO AREA_ONLINE_MONTH(MONTH,PROVINCE_ID,CITY_ID,COUNTY_ID," +
            "PROVINCE,CITY,COUNTY,%s) VALUES(?,?,?,?,?,?,?,?) " +
            "ON DUPLICATE KEY UPDATE PROVINCE = VALUES(PROVINCE),CITY = VALUES(CITY),COUNTY = VALUES(COUNTY),%s = VALUES(%s)";
}
