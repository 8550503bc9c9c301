/*
 * Loads the properties file named by the first argument, sets up the DevOps and Redis helpers, and
 * opens one HBase helper that both modes share and that is closed when either mode ends. With
 * exactly four arguments it copies every row of a source table into a target table through the
 * chosen conversion. With any other count it builds one report worker per configured form name by
 * reflection and runs every non-scheduled worker on each monitor id read from Redis. It then runs
 * the scheduled worker on each schedule from Redis and calls afterAll on every worker. Per-form
 * handled and failed counters are kept in step with the workers map and printed at the end.
 */
package com.zw;

import com.alibaba.fastjson.JSON;
import com.zw.conf.GatherKeys;
import com.zw.migration.MigrationServiceImpl;
import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.WorkSensorThresholdInfo;
import com.zw.service.impl.ReportWorker;
import com.zw.service.impl.ScheduledWorker;
import com.zw.service.impl.WorkingReportWorker;
import com.zw.service.util.CommonUtil;
import com.zw.service.util.DevOpsUtil;
import com.zw.service.util.RedisUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.joda.time.DateTime;

/**
 * 离线报表引擎的启动类：java com.zw.ReportApplication <配置文件>
 * 统计一天（source.advance.day 天前）的数据，对每个监控对象运行 report.forms 中的报表，最后统一入库。
 * 迁移模式：java com.zw.ReportApplication <配置文件> positional|alarm <旧表> <新表>
 */
public class ReportApplication {

    /**
     * These three keys are read only when a WorkingReportWorker is configured, because only then
     * is the MySQL connection opened.
     */
    public static final String MYSQL_URL = "mysql.url";
    public static final String MYSQL_USERNAME = "mysql.username";
    public static final String MYSQL_PASSWORD = "mysql.password";

    /**
     * The only accepted values of the second argument in migration mode; any other value makes
     * migrate throw before the source table is scanned.
     */
    public static final String MIGRATION_POSITIONAL = "positional";
    public static final String MIGRATION_ALARM = "alarm";

    /**
     * Each configured form name is appended to this prefix for Class.forName, so every entry must
     * be the simple name of a ReportWorker class in this package that has the five-argument
     * constructor used in report.
     */
    private static final String WORKER_PACKAGE = "com.zw.service.impl.";

    /**
     * One parameter, bound in readSensors to the monitor id as text, so every threshold row of
     * that monitor is returned.
     */
    private static final String SENSOR_SQL = "SELECT * FROM WORK_SENSOR_THRESHOLD WHERE "
            + WorkSensorThresholdInfo.COLUMN_VEHICLE_ID + " = ?";

    /**
     * args[0] must exist and point to a readable file. Only the argument count picks the mode:
     * exactly 4 means migration, while 1, 2, 3 or 5 arguments all mean report, and the extra
     * arguments are ignored.
     */
    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        // Properties are read through a UTF-8 Reader rather than load(InputStream), which would
        // read the file as ISO-8859-1 and garble non-Latin values.
        try (Reader reader = Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        // Both helpers are initialised before any HBase work, so RedisUtil can be used in either
        // mode.
        DevOpsUtil.init(properties);
        RedisUtil.init(properties);
        try (HbaseHelper hbaseHelper = new HbaseHelper(properties)) {
            if (args.length == 4) {
                migrate(hbaseHelper, args[1], args[2], args[3]);
            } else {
                report(properties, hbaseHelper);
            }
        }
    }

    /**
     * 扫描旧表的每一行，转换为当前格式后写入新表。
     */
    private static void migrate(HbaseHelper hbaseHelper, String migration, String sourceTable, String targetTable)
            throws IOException {
        if (!MIGRATION_POSITIONAL.equals(migration) && !MIGRATION_ALARM.equals(migration)) {
            throw new IllegalArgumentException("Unknown migration: " + migration);
        }
        MigrationServiceImpl migrationService = new MigrationServiceImpl();
        // read counts every scanned row, but written counts only rows whose conversion returned a
        // Put, so read minus written is the number of rows that were dropped.
        int read = 0;
        int written = 0;
        try (ResultScanner scanner = hbaseHelper.scan(sourceTable, new Scan())) {
            for (Result result : scanner) {
                read++;
                // The conversion is chosen again for each row, but migration is fixed for the
                // whole scan, so every row goes through the same conversion.
                Put put = MIGRATION_ALARM.equals(migration) ? migrationService.autobiography_alarm_350_to_370(result)
                        : migrationService.autobiography_positional_350_360_to_362(result);
                // A null Put skips the row without stopping the scan.
                if (put != null) {
                    hbaseHelper.store(targetTable, put);
                    written++;
                }
            }
        }
        System.out.println(migration + " " + sourceTable + " -> " + targetTable + ": read " + read + ", wrote " + written);
    }

