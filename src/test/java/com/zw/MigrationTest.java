/*
 * Integration test for migration mode. It writes rows in the old rowkey layouts into a source
 * table on a mini cluster, then runs ReportApplication.main with four arguments on a separate
 * thread while capturing stderr. Afterwards it scans the target table and checks rowkeys, decoded
 * cells and the log. Each test writes two convertible rows and one bad row, and expects exactly
 * two migrated rows plus an exception line in the log.
 */
package com.zw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.PhType;
import com.zw.service.util.PhTypeUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.ResultScanner;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.client.Table;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.Test;

/**
 * 迁移模式：旧格式的两行和一行无法转换的行写入小集群上的旧表，运行 ReportApplication 的迁移模式，再读取新表。
 */
public class MigrationTest {

    /**
     * A's first byte is lower than B's, and the new rowkeys start with the id, so A's row is
     * always at index 0 of the target scan.
     */
    private static final String A = "0927ea13-bfcc-472b-b235-92b516d29392";
    private static final String B = "7b3e6a2c-1f0d-4c55-9a8e-3d2f1c0b9e77";
    /**
     * Only stored and compared as raw GROUP_ID bytes.
     */
    private static final String GROUP = "5a0c7e52-8d3b-4f61-b2a4-1c9e0f7d6b31";

    @Test
    public void migratesOldPositionRows() throws Exception {
        List<Put> rows = new ArrayList<>();
        rows.add(oldPosition(A, 1_781_000_000L, "116.39", 3, 1024.5, 60L));
        rows.add(oldPosition(B, 1_781_000_300L, "117.20", 0, 0.0, 0L));
        // 数值列长度不对：这一行转换失败，失败写入日志
        Put bad = new Put(Bytes.add(new byte[] {7}, id(B), PhTypeUtil.toBytes(1_781_000_600L, PhType.BIGINT)));
        // Two bytes where an INTEGER needs four; PhTypeUtil.toObject throws
        // IllegalArgumentException for such a length.
        bad.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("WINCH_STATUS"), new byte[] {1, 2});
        rows.add(bad);
        List<Result> migrated = migrate("positional", "POSITIONAL_OLD", "POSITIONAL_MIGRATED", rows);

