/*
 * Seeds the data once per class: position and alarm rows go into the HBase mini cluster, monitor
 * configs, mileage confirm keys and shift schedules go into Redis, and sensor thresholds go into
 * MariaDB. Each test then runs ReportApplication for one report worker and checks the rows that
 * worker writes. Every expected value is derived from the seeded records, so changing one seeded
 * field can change several tests at once. Each run gets a fresh settings file from MiniHBase that
 * names only its worker, and previousDaySettings reruns a worker on the day before. Result rows
 * are read back by joining the same PhType encodings that the source rows use.
 */
package com.zw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.PhType;
import com.zw.service.util.CommonUtil;
import com.zw.service.util.PhTypeUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Get;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.util.Bytes;
import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * 每个报表一个端到端测试：两个监控对象一天的原始数据（另有前一天的数据）写入 HBase 小集群、本机 Redis 和 MariaDB，
 * 运行 ReportApplication，再读取报表写入的结果表。
 */
public class ReportApplicationTest {

    private static final String A = "0927ea13-bfcc-472b-b235-92b516d29392";
    private static final String B = "7b3e6a2c-1f0d-4c55-9a8e-3d2f1c0b9e77";
    private static final byte[] A_BYTES = UuidUtils.getBytesFromUUID(UUID.fromString(A));
    private static final byte[] B_BYTES = UuidUtils.getBytesFromUUID(UUID.fromString(B));
    private static final String A_ORG = "5a0c7e52-8d3b-4f61-b2a4-1c9e0f7d6b31";
    private static final String B_ORG = "6b1d8f63-9e4c-4a72-83b5-2daf1e8c7c42";
    /** 只有名称配置的监控对象，只在前一天有数据。 */
    private static final String C = "c1d2e3f4-0000-4000-8000-000000000003";
    private static final byte[] C_BYTES = UuidUtils.getBytesFromUUID(UUID.fromString(C));

    private static final String[] POSITION_COLUMNS = {"GPS_MILE", "LONGTITUDE", "LATITUDE", "SPEED", "STATUS",
            "OIL_TANK_ONE", "OIL_TANK_TWO", "FUEL_AMOUNT_ONE", "RESERVE", "PROVINCE", "WORK_STATUS", "PLATE_NUMBER"};

    /**
     * Start of the statistics day in epoch seconds. a0 and b0 are the first record times of A and
     * B, eight and ten hours after it.
     */
    private static long day;
    private static long a0;
    private static long b0;
    private static String month;
    /**
     * One day earlier, used by the reruns that set source.advance.day=2. previousMonth differs
     * from month when day is the first of a month.
     */
    private static long previousDay;
    private static String previousMonth;

    @BeforeClass
    public static void writeOneDayOfTwoMonitors() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // With an advance of one day the helper gives the day that the assertions made after plain
        // settings runs expect; the previous-day reruns use two.
        params.put("source.advance.day", 1);
        DateTime gatherDay = CommonUtil.getTime(params);
        day = gatherDay.getMillis() / 1000;
        month = gatherDay.toString("yyyyMM");
        previousDay = day - 86400;
        previousMonth = gatherDay.minusDays(1).toString("yyyyMM");
        a0 = day + 8 * 3600;
        b0 = day + 10 * 3600;

