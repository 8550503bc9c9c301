/*
 * Holds the shared state and data loading for report workers: the HBase helper, the Phoenix
 * connection, per-object configuration read from Redis, and a cache of scanned HBase rows.
 * Subclasses fill the protected fields in their constructors and implement handle, which, as in
 * OutAreaTotalTimeReportWorker, calls beforeEach to get one object's rows. beforeEach delegates to
 * scan, which reads the positional and alarm-handle tables over the gatherMeta window for that
 * object. scan keeps the result under the object's UUID string and evicts the previously scanned
 * object, so repeated handle calls for one object reuse a single load.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.util.common.UuidUtils;
import com.zw.platform.util.common.VehicleUtil;
import com.zw.service.api.Worker;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.util.PhTypeUtil;
import com.zw.service.util.RedisUtil;
import com.zw.util.HbaseHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReportWorker implements Worker {

    /*********************************
     *  被继承的字段
     *****************************************/
    protected String nameSpace = null;

    /**
     * UUID string of the object whose rows scan loaded last; the next uncached scan evicts that
     * entry before caching its own.
     */
    protected String currentVcid = null;

    protected HbaseHelper hbaseHelper = null;

    protected Connection phoenixConn = null;

    private static Logger log = LoggerFactory.getLogger(ReportWorker.class);

    protected GatherMeta gatherMeta = null;

    /**
     * Configuration keyed by object id string, in the shape readConfigFromRedis returns.
     */
    protected Map<String, MonitorInfo> redisConfig = new HashMap<String, MonitorInfo>();

    /**
     * Object id string, then table name, then scanned rows; scan serves an existing entry without
     * touching HBase.
     */
    protected Map<String, Map<String, List<Result>>> cachingData = new HashMap<String, Map<String, List<Result>>>();

    /**
     * Passed to Scan.setCacheBlocks, so these scans do not fill the region server block cache.
     */
    private Boolean cache = false;

    /**
     * Passed to Scan.setBatch: at most this many cells come back per Result, so a row with more
     * requested cells would be split across Results.
     */
    private Integer scanBatchSize = 1000;

    /**
     * Left null here; subclasses set the table their results are written to.
     */
    protected String sinkTableName = null;

    /**
     * 从 redis 10 库的 MONITOR:INFO:<id> 哈希读取每个监控对象的配置；没有配置的对象不在返回的 map 中。
     */
    public static Map<String, MonitorInfo> readConfigFromRedis(Map<String, byte[]> vcIds) throws Exception {
        Map<String, MonitorInfo> configMaps = new HashMap<String, MonitorInfo>();
        // Only the keys of vcIds are used; the byte values are ignored.
        for (String vcId : vcIds.keySet()) {
            Map<String, String> config = RedisUtil.hgetAll(ConfKeys.MONITOR_CONFIG_INFO + vcId, 10);
            // A hash with no fields means the object is left out of the result.
            if (config.isEmpty()) {
                continue;
            }
            MonitorInfo monitorInfo = new MonitorInfo();
            monitorInfo.setMonitorName(config.get(ConfKeys.REDIS_10_MONITOR_NAME));
            monitorInfo.setGroupId(config.get(ConfKeys.REDIS_10_ORG_ID));
            monitorInfo.setGroupName(config.get(ConfKeys.REDIS_10_ORG_NAME));
            monitorInfo.setAssignmentName(config.get(ConfKeys.REDIS_10_GROUP_NAME));
            monitorInfo.setProfessionalsName(config.get(ConfKeys.REDIS_10_PROFESSIONAL_NAMES));
            String plateColor = config.get(ConfKeys.REDIS_10_PLATE_COLOR);
            // The plate colour is kept as the display string from VehicleUtil; fields absent from
            // the hash leave their setters at null.
            monitorInfo.setPlateColorName(plateColor == null ? null : VehicleUtil.getPlateColorStr(plateColor));
            monitorInfo.setVehicleType(config.get(ConfKeys.REDIS_10_VEHICLE_TYPE_NAME));
            String monitorType = config.get(ConfKeys.REDIS_10_MONITOR_TYPE);
            // A non-numeric monitor type throws NumberFormatException, which escapes and abandons
            // the whole read, not just this object.
            monitorInfo.setMonitorType(monitorType == null ? null : Integer.valueOf(monitorType));
            monitorInfo.setProvince(config.get(ConfKeys.REDIS_10_PROVINCE));
            configMaps.put(vcId, monitorInfo);
        }
        return configMaps;
    }

    @Override
    public Map<String, List<Result>> beforeEach(byte[] vcIdBytes, GatherMeta gatherMeta) throws Exception {
        // This overload always asks for ConfKeys.HBASE_ORIGINAL_TABLES.
        Map<String, List<Result>> datas = scan(vcIdBytes, gatherMeta, ConfKeys.HBASE_ORIGINAL_TABLES);
        return datas;
    }

    @Override
    public Map<String, List<Result>> scan(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables) throws Exception {
        // The cache key is the UUID text form of vcIdBytes.
        String vcId = String.valueOf(UuidUtils.getUUIDFromBytes(vcIdBytes));

        // A hit ignores gatherMeta and tables, so a second call for the same object returns the
        // first result even for other tables or another window; entries put in cachingData by a
        // constructor are served the same way.
        if (cachingData.containsKey(vcId)) {
            return cachingData.get(vcId);
        }
        try {
            // Each uncached load pauses 10 ms first; an interrupt is only logged, and because
            // catching it clears the thread's interrupt flag, later code does not see it.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            log.info("休眠线程sleep异常。", e);
        }
        Map<String, List<Result>> datas = new HashMap<String, List<Result>>();

        for (int i = 0; i < tables.length; i++) {
            String table = tables[i];
            Scan s = null;
            if (ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL.equals(table)) {
                s = createPositionalScanMeta();
                // HBase treats the start row as inclusive and the stop row as exclusive, so a row
                // stamped exactly at the end time is not read.
                s.setStartRow(Bytes.add(vcIdBytes, gatherMeta.startTimeBytes()));
                s.setStopRow(Bytes.add(vcIdBytes, gatherMeta.endTimeBytes()));
            } else if (ConfKeys.ORIGINAL_HBASE_TABLE_ALARM_HANDLE.equals(table)) {
                s = createAlarmHandleScanMeta();
                // The cast binds to 1000, so the product is computed in long and cannot overflow
                // int; a startTime() of 60 gives 60000, encoded as a Phoenix BIGINT key suffix.
                Long startTimeLong = (long) 1000 * gatherMeta.startTime();
                Long endTimeLong = (long) 1000 * gatherMeta.endTime();
                byte[] startTimeLongBytes = PhTypeUtil.toBytes(startTimeLong, PhType.BIGINT);
                byte[] endTimeLongBytes = PhTypeUtil.toBytes(endTimeLong, PhType.BIGINT);
                s.setStartRow(Bytes.add(vcIdBytes, startTimeLongBytes));
                s.setStopRow(Bytes.add(vcIdBytes, endTimeLongBytes));
            } else {
                // Unknown tables get no map entry, so callers see null for them.
                log.warn("NO Definition Table. The table name is " + table);
                continue;
            }

            // try-with-resources closes the scanner; every row in the range is copied into memory
            // before returning.
            try (ResultScanner resultScanner = hbaseHelper.scan(table, s)) {
                Iterator<Result> it = resultScanner.iterator();
                List<Result> records = new ArrayList<Result>();
                while (it.hasNext()) {
                    records.add(it.next());
                }
                datas.put(table, records);
            }

        }
        //缓存策略：只缓存一个车辆的信息，遇到新的车辆信息时替换旧的缓存。
        if (currentVcid != null) {
            // Only the entry this method added last is evicted, so entries put in cachingData by
            // other code remain beside at most one scanned object.
            cachingData.remove(currentVcid);
        }
        currentVcid = vcId;
        cachingData.put(vcId, datas);
        return datas;
    }

    private Scan createPositionalScanMeta() {

        Scan scan = new Scan();
        scan.setBatch(scanBatchSize);
        scan.setCacheBlocks(cache);
        scan.addFamily(ConfKeys.COLUMN_FAMILY);
        // Adding columns after addFamily replaces the whole-family request for that family, so
        // only the listed qualifiers are returned.
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_TOTAL_OILWEAR_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_MILEAGE_TOTAL);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.MILEAGE_SPEED);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_STATUS);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_SPEED);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PLATE_NUMBER);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_RESERVE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_ALARM);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PROVINCE);

        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_OIL_TANK_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_OIL_TANK_TWO);

        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORKING_POSITION_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CONTINUE_TIME_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORKING_POSITION_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CONTINUE_TIME_TWO);

        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FLUCTUATE_VALUE_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FLUCTUATE_VALUE_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CHECK_DATA_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CHECK_DATA_TWO);

        return scan;
    }

    private Scan createAlarmHandleScanMeta() {
        Scan scan = new Scan();
        scan.setBatch(scanBatchSize);
        scan.setCacheBlocks(cache);
        scan.addFamily(ConfKeys.COLUMN_FAMILY);
        // The same narrowing applies: only these alarm-handle qualifiers are fetched.
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_HANDLE_PLATE_NUMBER);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_HANDLE_SPEED);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_START_TIME);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_END_TIME);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_START_LOCATION);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_END_LOCATION);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_SOURCE);

        return scan;
    }

    /**
     * Every concrete subclass must implement this overload; OutAreaTotalTimeReportWorker simply
     * returns false from it.
     */
    public abstract boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes);

    private Scan createPositionalScanMeta(String scanParameter) {

        Scan scan = new Scan();
        scan.setBatch(scanBatchSize);
        scan.setCacheBlocks(cache);
        // Same base and fuel columns as the no-argument version, but POSITIONAL_WORK_STATUS takes
        // the place of the work-inspection, fluctuation and check-data columns; the argument does
        // not change the column set.
        scan.addFamily(ConfKeys.COLUMN_FAMILY);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_TOTAL_OILWEAR_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_MILEAGE_TOTAL);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.MILEAGE_SPEED);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_STATUS);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_SPEED);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PLATE_NUMBER);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_RESERVE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_ALARM);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PROVINCE);

        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_OIL_TANK_ONE);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_OIL_TANK_TWO);
        scan.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_STATUS);

        return scan;
    }

    @Override
    public Map<String, List<Result>> beforeEach(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables, String scanParameter) throws Exception {
        // Unlike the three-argument beforeEach, the caller chooses the tables here.
        Map<String, List<Result>> datas = scan(vcIdBytes, gatherMeta, tables, scanParameter);
        return datas;
    }

    @Override
    public Map<String, List<Result>> scan(byte[] vcIdBytes, GatherMeta gatherMeta, String[] tables, String scanParameter) throws Exception {
        // Mirrors the three-argument scan except for the positional column set; both share
        // cachingData and currentVcid, so an object cached by either variant is returned by the
        // other without rescanning.
        String vcId = String.valueOf(UuidUtils.getUUIDFromBytes(vcIdBytes));

        if (cachingData.containsKey(vcId)) {
            return cachingData.get(vcId);
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            log.info("休眠线程sleep异常。", e);
        }
        Map<String, List<Result>> datas = new HashMap<String, List<Result>>();

        for (int i = 0; i < tables.length; i++) {
            String table = tables[i];
            Scan s = null;
            if (ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL.equals(table)) {
                s = createPositionalScanMeta(scanParameter);
                s.setStartRow(Bytes.add(vcIdBytes, gatherMeta.startTimeBytes()));
                s.setStopRow(Bytes.add(vcIdBytes, gatherMeta.endTimeBytes()));
            } else if (ConfKeys.ORIGINAL_HBASE_TABLE_ALARM_HANDLE.equals(table)) {
                s = createAlarmHandleScanMeta();
                Long startTimeLong = (long) 1000 * gatherMeta.startTime();
                Long endTimeLong = (long) 1000 * gatherMeta.endTime();
                byte[] startTimeLongBytes = PhTypeUtil.toBytes(startTimeLong, PhType.BIGINT);
                byte[] endTimeLongBytes = PhTypeUtil.toBytes(endTimeLong, PhType.BIGINT);
                s.setStartRow(Bytes.add(vcIdBytes, startTimeLongBytes));
                s.setStopRow(Bytes.add(vcIdBytes, endTimeLongBytes));
            } else {
                log.warn("NO Definition Table. The table name is " + table);
                continue;
            }

            try (ResultScanner resultScanner = hbaseHelper.scan(table, s)) {
                Iterator<Result> it = resultScanner.iterator();
                List<Result> records = new ArrayList<Result>();
                while (it.hasNext()) {
                    records.add(it.next());
                }
                datas.put(table, records);
            }

        }
        //缓存策略：只缓存一个车辆的信息，遇到新的车辆信息时替换旧的缓存。
        if (currentVcid != null) {
            cachingData.remove(currentVcid);
        }
        currentVcid = vcId;
        cachingData.put(vcId, datas);
        return datas;
    }

}