        // Three rows go in and only two reach the target, so the bad row is not written.
        assertEquals(2, migrated.size());
        assertTrue(log.contains("迁移：POSITIONAL exception。"));
        Result a = migrated.get(0);
        // The new positional key is the 16-byte id followed by the BIGINT time: the leading byte
        // is gone and the seconds value is unchanged.
        assertArrayEquals(Bytes.add(id(A), PhTypeUtil.toBytes(1_781_000_000L, PhType.BIGINT)), a.getRow());
        assertEquals("116.39", Bytes.toString(a.getValue(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("LONGTITUDE"))));
        assertEquals("京A00001", Bytes.toString(a.getValue(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("PLATE_NUMBER"))));
        // decode returns a boxed value whose type must match the expected one. Here 3 boxes to
        // Integer; on the CONTINUE_TIME_ONE check, 60L must be a Long, because 60 would box to
        // Integer and not be equal.
        assertEquals(3, decode(a, "WINCH_STATUS", PhType.INTEGER));
        assertEquals(1024.5, decode(a, "MILEAGE_TOTAL", PhType.DOUBLE));
        assertEquals(60L, decode(a, "CONTINUE_TIME_ONE", PhType.BIGINT));
        // The cell timestamp is the row's time value, 1_781_000_000, not the time of the write.
        assertEquals(1_781_000_000L, a.getColumnLatestCell(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("LONGTITUDE")).getTimestamp());
        assertArrayEquals(Bytes.add(id(B), PhTypeUtil.toBytes(1_781_000_300L, PhType.BIGINT)), migrated.get(1).getRow());
        assertEquals(0, decode(migrated.get(1), "WINCH_STATUS", PhType.INTEGER));
    }

    @Test
    public void migratesOldAlarmRows() throws Exception {
        List<Put> rows = new ArrayList<>();
        // Arguments are the id, alarm type, start seconds, plate, source, end seconds and maximum
        // speed.
        rows.add(oldAlarm(A, 1, 1_781_000_000L, "京A00001", 0, 1_781_000_120L, 80.0));
        rows.add(oldAlarm(B, 67, 1_781_000_300L, "津B00002", 1, 1_781_000_360L, 60.0));
        // 空的数值列：这一行转换失败，失败写入日志
        Put bad = new Put(Bytes.add(Bytes.add(new byte[] {3}, PhTypeUtil.toBytes(2, PhType.INTEGER)),
                PhTypeUtil.toBytes(1_781_000_600L, PhType.BIGINT), id(B)));
        // PhTypeUtil.toObject decodes this empty value as null rather than throwing.
        bad.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("ALARM_SOURCE"), new byte[0]);
        rows.add(bad);
        List<Result> migrated = migrate("alarm", "ALARM_HANDLE_OLD", "ALARM_HANDLE_MIGRATED", rows);

        assertEquals(2, migrated.size());
        assertTrue(log.contains("迁移：ALARM_HANDLE exception。"));
        Result a = migrated.get(0);
        // The new alarm key reorders the old layout to id, start, type and scales the start to
        // milliseconds: 1_781_000_000 becomes 1_781_000_000_000. The type lands at byte 24, the
        // layout AlarmReportWorkerUtil reads.
        assertArrayEquals(Bytes.add(id(A), PhTypeUtil.toBytes(1_781_000_000_000L, PhType.BIGINT),
                PhTypeUtil.toBytes(1, PhType.INTEGER)), a.getRow());
        assertEquals("京A00001", Bytes.toString(a.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_HANDLE_PLATE_NUMBER)));
        assertEquals(0, decode(a, "ALARM_SOURCE", PhType.INTEGER));
        // The end time is scaled the same way: 1_781_000_120 becomes 1_781_000_120_000.
        assertEquals(1_781_000_120_000L, decode(a, "ALARM_END_TIME", PhType.BIGINT));
        assertEquals(80.0, decode(a, "MAX_SPEED", PhType.DOUBLE));
        // The old row has no CAL_STANDARD, yet the new row must contain it as 0.
        assertEquals(0, decode(a, "CAL_STANDARD", PhType.INTEGER));
        assertArrayEquals(id(GROUP), a.getValue(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("GROUP_ID")));
        Result b = migrated.get(1);
        // Type 67 moves from just after the leading byte to the end of the key.
        assertArrayEquals(Bytes.add(id(B), PhTypeUtil.toBytes(1_781_000_300_000L, PhType.BIGINT),
                PhTypeUtil.toBytes(67, PhType.INTEGER)), b.getRow());
        assertEquals(1, decode(b, "ALARM_SOURCE", PhType.INTEGER));
    }

    /**
     * 旧位置行键：1 字节、16 字节 id、时间（BIGINT 秒）；列按 getResultData 的类型编码。
     */
    private static Put oldPosition(String vcId, long time, String longtitude, int winchStatus, double mileageTotal,
                                   long continueTime) {
        // Old layout: one leading byte, the 16-byte id, then the time in seconds, 25 bytes in all.
        Put put = new Put(Bytes.add(new byte[] {7}, id(vcId), PhTypeUtil.toBytes(time, PhType.BIGINT)));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("LONGTITUDE"), Bytes.toBytes(longtitude));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("PLATE_NUMBER"), Bytes.toBytes(vcId.equals(A) ? "京A00001" : "津B00002"));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("WINCH_STATUS"), PhTypeUtil.toBytes(winchStatus, PhType.INTEGER));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("MILEAGE_TOTAL"), PhTypeUtil.toBytes(mileageTotal, PhType.DOUBLE));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("CONTINUE_TIME_ONE"), PhTypeUtil.toBytes(continueTime, PhType.BIGINT));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("_0"), Bytes.toBytes("x"));
        return put;
    }

    /**
     * 旧告警行键：1 字节、告警类型（INTEGER）、开始时间（BIGINT 秒）、16 字节 id；列按 getAlarmHandleResultData 的类型编码。
     */
    private static Put oldAlarm(String vcId, int alarmType, long start, String plate, int source, long end,
                                double maxSpeed) {
        // Bytes.add joins at most three arrays, so a four-part key needs a nested call.
        Put put = new Put(Bytes.add(Bytes.add(new byte[] {3}, PhTypeUtil.toBytes(alarmType, PhType.INTEGER)),
                PhTypeUtil.toBytes(start, PhType.BIGINT), id(vcId)));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("PLATE_NUMBER"), Bytes.toBytes(plate));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("ALARM_SOURCE"), PhTypeUtil.toBytes(source, PhType.INTEGER));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("ALARM_END_TIME"), PhTypeUtil.toBytes(end, PhType.BIGINT));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("MAX_SPEED"), PhTypeUtil.toBytes(maxSpeed, PhType.DOUBLE));
        put.addColumn(ConfKeys.COLUMN_FAMILY, Bytes.toBytes("GROUP_ID"), id(GROUP));
        return put;
    }

    /** 最近一次迁移时的标准错误输出（日志）。 */
    private static String log;

    /**
     * 运行迁移模式。位置迁移每行之后暂停一分钟：测试在线程停在这次暂停时中断它，方法的 catch 允许这样提前结束暂停。
     */
    private static List<Result> migrate(String migration, String source, String target, List<Put> rows) throws Exception {
        // The source table is created with the single family and filled, and its handle is closed
        // before the application starts.
        try (Table table = MiniHBase.get().createTable(TableName.valueOf(source), ConfKeys.COLUMN_FAMILY)) {
            table.put(rows);
        }
        // Passed as args[0], which main reads as the path of a properties file.
        String settings = MiniHBase.settings("");
        AtomicReference<Exception> failure = new AtomicReference<>();
        // Running main on its own thread lets this thread inspect its stack. Any exception is
        // stored and rethrown after the run instead of being lost in the thread.
        Thread run = new Thread(() -> {
            try {
                ReportApplication.main(new String[] {settings, migration, source, target});
            } catch (Exception e) {
                failure.set(e);
            }
        });
        PrintStream stderr = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // stderr is swapped before the thread starts, so all of its output lands in captured;
        // auto-flush stops output from being held in the stream buffer.
        System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            run.start();
            while (run.isAlive()) {
                StackTraceElement[] stack = run.getStackTrace();
                // An interrupt is sent only when the top frame is a sleep method and a positional
                // conversion frame is on the stack, so the alarm migration is never interrupted.
                if (stack.length > 0 && stack[0].getMethodName().startsWith("sleep") && Arrays.stream(stack)
                        .anyMatch(frame -> frame.getMethodName().startsWith("autobiography_positional"))) {
                    run.interrupt();
                }
                // Waits at most 100 ms per pass, so the loop notices the thread ending within
                // about that time.
                run.join(100);
            }
        } finally {
            // Restored in finally, so a failure while waiting cannot leave stderr redirected for
            // later tests.
            System.setErr(stderr);
        }
        // log is set before the failure check, so output from a failed run is still kept.
        log = captured.toString(StandardCharsets.UTF_8);
        if (failure.get() != null) {
            throw failure.get();
        }
        // A full scan of the target returns rows in rowkey order, which the index-based asserts
        // depend on.
        List<Result> migrated = new ArrayList<>();
        try (Table table = MiniHBase.get().getConnection().getTable(TableName.valueOf(target));
             ResultScanner scanner = table.getScanner(new Scan())) {
            scanner.forEach(migrated::add);
        }
        return migrated;
    }

    private static byte[] id(String uuid) {
        return UuidUtils.getBytesFromUUID(UUID.fromString(uuid));
    }

    /**
     * Returns null when the column is missing, and otherwise the boxed type that matches phType.
     */
    private static Object decode(Result result, String column, PhType phType) {
        return PhTypeUtil.toObject(result.getValue(ConfKeys.COLUMN_FAMILY, Bytes.toBytes(column)), phType);
    }
}
