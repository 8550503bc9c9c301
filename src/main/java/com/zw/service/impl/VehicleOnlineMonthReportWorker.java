/*
 * Computes a per-vehicle, per-day online figure and writes it to the VEHICLE_ONLINE_MONTH HBase
 * table. For each vehicle, handle gets the vehicle's positional records for the period through
 * beforeEach. It counts records that fall in successive 10-minute clock slots from the period
 * start and passes count times ten to flush. flush looks the vehicle up in redisConfig and builds
 * a row keyed by vehicle, group and month. It stores the day's value in the day column, with
 * descriptive columns beside it. Each vehicle is written at once, so afterAll has nothing to do.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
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
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleOnlineMonthReportWorker extends ReportWorker {

    public static final String SINK_TABLE_NAME = "VEHICLE_ONLINE_MONTH";

    public static final byte[] COLUMN_MONITOR_NAME = "MONITOR_NAME".getBytes();

    public static final byte[] COLUMN_PLATE_COLOR = "PLATE_COLOR".getBytes();

    public static final byte[] COLUMN_VEHICLE_TYPE = "VEHICLE_TYPE".getBytes();

    public static final byte[] COLUMN_GROUP_NAME = "GROUP_NAME".getBytes();

    /**
     * Length in seconds of one counting slot; it is added after a record time is rounded down to
     * its 10-minute boundary.
     */
    public static final int TIME_STEP = 600;

    public static final int DAY_STEP_NUM = 144;

    public static final byte[] COLUMN_ID = "ID".getBytes();

    private Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Leaves the inherited collaborators unset; only the five-argument constructor fills them.
     */
    public VehicleOnlineMonthReportWorker() {

    }

    /**
     * Scheduled-people records are not processed by this worker; this overload always reports
     * false.
     */
    @Override
    public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
        return false;
    }

    /**
     * hbaseHelper
     * Phoenix Connection
     * redis 缓存的监控对象信息
     * cachingData 该设备周期内的hbase原始数据
     * gatherMeta 统计信息
     */
    public VehicleOnlineMonthReportWorker(HbaseHelper hbaseHelper, Connection phoenixConn,
                                          Map<String, MonitorInfo> redisConfig,
                                          Map<String, Map<String, List<Result>>> cachingData, GatherMeta gatherMeta) {
            this.hbaseHelper = hbaseHelper;
            this.phoenixConn = phoenixConn;
            this.redisConfig = redisConfig;
            this.cachingData = cachingData;
            this.gatherMeta = gatherMeta;

            // The namespace comes from the gathering metadata, while the sink table name stays
            // fixed because flush puts the month into the row key.
            this.nameSpace = this.gatherMeta.nameSpace();
            this.sinkTableName = SINK_TABLE_NAME;
    }

    /**
     * 计算车辆上线率
     * @param vcId 车辆id
     * @param vcIdBytes 车辆id的字节数组
     */
    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        // Any exception while reading, counting or writing is logged with the vehicle id and
        // turned into a false result.
        try {
            //获取该车打包的本周期内hbase原始数据
            Map<String, List<Result>> datas = beforeEach(vcIdBytes, gatherMeta);
            List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
            int onlineCount = calculationOnlineRate(data);
            flush(vcId, vcIdBytes, onlineCount, sinkTableName);
            return true;
        } catch (Exception e) {
            log.error("车辆上线率报表计算异常，vehicleId：" + vcId, e);
            return false;
        }
    }

    /**
     * Nothing is buffered here; flush has already written each vehicle inside handle.
     */
    @Override
    public void afterAll() throws Exception {
    }

    /**
     * 计算该车辆上线率
     * @param records 原始数据
     */
    private Integer calculationOnlineRate(List<Result> records) {
        int count = 0;
        // Threshold in milliseconds: startTime is in seconds, so it is scaled by 1000 to match
        // vTime.
        long tmpTime = gatherMeta.startTime() * 1000L;

        for (int i = 0; i < records.size(); i++) {
            Result record = records.get(i);
            //获取记录中的时间信息
            long vTime = (long) PhTypeUtil.toObject(Bytes.copy(record.getRow(), 16, 8), PhType.BIGINT) * 1000;
            // A record counts only if it is at or past the end of the last counted slot, and
            // records inside an already counted slot are skipped, so the loop relies on ascending
            // time order.
            if (vTime >= tmpTime) {
                // 统计记录
                count++;
                //取整到10分钟后再增加600秒
                DateTime date = new DateTime(vTime);
                // Example: a record at 08:03:20 rounds to 08:00:00 and moves the threshold to
                // 08:10:00; a later record at 08:07 is skipped, and one at 08:12 counts and moves
                // it to 08:20:00.
                date = date.withSecondOfMinute(0)
                        .withMinuteOfHour(date.get(DateTimeFieldType.minuteOfHour()) / 10 * 10).plusSeconds(TIME_STEP);
                tmpTime = date.getMillis();
            }
        }
        // Each counted slot is ten minutes, so the result is minutes online; an empty list gives
        // 0, which is still written.
        return count * 10;
    }

    /**
     * 将上线率记录存入HBASE 表 “VEHICLE_ONLINE_MONTH”中
     * @throws IOException
     */
    private void flush(String vcId, byte[] vcIdBytes, Integer onlineCount, String tableName) throws IOException {
        // onlineCount comes from an int, so this guard does not stop a zero value from being
        // stored.
        if (onlineCount != null) {
            Put put;

            //找到车辆对应的监控对象字段信息
            MonitorInfo monitorInfo = redisConfig.get(vcId);
            String groupId = monitorInfo.getGroupId();
            if (groupId == null) {
                // Without a group id the row key cannot be built, so nothing is stored for this
                // vehicle.
                log.error("车辆上线率报表计算告警，vehicleId：" + vcId + "未在redis数据库找到字段：" + ConfKeys.REDIS_10_ORG_ID + "的配置。");
                return;
            }

            String plateColor = monitorInfo.getPlateColorName();
            String monitorName = monitorInfo.getMonitorName();
            String vehicleType = monitorInfo.getVehicleType();
            String groupName = monitorInfo.getGroupName();

            // 车辆名称或组织名称缺失时不写入
            if (monitorName == null || groupName == null) {
                // Monitor name and group name are required columns; plate colour and vehicle type
                // are optional and added only when present.
                log.error("车辆里程统计报表计算告警，vehicleId：" + vcId
                    + "未在redis数据库找到字段：" + Bytes.toString(COLUMN_MONITOR_NAME) + "或者字段："
                    + Bytes.toString(COLUMN_GROUP_NAME) + "的配置。");
                return;
            }

            // The row key is the vehicle id bytes, then the binary form of the group UUID, then
            // the month bytes, giving one row per vehicle and group per month.
            byte[] row = Bytes.add(vcIdBytes, UuidUtils.getBytesFromUUID(UUID.fromString(groupId)), gatherMeta.monthBytes());
            put = new Put(row);
            // The day column holds the value as a Phoenix INTEGER; other days of the same month
            // add columns to the same row, and the name columns are rewritten each time.
            put.addColumn(ConfKeys.COLUMN_FAMILY, gatherMeta.dayColumn(), PhTypeUtil.toBytes(onlineCount, PhType.INTEGER));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MONITOR_NAME, Bytes.toBytes(monitorName));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_GROUP_NAME, Bytes.toBytes(groupName));
            if (plateColor != null) {
                put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_PLATE_COLOR, Bytes.toBytes(plateColor));
            }
            if (vehicleType != null) {
                put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_VEHICLE_TYPE, Bytes.toBytes(vehicleType));
            }
            // store runs once per handled vehicle, so nothing is held back for afterAll.
            hbaseHelper.store(tableName, put);
        }
    }
}