    private static void report(Properties properties, HbaseHelper hbaseHelper) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // When the property is unset, the day offset defaults to GATHER_SOURCE_ADVANCE_DAY. A
        // value that is not a number throws NumberFormatException before any work is done.
        params.put(GatherKeys.SOURCE_ADVANCE_DAY, Integer.valueOf(properties.getProperty(GatherKeys.SOURCE_ADVANCE_DAY,
                String.valueOf(GatherKeys.GATHER_SOURCE_ADVANCE_DAY))));
        DateTime day = CommonUtil.getTime(params);
        // The window is [startTime, endTime) in epoch seconds. plusDays keeps the local clock
        // time, so endTime - startTime is normally 86400, but differs on a day when the zone's
        // offset changes.
        int startTime = (int) (day.getMillis() / 1000);
        int endTime = (int) (day.plusDays(1).getMillis() / 1000);
        String nameSpace = properties.getProperty(GatherKeys.HBASE_NAME_SPACE, GatherKeys.HBASE_NAME_SPACE_DEFAULT);

        // A TreeMap makes the monitors run in ascending id-text order, which is the order the
        // workers see them in.
        Map<String, byte[]> vcIds = new TreeMap<>();
        for (String key : RedisUtil.keys(ConfKeys.MONITOR_CONFIG_INFO + "*", 10)) {
            // Each key is the prefix followed by the id. If the remainder is not a UUID,
            // UUID.fromString throws IllegalArgumentException and the whole report stops.
            String vcId = key.substring(ConfKeys.MONITOR_CONFIG_INFO.length());
            vcIds.put(vcId, UuidUtils.getBytesFromUUID(UUID.fromString(vcId)));
        }
        // The configuration is read once for all ids and handed to every worker's constructor.
        Map<String, MonitorInfo> redisConfig = ReportWorker.readConfigFromRedis(vcIds);

        // 共用一个缓存：同一监控对象的原始数据只扫描一次；排班报表会移动自己的统计时段，因此单独使用时段和缓存
        GatherMeta gatherMeta = new GatherMeta(nameSpace, startTime, endTime);
        Map<String, Map<String, List<Result>>> cachingData = new HashMap<>();
        // Insertion order is the configuration order, and both handle and afterAll follow it. A
        // form listed twice replaces the earlier worker and resets its counter.
        Map<String, ReportWorker> workers = new LinkedHashMap<>();
        Map<String, int[]> counts = new LinkedHashMap<>();
        // The property must be set, or split throws NullPointerException. An entry that is blank
        // between two commas trims to "" and fails the class lookup.
        for (String entry : properties.getProperty(GatherKeys.GATHER_SINK_REPORT_NAMES).split(",")) {
            String form = entry.trim();
            boolean scheduled = ScheduledWorker.class.getSimpleName().equals(form);
            // The Connection argument is always null; WorkingReportWorker gets its thresholds per
            // call instead.
            workers.put(form, (ReportWorker) Class.forName(WORKER_PACKAGE + form)
                    .getConstructor(HbaseHelper.class, Connection.class, Map.class, Map.class, GatherMeta.class)
                    .newInstance(hbaseHelper, null, redisConfig, scheduled ? new HashMap<>() : cachingData,
                            scheduled ? new GatherMeta(nameSpace, startTime, endTime) : gatherMeta));
            // Index 0 counts handled monitors and index 1 counts failed ones.
            counts.put(form, new int[2]);
        }

