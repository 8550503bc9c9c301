/*
 * Holds the MySQL upsert for a monitor's per-day position statistics in a %s-suffixed table, with
 * one coordinate pair for each of four directions.
 */
package com.zw.service.transform.newapi.hbasedata;

public class HotSpotMysql {

    /**
     * Twelve placeholders bind in order: MONITOR_ID, DAY, ADDRESS, ADDR_COUNT, then longitude
     * before latitude for north, south, east and west. MONITOR_ID and DAY are the only columns
     * kept on a duplicate key, so a rewrite replaces the address, its count and all eight
     * coordinates.
     */
    public static String saveMysql = "INSERT INTO POSITION_STATISTIC_%s(" +
            "MONITOR_ID," +
            "DAY," +
            "ADDRESS," +
            "ADDR_COUNT," +
            "LONGTITUDE_NORTH," +
            "LATITUDE_NORTH," +
            "LONGTITUDE_SOUTH," +
            "LATITUDE_SOUTH," +
            "LONGTITUDE_EAST," +
            "LATITUDE_EAST," +
            "LONGTITUDE_WEST," +
            "LATITUDE_WEST)" +
            " VALUES(?,?,?,?,?,?,?,?,?,?,?,?)" +
            " ON DUPLICATE KEY UPDATE" +
            " ADDRESS = VALUES(ADDRESS)," +
            "ADDR_COUNT = VALUES(ADDR_COUNT)," +
            "LONGTITUDE_NORTH = VALUES(LONGTITUDE_NORTH)," +
            "LATITUDE_NORTH = VALUES(LATITUDE_NORTH)," +
            "LONGTITUDE_SOUTH = VALUES(LONGTITUDE_SOUTH)," +
            "LATITUDE_SOUTH = VALUES(LATITUDE_SOUTH)," +
            "LONGTITUDE_EAST = VALUES(LONGTITUDE_EAST)," +
            "LATITUDE_EAST = VALUES(LATITUDE_EAST)," +
            "LONGTITUDE_WEST = VALUES(LONGTITUDE_WEST)," +
            "LATITUDE_WEST = VALUES(LATITUDE_WEST)";
}