        // Only the two source tables are created here, and both must exist before the puts below.
        MiniHBase.get().createTable(TableName.valueOf(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL), ConfKeys.COLUMN_FAMILY);
        MiniHBase.get().createTable(TableName.valueOf(ConfKeys.ORIGINAL_HBASE_TABLE_ALARM_HANDLE), ConfKeys.COLUMN_FAMILY);
        List<Put> positions = new ArrayList<>();
        // A has four records, five minutes apart. Mileage total goes from 1000.0 to 1031.5 and GPS
        // mile from 100.0 to 130.0. Sensor one positions are 1, 1, 0, 0. The province is 河北省 in
        // the first two records and 北京市 after, and the speed is zero only in the last.
        positions.add(position(A_BYTES, a0, 1000.0, true, 1, "100.0", "116.30", "39.90", "30", "3", "50.0", "20.0", "", "北京市海淀区", "河北省", "2", "京A00001"));
        positions.add(position(A_BYTES, a0 + 300, 1012.0, true, 1, "110.0", "116.40", "39.95", "40", "3", "48.0", "20.0", "", "北京市海淀区", "河北省", "2", "京A00001"));
        positions.add(position(A_BYTES, a0 + 600, 1024.0, true, 0, "125.5", "116.50", "39.80", "20", "3", "46.0", "20.0", "10.0", "北京市朝阳区", "北京市", "2", "京A00001"));
        positions.add(position(A_BYTES, a0 + 900, 1031.5, true, 0, "130.0", "116.45", "40.00", "0", "2", "55.0", "20.0", "", "北京市朝阳区", "北京市", "0", "京A00001"));
        // B has four records. GPS mile goes from 200.0 to 212.0, oil tank one drops from 30.0 to
        // 28.5, and sensor two positions are 2, 2, 2, 1. The speed is zero in the second record,
        // and every province is 天津市.
        positions.add(position(B_BYTES, b0, 500.0, false, 2, "200.0", "117.20", "39.10", "10", "1", "30.0", "10.0", "", "天津市河西区", "天津市", "2", "津B00002"));
        positions.add(position(B_BYTES, b0 + 300, 504.0, false, 2, "204.0", "117.25", "39.12", "0", "1", "29.5", "10.0", "", "天津市河西区", "天津市", "2", "津B00002"));
        positions.add(position(B_BYTES, b0 + 600, 508.0, false, 2, "208.0", "117.30", "39.15", "15", "1", "29.0", "10.0", "", "天津市河西区", "天津市", "2", "津B00002"));
        positions.add(position(B_BYTES, b0 + 900, 512.0, false, 1, "212.0", "117.35", "39.05", "12", "1", "28.5", "10.0", "", "天津市河西区", "天津市", "2", "津B00002"));
        // 统计日之外的数据不参与计算
        positions.add(position(A_BYTES, day + 86400 + 60, 2000.0, true, 1, "900.0", "100.00", "30.00", "50", "3", "10.0", "1.0", "", "河北省某地", "河北省", "2", "京A00001"));
        // These two records fall one and six minutes into the next day. They are still the only
        // data inside the overnight shift of schedule ...0c, which gives that shift its 300 s and
        // 5.0 mileage.
        positions.add(position(A_BYTES, day + 86400 + 360, 2001.0, true, 1, "905.0", "100.00", "30.00", "50", "3", "10.0", "1.0", "", "河北省某地", "河北省", "2", "京A00001"));
        // 前一天：A 的第一条没有地址和里程，B 没有有效经纬度，C 的配置只有名称
        long p0 = previousDay + 8 * 3600;
        // The empty strings leave the GPS mile and address columns out of this row entirely,
        // because position() skips them.
        positions.add(position(A_BYTES, p0, 900.0, true, 1, "", "116.30", "39.90", "30", "3", "50.0", "20.0", "", "", "河北省", "2", "京A00001"));
        positions.add(position(A_BYTES, p0 + 300, 901.0, true, 1, "110.0", "116.40", "39.95", "30", "3", "48.0", "20.0", "", "北京市西城区", "河北省", "2", "京A00001"));
        positions.add(position(A_BYTES, p0 + 600, 902.0, true, 0, "112.0", "116.50", "39.80", "0", "2", "47.0", "20.0", "", "北京市西城区", "北京市", "2", "京A00001"));
        positions.add(position(A_BYTES, p0 + 900, 902.0, true, 0, "112.0", "116.45", "40.00", "0", "2", "47.0", "20.0", "", "北京市西城区", "北京市", "0", "京A00001"));
        // Longitude and latitude are the string "0", which the hot spot test expects to produce no
        // extreme points.
        positions.add(position(B_BYTES, p0, 400.0, false, 2, "190.0", "0", "0", "0", "1", "30.0", "10.0", "", "天津市南开区", "天津市", "2", "津B00002"));
        positions.add(position(C_BYTES, p0, 10.0, true, 1, "10.0", "115.00", "38.00", "20", "3", "40.0", "5.0", "", "河北省保定市", "河北省", "2", "冀C00003"));
        positions.add(position(C_BYTES, p0 + 300, 15.0, true, 1, "15.0", "115.10", "38.10", "20", "3", "39.0", "5.0", "", "河北省保定市", "河北省", "2", "冀C00003"));
        // All source rows go in as one batch before any worker runs, so every test reads the same
        // data.
        try (Table table = MiniHBase.get().getConnection().getTable(TableName.valueOf(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL))) {
            table.put(positions);
        }
        List<Put> alarms = new ArrayList<>();
        // A has two type 1 alarms, a0 to a0 + 120 and a0 + 600 to a0 + 900, with speeds 60 and 80.
        // Type 67 has its own key and a single alarm.
        alarms.add(alarm(A_BYTES, a0, 1, "60", a0 + 120, "甲", "乙", 0));
        alarms.add(alarm(A_BYTES, a0 + 300, 67, "50", a0 + 360, "戊", "戊", 0));
        alarms.add(alarm(A_BYTES, a0 + 600, 1, "80", a0 + 900, "丙", "丁", 1));
        alarms.add(alarm(B_BYTES, b0, 2, "45.5", b0 + 60, "己", "庚", 1));
        try (Table table = MiniHBase.get().getConnection().getTable(TableName.valueOf(ConfKeys.ORIGINAL_HBASE_TABLE_ALARM_HANDLE))) {
            table.put(alarms);
        }