        // When no WorkingReportWorker is configured the resource is null. try-with-resources
        // accepts a null resource and skips closing it.
        try (Connection mysql = workers.containsKey(WorkingReportWorker.class.getSimpleName())
                ? DriverManager.getConnection(properties.getProperty(MYSQL_URL),
                properties.getProperty(MYSQL_USERNAME), properties.getProperty(MYSQL_PASSWORD)) : null) {
            // The loop order is monitor first, then form: every form finishes one monitor before
            // the next monitor starts.
            for (Map.Entry<String, byte[]> vcId : vcIds.entrySet()) {
                for (Map.Entry<String, ReportWorker> worker : workers.entrySet()) {
                    // The scheduled worker is skipped here because it runs over the schedules
                    // afterwards, not over monitor ids.
                    if (worker.getValue() instanceof ScheduledWorker) {
                        continue;
                    }
                    // Thresholds are queried again for each monitor. An SQLException propagates
                    // out of report, so afterAll is never reached.
                    boolean handled = worker.getValue() instanceof WorkingReportWorker
                            ? ((WorkingReportWorker) worker.getValue()).handle(vcId.getKey(), vcId.getValue(),
                            readSensors(mysql, vcId.getKey()))
                            : worker.getValue().handle(vcId.getKey(), vcId.getValue());
                    counts.get(worker.getKey())[handled ? 0 : 1]++;
                }
            }
        }

        ReportWorker scheduledWorker = workers.get(ScheduledWorker.class.getSimpleName());
        // The schedules are read only when a scheduled worker is configured. A missing Redis key
        // also yields null, and the whole schedule pass is skipped.
        String schedules = scheduledWorker == null ? null
                : RedisUtil.get(GatherKeys.GATHER_SCHEDULED_KEY, (Integer) GatherKeys.GATHER_SOURCE_REDIS_DEFAULT_DB);
        if (schedules != null) {
            // The value must be a JSON array, and each peopleId must be UUID text to produce the
            // 16-byte id.
            for (PeopleScheduledInfo schedule : JSON.parseArray(schedules, PeopleScheduledInfo.class)) {
                boolean handled = scheduledWorker.handle(schedule,
                        UuidUtils.getBytesFromUUID(UUID.fromString(schedule.getPeopleId())));
                counts.get(ScheduledWorker.class.getSimpleName())[handled ? 0 : 1]++;
            }
        }

        // Each worker's afterAll runs in its own try block, so one failed store does not stop the
        // others. Counts are printed only when storing succeeds.
        for (Map.Entry<String, ReportWorker> worker : workers.entrySet()) {
            try {
                worker.getValue().afterAll();
                System.out.println(worker.getKey() + ": handled " + counts.get(worker.getKey())[0]
                        + ", failed " + counts.get(worker.getKey())[1]);
            } catch (Exception e) {
                System.out.println(worker.getKey() + ": storing failed: " + e);
            }
        }
    }

    /**
     * Returns an empty list when the monitor has no rows. getInt and getDouble return 0 for SQL
     * NULL, so missing numbers become 0, not null.
     */
    private static List<WorkSensorThresholdInfo> readSensors(Connection mysql, String vcId) throws SQLException {
        List<WorkSensorThresholdInfo> sensors = new ArrayList<>();
        try (PreparedStatement statement = mysql.prepareStatement(SENSOR_SQL)) {
            statement.setString(1, vcId);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    WorkSensorThresholdInfo sensor = new WorkSensorThresholdInfo();
                    sensor.setVcId(resultSet.getString(WorkSensorThresholdInfo.COLUMN_VEHICLE_ID));
                    sensor.setSensorId(resultSet.getString(WorkSensorThresholdInfo.COLUMN_SENSOR_ID));
                    sensor.setBaudCnt(resultSet.getInt(WorkSensorThresholdInfo.COLUMN_BAUD_RATE_CALCULATE_NUMBER));
                    sensor.setBuadThreshold(resultSet.getDouble(WorkSensorThresholdInfo.COLUMN_BAUD_RATE_THRESHOLD));
                    sensor.setSpeedThreshold(resultSet.getDouble(WorkSensorThresholdInfo.COLUMN_SPEED_THRESHOLD));
                    sensor.setDetectionMode(resultSet.getInt(WorkSensorThresholdInfo.COLUMN_DETECTION_MODE));
                    sensor.setSensorOutId(resultSet.getInt(WorkSensorThresholdInfo.COLUMN_SENSOR_OUT_ID));
                    sensors.add(sensor);
                }
            }
        }
        return sensors;
    }
}
