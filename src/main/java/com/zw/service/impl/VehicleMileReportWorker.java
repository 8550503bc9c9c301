/*
 * Computes how far each vehicle drove in the gathered window. It splits the vehicle's positional
 * records into driving segments, where the ignition bit is set and speed is at least 1, and sums
 * the odometer difference of each segment. Each handle call reads, computes and writes at once, so
 * afterAll has nothing left to do. The result becomes one day column in a row keyed by vehicle,
 * group and month.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.util.NumberUtil;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 车辆里程统计报表作业类
 */
public class VehicleMileReportWorker extends ReportWorker {
    /**
     * A fixed table name: the month is carried in the row key and the day in the column qualifier.
     */
    public static final String SINK_TABLE_NAME = "VEHICLE_MILE_MONTH";

    public static final byte[] COLUMN_MONITOR_NAME = "MONITOR_NAME".getBytes();

    public static final byte[] COLUMN_PLATE_COLOR = "PLATE_COLOR".getBytes();

    public static final byte[] COLUMN_VEHICLE_TYPE = "VEHICLE_TYPE".getBytes();

    public static final byte[] COLUMN_GROUP_NAME = "GROUP_NAME".getBytes();

    public static final byte[] COLUMN_ID = "ID".getBytes();

    public static final String COLUMN_DAY_PREFIX = "DAY";

    private Logger log = LoggerFactory.getLogger(getClass());

    public VehicleMileReportWorker(){};