        // Database 10 holds the monitor configs, 2 the mileage confirm keys and 1 the shift
        // schedules. flushDB clears only database 10, so other keys in databases 1 and 2 remain.
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            jedis.select(10);
            jedis.flushDB();
            jedis.hset(ConfKeys.MONITOR_CONFIG_INFO + A, monitor("京A00001", A_ORG, "一公司", "一车队", "张三", "2", "货车"));
            jedis.hset(ConfKeys.MONITOR_CONFIG_INFO + B, monitor("津B00002", B_ORG, "二公司", "二车队", "李四", "1", "客车"));
            // C has only a name, which lets the mileage rerun check that a missing group name is
            // written as null.
            jedis.hset(ConfKeys.MONITOR_CONFIG_INFO + C, "name", "冀C00003");
            jedis.select(2);
            // A has a mileage confirm key and B has none; the mileage test expects SENSOR_FLAG 1
            // for A and 0 for B.
            jedis.set(ConfKeys.MILEAGE_CONFIRM_PREFIX + A, "{}");
            jedis.del(ConfKeys.MILEAGE_CONFIRM_PREFIX + B);
            jedis.select(1);
            // Three shifts: A on day 1 from 08:00 to 09:00; B on day 2 with two items listed out
            // of order; A on day 3 from 23:00 across midnight to 00:30.
            jedis.set("scheduled", "[{\"scheduledInfoId\":\"1d2c3b4a-0000-4000-8000-00000000000a\",\"peopleId\":\"" + A + "\",\"day\":1,"
                    + "\"beginStartTime\":\"08:00\",\"lastEndTime\":\"09:00\",\"scheduledItemInfoList\":[{\"startTime\":\"08:00\",\"endTime\":\"09:00\"}]},"
                    + "{\"scheduledInfoId\":\"1d2c3b4a-0000-4000-8000-00000000000b\",\"peopleId\":\"" + B + "\",\"day\":2,"
                    + "\"beginStartTime\":\"10:00\",\"lastEndTime\":\"10:30\",\"scheduledItemInfoList\":[{\"startTime\":\"10:10\",\"endTime\":\"10:30\"},"
                    + "{\"startTime\":\"10:00\",\"endTime\":\"10:10\"}]},"
                    + "{\"scheduledInfoId\":\"1d2c3b4a-0000-4000-8000-00000000000c\",\"peopleId\":\"" + A + "\",\"day\":3,"
                    + "\"beginStartTime\":\"23:00\",\"lastEndTime\":\"00:30\",\"scheduledItemInfoList\":[{\"startTime\":\"23:00\",\"endTime\":\"00:30\"}]}]");
        }

        try (Connection mysql = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/offline_report", "report", "report")) {
            // The table is emptied first, so repeated runs keep exactly one S1 threshold row per
            // vehicle.
            mysql.createStatement().executeUpdate("DELETE FROM WORK_SENSOR_THRESHOLD");
            PreparedStatement insert = mysql.prepareStatement("INSERT INTO WORK_SENSOR_THRESHOLD"
                    + "(VEHICLE_ID, SENSOR_ID, BAUD_RATE_CALCULATE_NUMBER, BAUD_RATE_THRESHOLD, SPEED_THRESHOLD, DETECTION_MODE, SENSOR_OUT_ID)"
                    + " VALUES (?, 'S1', 3, 0.5, 5, 0, ?)");
            insert.setString(1, A);
            insert.setInt(2, 80);
            insert.executeUpdate();
            insert.setString(1, B);
            insert.setInt(2, 81);
            insert.executeUpdate();
        }
    }

    @Test
    public void alarmReport() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("AlarmReportWorker")});

        // Alarm rows are keyed by vehicle, day start in seconds, alarm type and plate number. A's
        // two type 1 alarms merge into this single row.
        Result type1 = sinkRow("ALARM_INFO_REPORT_" + month, A_BYTES, bigint(day), integer(1), Bytes.toBytes("京A00001"));
        assertEquals(2, decode(type1, "ALARM_NUM", PhType.INTEGER));
        assertEquals(2, decode(type1, "TOTAL_NUM", PhType.INTEGER));
        assertEquals(140.0, decode(type1, "TOTAL_SPEED", PhType.DOUBLE));
        assertEquals(60.0, decode(type1, "MIN_SPEED", PhType.DOUBLE));
        assertEquals(80.0, decode(type1, "MAX_SPEED", PhType.DOUBLE));
        // Times come back in milliseconds, unlike the day in the key: the start is the first
        // alarm's a0 and the end is the last alarm's a0 + 900.
        assertEquals(a0 * 1000, decode(type1, "ALARM_START_TIME", PhType.BIGINT));
        assertEquals("甲", decode(type1, "ALARM_START_LOCATION", PhType.VARCHAR));
        assertEquals((a0 + 900) * 1000, decode(type1, "ALARM_END_TIME", PhType.BIGINT));
        assertEquals("丁", decode(type1, "ALARM_END_LOCATION", PhType.VARCHAR));
        // 420 000 ms is the sum of the two alarms' own lengths, 120 s + 300 s, not the 900 s span
        // from first start to last end; the speed total 140 is 60 + 80.
        assertEquals(420_000L, decode(type1, "DURATION", PhType.BIGINT));
        assertEquals("0", decode(type1, "ALARM_SOURCE", PhType.VARCHAR));
        assertEquals("一车队", decode(type1, "GROUP_NAME", PhType.VARCHAR));
        assertEquals("张三", decode(type1, "EMPLOYEE", PhType.VARCHAR));
        // Plate colour "2" from the Redis config is expected back as its name.
        assertEquals("黄色", decode(type1, "PLATE_COLOR", PhType.VARCHAR));
        assertEquals(1, decode(sinkRow("ALARM_INFO_REPORT_" + month, A_BYTES, bigint(day), integer(67), Bytes.toBytes("京A00001")),
                "ALARM_NUM", PhType.INTEGER));

        Result type2 = sinkRow("ALARM_INFO_REPORT_" + month, B_BYTES, bigint(day), integer(2), Bytes.toBytes("津B00002"));
        assertEquals(45.5, decode(type2, "MAX_SPEED", PhType.DOUBLE));
        // B's single alarm runs from b0 to b0 + 60, so 60 000 ms.
        assertEquals(60_000L, decode(type2, "DURATION", PhType.BIGINT));
        assertEquals("1", decode(type2, "ALARM_SOURCE", PhType.VARCHAR));
    }

    @Test
    public void positionHotSpots() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("HotSpotWorker")});

        String table = "POSITION_STATISTIC_" + month;
        // Hot spot rows are keyed by vehicle, day and district name, and ADDR_COUNT counts the
        // records that carry that name.
        Result haidian = sinkRow(table, A_BYTES, bigint(day), Bytes.toBytes("北京市海淀区"));
        assertEquals(2, decode(haidian, "ADDR_COUNT", PhType.INTEGER));
        // The extremes are taken over all four of A's records that day, not only the two in this
        // district. East 116.50 and south 39.80 come from the a0 + 600 record in 朝阳区, and north
        // 40.00 from a0 + 900.
        assertEquals("116.50", decode(haidian, "LONGTITUDE_EAST", PhType.VARCHAR));
        assertEquals("39.80", decode(haidian, "LATITUDE_EAST", PhType.VARCHAR));
        assertEquals("116.30", decode(haidian, "LONGTITUDE_WEST", PhType.VARCHAR));
        assertEquals("40.00", decode(haidian, "LATITUDE_NORTH", PhType.VARCHAR));
        assertEquals("116.45", decode(haidian, "LONGTITUDE_NORTH", PhType.VARCHAR));
        assertEquals("39.80", decode(haidian, "LATITUDE_SOUTH", PhType.VARCHAR));
        assertEquals(2, decode(sinkRow(table, A_BYTES, bigint(day), Bytes.toBytes("北京市朝阳区")), "ADDR_COUNT", PhType.INTEGER));

        // All four of B's records share one district. East 117.35 and south 39.05 come from b0 +
        // 900, and the north longitude 117.30 comes from b0 + 600, which has the largest latitude,
        // 39.15.
        Result hexi = sinkRow(table, B_BYTES, bigint(day), Bytes.toBytes("天津市河西区"));
        assertEquals(4, decode(hexi, "ADDR_COUNT", PhType.INTEGER));
        assertEquals("117.35", decode(hexi, "LONGTITUDE_EAST", PhType.VARCHAR));
        assertEquals("39.05", decode(hexi, "LATITUDE_SOUTH", PhType.VARCHAR));
        assertEquals("117.30", decode(hexi, "LONGTITUDE_NORTH", PhType.VARCHAR));

        // 没有地址的记录只跳过自己；没有有效经纬度的车辆照样写出地址次数
        ReportApplication.main(new String[] {previousDaySettings("HotSpotWorker")});
        table = "POSITION_STATISTIC_" + previousMonth;
        // The count of 3 comes from the three records after p0. West 116.40 shows that p0's 116.30
        // was dropped along with its missing address.
        Result xicheng = sinkRow(table, A_BYTES, bigint(previousDay), Bytes.toBytes("北京市西城区"));
        assertEquals(3, decode(xicheng, "ADDR_COUNT", PhType.INTEGER));
        assertEquals("116.40", decode(xicheng, "LONGTITUDE_WEST", PhType.VARCHAR));
        Result nankai = sinkRow(table, B_BYTES, bigint(previousDay), Bytes.toBytes("天津市南开区"));
        assertEquals(1, decode(nankai, "ADDR_COUNT", PhType.INTEGER));
        // B's only record that day has longitude and latitude "0", so the count is still written
        // but no extreme columns are.
        assertNull(decode(nankai, "LONGTITUDE_EAST", PhType.VARCHAR));
    }

    @Test
    public void mileageAndFuelStatistics() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("MileageStatisticWorker")});

        // Mileage rows are keyed by vehicle and day only.
        Result withSensor = sinkRow("MILEAGE_STATISTIC_" + month, A_BYTES, bigint(day));
        assertEquals(1, decode(withSensor, "SENSOR_FLAG", PhType.INTEGER));
        // MILEAGE 31.5 = 1031.5 − 1000.0, from the mileage total column. GPS_MILE 30.0 = 130.0 −
        // 100.0, from the first and last records.
        assertEquals(31.5, decode(withSensor, "MILEAGE", PhType.DOUBLE));
        assertEquals(30.0, decode(withSensor, "GPS_MILE", PhType.DOUBLE));
        assertEquals(10.0, decode(withSensor, "FUEL_AMOUNT", PhType.DOUBLE));
        assertNull(decode(withSensor, "FUEL_SPILL", PhType.DOUBLE));
        // 5.0 matches oil tank one at the start, 50.0, plus the 10.0 of fuel added at a0 + 600,
        // minus 55.0 at the end.
        assertEquals(5.0, decode(withSensor, "OIL_TANK", PhType.DOUBLE));
        assertEquals("京A00001", decode(withSensor, "MONITOR_NAME", PhType.VARCHAR));
        assertEquals("一公司", decode(withSensor, "GROUP_NAME", PhType.VARCHAR));

        Result withoutSensor = sinkRow("MILEAGE_STATISTIC_" + month, B_BYTES, bigint(day));
        // With no mileage confirm key, B gets flag 0 and mileage 0.0. GPS_MILE 12.0 = 212.0 −
        // 200.0 and OIL_TANK 1.5 = 30.0 − 28.5.
        assertEquals(0, decode(withoutSensor, "SENSOR_FLAG", PhType.INTEGER));
        assertEquals(0.0, decode(withoutSensor, "MILEAGE", PhType.DOUBLE));
        assertEquals(12.0, decode(withoutSensor, "GPS_MILE", PhType.DOUBLE));
        assertEquals(1.5, decode(withoutSensor, "OIL_TANK", PhType.DOUBLE));

        // 配置中没有分组名称的监控对象照样入库
        ReportApplication.main(new String[] {previousDaySettings("MileageStatisticWorker")});
        // C's two records on the day before give GPS_MILE 15.0 − 10.0 = 5.0.
        Result withoutGroup = sinkRow("MILEAGE_STATISTIC_" + previousMonth, C_BYTES, bigint(previousDay));
        assertEquals("冀C00003", decode(withoutGroup, "MONITOR_NAME", PhType.VARCHAR));
        assertNull(decode(withoutGroup, "GROUP_NAME", PhType.VARCHAR));
        assertEquals(5.0, decode(withoutGroup, "GPS_MILE", PhType.DOUBLE));
    }

    @Test
    public void timeOutOfHomeProvince() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("OutAreaTotalTimeReportWorker")});

        // A starts in 河北省 and ends in 北京市, the province in its config; B stays in 天津市 all day.
        // Both leave times are expected as the first record time in seconds, not milliseconds.
        Result back = sinkRow("LEAVE_AREA_TIME_REPORT_" + month, A_BYTES, bigint(day));
        assertEquals(1, decode(back, "IS_OUT", PhType.INTEGER));
        assertEquals(a0, decode(back, "LEAVE_AREA_TIME", PhType.BIGINT));
        Result out = sinkRow("LEAVE_AREA_TIME_REPORT_" + month, B_BYTES, bigint(day));
        assertEquals(0, decode(out, "IS_OUT", PhType.INTEGER));
        assertEquals(b0, decode(out, "LEAVE_AREA_TIME", PhType.BIGINT));
    }

    @Test
    public void staffShiftReport() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("ScheduledWorker")});

        // Schedule rows are keyed by monitor id, schedule id and the schedule's day number.
        Result oneShift = sinkRow("SCHEDULED_REPORT_" + month, A_BYTES,
                UuidUtils.getBytesFromUUID(UUID.fromString("1d2c3b4a-0000-4000-8000-00000000000a")), bigint(1));
        // A moves from 08:00 to 08:10 and has speed 0 at 08:15, giving 600 s of the 3600 s shift.
        // The mileage 25.5 = GPS mile 125.5 − 100.0 over that period.
        assertEquals("08:00:00 ~ 08:10:00；", decode(oneShift, "ACTUAL_WORKING_PERIOD", PhType.VARCHAR));
        assertEquals(600L, decode(oneShift, "ACTUAL_WORKING_DURATION", PhType.BIGINT));
        assertEquals(3600L, decode(oneShift, "SHOULD_WORK_DURATION", PhType.BIGINT));
        assertEquals(25.5, decode(oneShift, "DAY_EFFECTIVE_MILEAGE", PhType.DOUBLE));
        assertEquals("京A00001", decode(oneShift, "MONITOR_NAME", PhType.VARCHAR));
        assertEquals("一车队", decode(oneShift, "ASSIGNMENT_NAME", PhType.VARCHAR));

        Result twoShifts = sinkRow("SCHEDULED_REPORT_" + month, B_BYTES,
                UuidUtils.getBytesFromUUID(UUID.fromString("1d2c3b4a-0000-4000-8000-00000000000b")), bigint(2));
        // Items are expected in time order even though the schedule lists 10:10 first. The first
        // item stays whole although the speed is 0 at 10:05. The second item is cut at 10:15, B's
        // last record, giving 600 s + 300 s = 900 s and a mileage of 212.0 − 200.0 = 12.0.
        assertEquals("10:00:00 ~ 10:10:00；10:10:00 ~ 10:15:00；", decode(twoShifts, "ACTUAL_WORKING_PERIOD", PhType.VARCHAR));
        assertEquals(900L, decode(twoShifts, "ACTUAL_WORKING_DURATION", PhType.BIGINT));
        assertEquals(1800L, decode(twoShifts, "SHOULD_WORK_DURATION", PhType.BIGINT));
        assertEquals(12.0, decode(twoShifts, "DAY_EFFECTIVE_MILEAGE", PhType.DOUBLE));

        // 跨零点的夜班在第二天结束
        Result nightShift = sinkRow("SCHEDULED_REPORT_" + month, A_BYTES,
                UuidUtils.getBytesFromUUID(UUID.fromString("1d2c3b4a-0000-4000-8000-00000000000c")), bigint(3));
        // The only records between 23:00 and 00:30 are the two at 00:01 and 00:06 of the next day.
        // They give 300 s and a mileage of 905.0 − 900.0 = 5.0, against a 90-minute shift of 5400
        // s.
        assertEquals("00:01:00 ~ 00:06:00；", decode(nightShift, "ACTUAL_WORKING_PERIOD", PhType.VARCHAR));
        assertEquals(300L, decode(nightShift, "ACTUAL_WORKING_DURATION", PhType.BIGINT));
        assertEquals(5400L, decode(nightShift, "SHOULD_WORK_DURATION", PhType.BIGINT));
        assertEquals(5.0, decode(nightShift, "DAY_EFFECTIVE_MILEAGE", PhType.DOUBLE));
    }

    @Test
    public void vehicleMileagePerDayOfMonth() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("VehicleMileReportWorker")});

        // Month rows are keyed by vehicle, organisation and month start, with one DAYn column per
        // day. B's expected 4.0 further down is 204.0 − 200.0, from its first two records only.
        Result a = monthRow("VEHICLE_MILE_MONTH", A_BYTES, A_ORG, day);
        // 25.5 = 125.5 − 100.0, the GPS mile of the first record and the a0 + 600 record. The last
        // record, at 130.0 with status 2, is not added.
        assertEquals(25.5, decode(a, dayColumn(day), PhType.DOUBLE));
        assertEquals("京A00001", decode(a, "MONITOR_NAME", PhType.VARCHAR));
        assertEquals("一公司", decode(a, "GROUP_NAME", PhType.VARCHAR));
        assertEquals("黄色", decode(a, "PLATE_COLOR", PhType.VARCHAR));
        assertEquals("货车", decode(a, "VEHICLE_TYPE", PhType.VARCHAR));
        // 中途熄火：只累计熄火前的一段
        assertEquals(4.0, decode(monthRow("VEHICLE_MILE_MONTH", B_BYTES, B_ORG, day), dayColumn(day), PhType.DOUBLE));

        // 起步那条没有里程：从这段行驶的第一个有效里程算起
        ReportApplication.main(new String[] {previousDaySettings("VehicleMileReportWorker")});
        // 2.0 = 112.0 − 110.0: p0 has no GPS mile, so the segment starts at p0 + 300.
        assertEquals(2.0, decode(monthRow("VEHICLE_MILE_MONTH", A_BYTES, A_ORG, previousDay), dayColumn(previousDay), PhType.DOUBLE));
    }

    @Test
    public void vehicleOnlineMinutesPerDayOfMonth() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("VehicleOnlineMonthReportWorker")});

        Result a = monthRow("VEHICLE_ONLINE_MONTH", A_BYTES, A_ORG, day);
        // Both vehicles have four records five minutes apart that day, and both are expected to
        // give 20.
        assertEquals(20, decode(a, dayColumn(day), PhType.INTEGER));
        assertEquals("京A00001", decode(a, "MONITOR_NAME", PhType.VARCHAR));
        assertEquals(20, decode(monthRow("VEHICLE_ONLINE_MONTH", B_BYTES, B_ORG, day), dayColumn(day), PhType.INTEGER));
    }

    @Test
    public void workHoursOfSensorsOneAndTwo() throws Exception {
        ReportApplication.main(new String[] {MiniHBase.settings("WorkingReportWorker")});

        // A reports on sensor one with positions 1, 1, 0, 0. The 600 s from a0 to a0 + 600 is
        // expected as work and the 300 s after as stop. The sensor two columns are never written.
        Result sensorOne = sinkRow("WORKING_REPORT_" + month, A_BYTES, bigint(day));
        assertEquals(600L, decode(sensorOne, "WORK_TIME_ONE", PhType.BIGINT));
        assertEquals(300L, decode(sensorOne, "STOP_TIME_ONE", PhType.BIGINT));
        assertEquals(0L, decode(sensorOne, "AWAIT_TIME_ONE", PhType.BIGINT));
        assertNull(decode(sensorOne, "WORK_TIME_TWO", PhType.BIGINT));
        assertEquals("京A00001", decode(sensorOne, "MONITOR_NAME", PhType.VARCHAR));

        Result sensorTwo = sinkRow("WORKING_REPORT_" + month, B_BYTES, bigint(day));
        // B reports on sensor two with positions 2, 2, 2, 1, expected as 900 s of await time and
        // no work.
        assertEquals(900L, decode(sensorTwo, "AWAIT_TIME_TWO", PhType.BIGINT));
        assertEquals(0L, decode(sensorTwo, "WORK_TIME_TWO", PhType.BIGINT));
        assertNull(decode(sensorTwo, "WORK_TIME_ONE", PhType.BIGINT));
    }

    /**
     * Builds a position row keyed by id plus time in seconds. texts must follow POSITION_COLUMNS
     * order and hold at least twelve entries, and an empty string leaves its column out rather
     * than writing an empty value. The boolean decides whether the inspection method and working
     * position go to the sensor one or the sensor two columns.
     */
    private static Put position(byte[] id, long time, double mileageTotal, boolean sensorOne, int workingPosition,
                                String... texts) {
        Put put = new Put(bigintKey(id, time));
        for (int i = 0; i < POSITION_COLUMNS.length; i++) {
            if (!texts[i].isEmpty()) {
                put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes(POSITION_COLUMNS[i]), Bytes.toBytes(texts[i]));
            }
        }
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_MILEAGE_TOTAL, PhTypeUtil.toBytes(mileageTotal, PhType.DOUBLE));
        // The inspection method is always written as 0; only the position value varies.
        put.addColumn(ConfKeys.COLUMN_FAMILY, sensorOne ? ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_ONE
                : ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_TWO, integer(0));
        put.addColumn(ConfKeys.COLUMN_FAMILY, sensorOne ? ConfKeys.POSITIONAL_WORKING_POSITION_ONE
                : ConfKeys.POSITIONAL_WORKING_POSITION_TWO, integer(workingPosition));
        return put;
    }

    private static Put alarm(byte[] id, long start, int type, String speed, long end, String startLocation,
                             String endLocation, int source) {
        // Alarm keys use the start time in milliseconds, unlike position keys in seconds, followed
        // by the alarm type.
        Put put = new Put(Bytes.add(id, bigint(start * 1000), integer(type)));
        // The plate is chosen by array identity: only the A_BYTES instance gets A's plate, and any
        // other id gets B's.
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_HANDLE_PLATE_NUMBER, Bytes.toBytes(id == A_BYTES ? "京A00001" : "津B00002"));
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_HANDLE_SPEED, Bytes.toBytes(speed));
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_END_TIME, bigint(end * 1000));
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_START_LOCATION, Bytes.toBytes(startLocation));
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_END_LOCATION, Bytes.toBytes(endLocation));
        put.addColumn(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_SOURCE, integer(source));
        return put;
    }

    /**
     * Every monitor is configured with province 北京市 and monitor type 0; the out-of-province
     * expectations depend on that province.
     */
    private static Map<String, String> monitor(String name, String orgId, String orgName, String groupName,
                                               String professionalNames, String plateColor, String vehicleTypeName) {
        Map<String, String> config = new HashMap<>();
        config.put("name", name);
        config.put("orgId", orgId);
        config.put("orgName", orgName);
        config.put("groupName", groupName);
        config.put("professionalNames", professionalNames);
        config.put("plateColor", plateColor);
        config.put("vehicleTypeName", vehicleTypeName);
        config.put("monitorType", "0");
        config.put("province", "北京市");
        return config;
    }

    /**
     * Joins the encoded key parts in order and asserts that the row exists, so an absent row fails
     * with the table name instead of a null decode later.
     */
    private static Result sinkRow(String table, byte[]... keyParts) throws Exception {
        byte[] row = new byte[0];
        for (byte[] part : keyParts) {
            row = Bytes.add(row, part);
        }
        try (Table sink = MiniHBase.get().getConnection().getTable(TableName.valueOf(table))) {
            Result result = sink.get(new Get(row));
            assertFalse("no row in " + table, result.isEmpty());
            return result;
        }
    }

    private static Result monthRow(String table, byte[] id, String orgId, long day) throws Exception {
        // Keeps the time of day and moves to the first of the month in the default time zone; a
        // day starting at midnight on the 15th gives midnight on the 1st.
        long monthStart = new DateTime(day * 1000).withDayOfMonth(1).getMillis() / 1000;
        return sinkRow(table, id, UuidUtils.getBytesFromUUID(UUID.fromString(orgId)), bigint(monthStart));
    }

    private static String dayColumn(long day) {
        // A day on the 15th gives DAY15.
        return "DAY" + new DateTime(day * 1000).getDayOfMonth();
    }

    /**
     * 统计前一天（source.advance.day=2）的配置文件。
     */
    private static String previousDaySettings(String forms) throws Exception {
        String settings = MiniHBase.settings(forms);
        // Appended after the stored properties, this line is loaded last, so it overrides any
        // source.advance.day already in the file.
        Files.write(Paths.get(settings), "source.advance.day=2\n".getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
        return settings;
    }

    private static Object decode(Result result, String column, PhType phType) {
        // The assertNull checks rely on a column that was never written decoding to null.
        return PhTypeUtil.toObject(result.getValue(ConfKeys.COLUMN_FAMILY, Bytes.toBytes(column)), phType);
    }

    private static byte[] bigintKey(byte[] id, long time) {
        return Bytes.add(id, bigint(time));
    }

    private static byte[] bigint(long value) {
        return PhTypeUtil.toBytes(value, PhType.BIGINT);
    }

    private static byte[] integer(int value) {
        return PhTypeUtil.toBytes(value, PhType.INTEGER);
    }
}
