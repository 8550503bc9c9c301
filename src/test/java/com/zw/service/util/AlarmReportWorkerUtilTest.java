/*
 * Checks that AlarmReportWorkerUtil.calculationAlarmHandleRecords folds one vehicle's alarm rows
 * into one summary entity per alarm type. alarm() builds each input row as an HBase Result keyed
 * by vehicle id, start time and type. The values sit under ConfKeys qualifiers. Rows of one type
 * are passed out of start-time order, so the expected first and last values show they are taken in
 * start-time order.
 */
package com.zw.service.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.AlarmHandleEntity;
import com.zw.service.entity.PhType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.apache.hadoop.hbase.Cell;
import org.apache.hadoop.hbase.CellComparator;
import org.apache.hadoop.hbase.KeyValue;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.Test;

public class AlarmReportWorkerUtilTest {

    private static final String VC_ID = "0927ea13-bfcc-472b-b235-92b516d29392";

    private static final byte[] VC_ID_BYTES = UuidUtils.getBytesFromUUID(UUID.fromString(VC_ID));

    @Test
    public void summarisesEachAlarmTypeInStartTimeOrder() {
        List<Result> records = Arrays.asList(
                alarm(1, 600_000L, 900_000L, "80", "B", "C", 1),
                alarm(1, 0L, 120_000L, "60", "A", "B", 0),
                alarm(2, 300_000L, 360_000L, "50", "D", "E", 0),
                alarm(1, 1_200_000L, 0L, "70", "C", null, 1));

        List<AlarmHandleEntity> entities = AlarmReportWorkerUtil.calculationAlarmHandleRecords(VC_ID, VC_ID_BYTES, records);

        // Three type-1 rows and one type-2 row give two entities, with type 1 first.
        assertEquals(2, entities.size());
        AlarmHandleEntity type1 = entities.get(0);
        assertEquals(Integer.valueOf(1), type1.getAlarmHandle().getAlarmType());
        assertEquals(VC_ID, type1.getAlarmHandle().getVehicleId());
        assertEquals("京A00001", type1.getAlarmHandle().getPlateNumber());
        // All three type-1 rows count. Speeds 80 + 60 + 70 give the total 210, with minimum 60 and
        // maximum 80.
        assertEquals(Integer.valueOf(3), type1.getAlarmHandle().getAlarmNumber());
        assertEquals(Integer.valueOf(3), type1.getTotalNum());
        assertEquals(210.0, type1.getTotalSpeed(), 0);
        assertEquals(60.0, type1.getMinSpeed(), 0);
        assertEquals(80.0, type1.getMaxSpeed(), 0);
        // Start time, location and speed come from the row starting at 0, not from the first row
        // passed in, which starts at 600000.
        assertEquals(0L, type1.getAlarmStartTime());
        assertEquals("A", type1.getAlarmStartLocation());
        assertEquals(60.0, type1.getAlarmStartSpeed(), 0);
        // 最后一条告警尚未结束：没有结束时间和结束位置，也不计入持续时长
        assertEquals(0L, type1.getAlarmEndTime());
        assertNull(type1.getAlarmEndLocation());
        assertEquals(70.0, type1.getAlarmEndSpeed(), 0);
        // Only finished alarms add to the duration: 120000 - 0 plus 900000 - 600000. The open
        // alarm at 1200000 is left out.
        assertEquals(120_000L + 300_000L, type1.getDuration());
        // The expected "0" is carried only by the earliest type-1 row (start 0); the other two
        // have source 1.
        assertEquals("0", type1.getAlarmSource());

        AlarmHandleEntity type2 = entities.get(1);
        assertEquals(Integer.valueOf(1), type2.getAlarmHandle().getAlarmNumber());
        assertEquals(360_000L, type2.getAlarmEndTime());
        assertEquals("E", type2.getAlarmEndLocation());
        // The single type-2 alarm lasts 360000 - 300000 = 60000 ms.
        assertEquals(60_000L, type2.getDuration());
    }

    @Test
    public void leavesSpeedFiguresAtZeroWhenNoAlarmHasASpeed() {
        // Speeds "" and "n/a" are not numbers, so neither row adds to the speed figures.
        List<AlarmHandleEntity> entities = AlarmReportWorkerUtil.calculationAlarmHandleRecords(VC_ID, VC_ID_BYTES,
                Arrays.asList(alarm(5, 0L, 10_000L, "", "A", "B", 1), alarm(5, 20_000L, 30_000L, "n/a", "B", "C", 1)));

        AlarmHandleEntity entity = entities.get(0);
        // Both rows still count as alarms, so the alarm number is 2 while the speed count stays 0.
        assertEquals(Integer.valueOf(2), entity.getAlarmHandle().getAlarmNumber());
        assertEquals(Integer.valueOf(0), entity.getTotalNum());
        assertEquals(0.0, entity.getTotalSpeed(), 0);
        assertEquals(0.0, entity.getMinSpeed(), 0);
        assertEquals(0.0, entity.getMaxSpeed(), 0);
        assertEquals(20_000L, entity.getDuration());
        assertEquals("1", entity.getAlarmSource());
    }

    private static Result alarm(int type, long startMs, long endMs, String speed, String startLocation,
                                String endLocation, int source) {
        // The row key is vehicle id, then start time as BIGINT, then type as INTEGER. It uses the
        // same PhTypeUtil encoding the reader decodes.
        byte[] row = Bytes.add(VC_ID_BYTES, PhTypeUtil.toBytes(startMs, PhType.BIGINT), PhTypeUtil.toBytes(type, PhType.INTEGER));
        List<Cell> cells = new ArrayList<>();
        cells.add(cell(row, ConfKeys.ALARM_HANDLE_PLATE_NUMBER, Bytes.toBytes("京A00001")));
        cells.add(cell(row, ConfKeys.ALARM_HANDLE_SPEED, Bytes.toBytes(speed)));
        // An endMs of 0 leaves out the end-time cell, which models an alarm that has not ended. A
        // null endLocation likewise leaves out its cell.
        if (endMs > 0) {
            cells.add(cell(row, ConfKeys.ALARM_END_TIME, PhTypeUtil.toBytes(endMs, PhType.BIGINT)));
        }
        cells.add(cell(row, ConfKeys.ALARM_START_LOCATION, Bytes.toBytes(startLocation)));
        if (endLocation != null) {
            cells.add(cell(row, ConfKeys.ALARM_END_LOCATION, Bytes.toBytes(endLocation)));
        }
        cells.add(cell(row, ConfKeys.ALARM_SOURCE, PhTypeUtil.toBytes(source, PhType.INTEGER)));
        // Result finds cells by binary search in comparator order, so unsorted cells could be
        // missed on lookup.
        cells.sort(CellComparator.getInstance());
        return Result.create(cells);
    }

    private static Cell cell(byte[] row, byte[] qualifier, byte[] value) {
        return new KeyValue(row, ConfKeys.COLUMN_FAMILY, qualifier, value);
    }
}