    @Override
    public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
        // The people-schedule path does not apply to this report and always reports failure.
        return false;
    }

    public VehicleMileReportWorker(HbaseHelper hbaseHelper, Connection phoenixConn, Map<String, MonitorInfo> redisConfig, Map<String, Map<String, List<Result>>> cachingData, GatherMeta gatherMeta) {
        this.hbaseHelper = hbaseHelper;
        this.phoenixConn = phoenixConn;
        this.redisConfig = redisConfig;
        this.cachingData = cachingData;
        this.gatherMeta = gatherMeta;
        this.nameSpace = this.gatherMeta.nameSpace();
        // Unlike the schedule report, no month suffix is added to the table name.
        this.sinkTableName = SINK_TABLE_NAME;
    }

    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        try {
        // Uses the base class's default tables and scan window from gatherMeta.
        Map<String, List<Result>> datas = beforeEach(vcIdBytes,gatherMeta);
        List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
        // A missing positional list throws here and is caught below, so the vehicle is logged and
        // skipped.
        Double totalMile = calculation(data);
        flush(vcId, vcIdBytes, totalMile, sinkTableName);
        } catch (Exception e) {
            log.error("车辆里程统计报表计算异常，vehicleId：" + vcId, e);
            return false;
        }
        return true;

    }


    @Override
    public void afterAll() throws Exception {
    }

    /**
     * 里程计算
     */
    private Double calculation(List<Result> records) {
        // gpsMile holds the first positive odometer value of the current driving segment, and
        // validGpsMile holds the last positive odometer value seen.
        double gpsMile = 0;
        // A non-zero value means a driving segment is open; it holds the record time taken from
        // the last 8 bytes of the row key.
        long beginTime = 0;
        double lGpsMile;
        double totalMile = 0.0D;
        double validGpsMile = 0;

        // The records are read in list order, which is taken as time order; an empty list yields
        // 0.
        int size = records.size();
        for (int i = 0; i < size; i++) {
            Result record = records.get(i);
            byte[] statusBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_STATUS);

            // A record without status is skipped even when it is the last one, in which case the
            // end-of-list settlement below does not run.
            if (statusBytes == null) {
                continue;
            }
            byte[] speedBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_SPEED),
                    gpsMileBytes;
            Long decimalStatus = Long.parseLong(Bytes.toString(statusBytes));
            String binaryStatus = Long.toBinaryString(decimalStatus);
            // Keeps only the lowest bit of the decimal status, e.g. 3 gives "11" and so 1, while 2
            // gives "10" and so 0.
            int status = Integer.parseInt(binaryStatus.substring(binaryStatus.length() - 1, binaryStatus.length()));
            Double speed = 0.0D;
            if (speedBytes != null) {
                speed = Double.parseDouble(Bytes.toString(speedBytes));
            }

            // Settles a segment that is still open at the last record, using the previous record's
            // odometer rather than the last record's own.
            if (i == size - 1 && beginTime != 0) {
                //最后一条记录时，取上一条的里程减去开始时的里程，结算行驶里程
                record = records.get(i - 1);
                lGpsMile = 0;
                gpsMileBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
                if (gpsMileBytes != null && NumberUtil.isNumber(gpsMileBytes, PhType.DOUBLE)) {
                    lGpsMile = Double.parseDouble(Bytes.toString(gpsMileBytes));
                }
                if (lGpsMile > 0) {
                    validGpsMile = lGpsMile;
                }

                // When the segment has no positive odometer, it adds 0 instead of the whole
                // reading.
                double gpsMileSum = gpsMile == 0 ? 0 : validGpsMile - gpsMile;

                totalMile += gpsMileSum;
                break;
            }

            lGpsMile = 0;
            gpsMileBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
            if (gpsMileBytes != null && NumberUtil.isNumber(gpsMileBytes, PhType.DOUBLE)) {
                lGpsMile = Double.parseDouble(Bytes.toString(gpsMileBytes));
            }

            // The segment counts as driving only when the ignition bit is set and speed is at
            // least 1.0.
            if (status > 0 && speed >= 1.0) {
                //不等于0 表示两次定位之间车辆是启动的状态，等于0，这时车辆是熄火状态

                //启动时，记录该次的里程
                if (beginTime == 0) {
                    // Opening a segment records its time and its first odometer reading, which may
                    // be 0 when the reading is missing.
                    beginTime = (long) PhTypeUtil.toObject(Bytes.copy(record.getRow(), record.getRow().length - 8, 8), PhType.BIGINT);
                    gpsMile = lGpsMile;
                }

                // A segment that opened on a missing odometer starts at its first positive one.
                if (lGpsMile > 0) {
                    // Example: a segment opens on a missing odometer (0), then reads 120.4, so
                    // 120.4 becomes its start value.
                    gpsMile = gpsMile == 0 ? lGpsMile : gpsMile;
                    validGpsMile = lGpsMile;
                }

            } else {
                //熄火时，结算里程，并不累加时间
                if (beginTime == 0) {
                    // A stop with no open segment contributes nothing.
                    continue;
                }
                if (lGpsMile > 0) {
                    validGpsMile = lGpsMile;
                }
                // Example: a start of 100.5 and a last valid reading of 103.0 add 2.5.
                // validGpsMile carries over between segments.
                double gpsMileSum = gpsMile == 0 ? 0 : validGpsMile - gpsMile;

                totalMile += gpsMileSum;

                // Closing the segment lets the next driving record open a fresh one with its own
                // start odometer.
                beginTime = 0;
                gpsMile = 0;
            }

        }
        return totalMile;
    }

    /**
     * 入库
     */
    private void flush(String vcId, byte[] vcIdBytes, Double totalMile, String tableName) throws IOException {
        // calculation returns a primitive total, so this guard does not trigger on that path.
        if (totalMile == null) {
            return;
        }
        Put put = null;
        MonitorInfo monitorInfo = redisConfig.get(vcId);
        // A vehicle missing from redisConfig throws here and is caught in handle; a missing group
        // id is only logged and nothing is written.
        String groupId = monitorInfo.getGroupId();
        if (groupId == null) {
            log.error("车辆里程统计报表计算告警，vehicleId：" + vcId + "未在redis数据库找到字段：" + ConfKeys.REDIS_10_ORG_ID + "的配置。");
            return;
        }
        String plateColor = monitorInfo.getPlateColorName();
        String monitorName = monitorInfo.getMonitorName();
        String vehicleType = monitorInfo.getVehicleType();
        String groupName = monitorInfo.getGroupName();

        // Row key = vehicle id bytes + the 16 group UUID bytes + month bytes, so every day of a
        // month lands in the same row.
        byte[] row = Bytes.add(vcIdBytes, UuidUtils.getBytesFromUUID(UUID.fromString(groupId)), gatherMeta.monthBytes());
        put = new Put(row);
        // Each run fills only its own day column of the monthly row.
        put.addColumn(ConfKeys.COLUMN_FAMILY, gatherMeta.dayColumn(), PhTypeUtil.toBytes(totalMile, PhType.DOUBLE));
        // Without a name or group the already-built Put is dropped, so even the mileage is not
        // stored.
        if (monitorName == null || groupName == null) {
            log.error("车辆里程统计报表计算告警，vehicleId：" + vcId + "未在redis数据库找到字段：" + Bytes.toString(COLUMN_MONITOR_NAME) + "或者字段：" + Bytes.toString(COLUMN_GROUP_NAME) + "的配置。");
            return;
        }
        // Text columns are written as plain UTF-8 via Bytes.toBytes, not through PhTypeUtil.
        put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MONITOR_NAME, Bytes.toBytes(monitorName));
        put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_GROUP_NAME, Bytes.toBytes(groupName));
        if (plateColor != null) {
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_PLATE_COLOR, Bytes.toBytes(plateColor));
        }
        if (vehicleType != null) {
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_VEHICLE_TYPE, Bytes.toBytes(vehicleType));
        }
        // Writes the row for this vehicle straight away, inside handle.
        hbaseHelper.store(tableName, put);

    }

}
