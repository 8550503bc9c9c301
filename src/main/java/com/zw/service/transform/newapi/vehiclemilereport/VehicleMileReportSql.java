/*
 * Upsert into VEHICLE_MILE_MONTH that writes a single mileage column chosen by name.
 */
package com.zw.service.transform.newapi.vehiclemilereport;

public class VehicleMileReportSql {

    /**
     * All three %s slots take the same column name. VEHICLE_ID, GROUP_ID and MONTH_DATE are not
     * updated on a duplicate key.
     */
    public static String saveMysql = "INSERT INTO VEHICLE_MILE_MONTH(VEHICLE_ID,GROUP_ID,MONTH_DATE,GROUP_NAME,PLATE_COLOR,VEHICLE_TYPE,MONITOR_NAME,%s) "
            + "VALUES(?,?,?,?,?,?,?,?) ON DUPLICATE KEY UPDATE GROUP_NAME = VALUES(GROUP_NAME),PLATE_COLOR = VALUES(PLATE_COLOR),VEHICLE_TYPE = VALUES(VEHICLE_TYPE),"
            + "MONITOR_NAME = VALUES(MONITOR_NAME),%s = VALUES(%s)";
}
