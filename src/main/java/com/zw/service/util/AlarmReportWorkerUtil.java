/*
 * Groups one monitor's alarm rows by the alarm type in the rowkey and sorts each group by the
 * start time in the rowkey. It then folds each group into one AlarmHandleEntity with counts, speed
 * statistics, duration, and first and last alarm details. The private helpers decode the rowkey
 * start time, the end-time column, the speed text and the text columns.
 */
package com.zw.service.util;

import com.zw.platform.domain.oil.AlarmHandle;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.AlarmHandleEntity;
import com.zw.service.entity.PhType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;

/**
 * 告警报表计算：把一个监控对象当天的 ALARM_HANDLE 记录按告警类型汇总。
 */
public class AlarmReportWorkerUtil {

    /**
     * 行键为 16 字节监控对象 id + 告警开始时间（毫秒，BIGINT）+ 告警类型（INTEGER）。每个告警类型得到一条汇总：
     * 告警次数、有速度的次数及其速度总和、最小值和最大值；按开始时间排序后，首条告警给出开始时间、开始位置和开始速度，
     * 末条告警给出结束时间、结束位置和结束速度；持续时长为各条已结束告警（结束时间 - 开始时间）之和，来源取首条告警的来源。
     */
    public static List<AlarmHandleEntity> calculationAlarmHandleRecords(String vcId, byte[] vcIdBytes,
                                                                        List<Result> alarmRecords) {
        // A TreeMap returns the summaries in ascending alarm type. The type sits at byte 24, after
        // the 16-byte id and the 8-byte time, so a row shorter than 28 bytes throws. Empty input
        // gives an empty list.
        Map<Integer, List<Result>> recordsByType = new TreeMap<>();
        for (Result record : alarmRecords) {
            Integer alarmType = (Integer) PhTypeUtil.toObject(Bytes.copy(record.getRow(), 24, 4), PhType.INTEGER);
            recordsByType.computeIfAbsent(alarmType, type -> new ArrayList<>()).add(record);
        }
        List<AlarmHandleEntity> alarmHandleEntities = new ArrayList<>();
        for (Map.Entry<Integer, List<Result>> entry : recordsByType.entrySet()) {
            List<Result> records = entry.getValue();
            // Sorting only reorders the group lists built here; the caller's alarmRecords list
            // keeps its order.
            records.sort(Comparator.comparingLong(AlarmReportWorkerUtil::startTime));
            AlarmHandle alarmHandle = new AlarmHandle();
            alarmHandle.setVehicleId(vcId);
            alarmHandle.setVehicleIdHbase(vcIdBytes);
            alarmHandle.setAlarmType(entry.getKey());
            // alarmNumber counts every row, while totalNum below counts only rows with a numeric
            // speed.
            alarmHandle.setAlarmNumber(records.size());

            int speedNum = 0;
            double totalSpeed = 0;
            double minSpeed = 0;
            double maxSpeed = 0;
            long duration = 0;
            for (Result record : records) {
                // The plate comes from the earliest row whose plate column is present; a missing
                // column yields null, so the next row is tried.
                if (alarmHandle.getPlateNumber() == null) {
                    alarmHandle.setPlateNumber(text(record, ConfKeys.ALARM_HANDLE_PLATE_NUMBER));
                }
                Double speed = speed(record);
                if (speed != null) {
                    // The first numeric speed seeds both min and max, so the initial 0 never wins.
                    // For example, speeds 40, 60, missing, 50 give totalNum 3, totalSpeed 150, min
                    // 40 and max 60. With no numeric speed, min and max stay 0.
                    minSpeed = speedNum == 0 ? speed : Math.min(minSpeed, speed);
                    maxSpeed = speedNum == 0 ? speed : Math.max(maxSpeed, speed);
                    totalSpeed += speed;
                    speedNum++;
                }
                long endTime = endTime(record);
                // Open alarms, whose end time is 0, add nothing. For example, start 1000 and end
                // 1600 plus one open alarm give a duration of 600, in the same unit as the rowkey
                // time.
                if (endTime > 0) {
                    duration += endTime - startTime(record);
                }
            }
            // Every group holds at least one row, because a group is only created when a row is
            // added to it.
            Result first = records.get(0);
            Result last = records.get(records.size() - 1);
            Double startSpeed = speed(first);
            Double endSpeed = speed(last);
            AlarmHandleEntity alarmHandleEntity = new AlarmHandleEntity();
            alarmHandleEntity.setAlarmHandle(alarmHandle);
            alarmHandleEntity.setTotalNum(speedNum);
            alarmHandleEntity.setTotalSpeed(totalSpeed);
            alarmHandleEntity.setMinSpeed(minSpeed);
            alarmHandleEntity.setMaxSpeed(maxSpeed);
            alarmHandleEntity.setDuration(duration);
            alarmHandleEntity.setAlarmStartTime(startTime(first));
            alarmHandleEntity.setAlarmStartLocation(text(first, ConfKeys.ALARM_START_LOCATION));
            alarmHandleEntity.setAlarmStartSpeed(startSpeed == null ? 0 : startSpeed);
            // If the latest alarm is still open, the end time is 0 even when earlier alarms have
            // ended.
            alarmHandleEntity.setAlarmEndTime(endTime(last));
            alarmHandleEntity.setAlarmEndLocation(text(last, ConfKeys.ALARM_END_LOCATION));
            alarmHandleEntity.setAlarmEndSpeed(endSpeed == null ? 0 : endSpeed);
            // A missing column yields null. A present value that is not 4 bytes throws
            // IllegalArgumentException from PhTypeUtil.
            Object alarmSource = PhTypeUtil.toObject(first.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_SOURCE), PhType.INTEGER);
            alarmHandleEntity.setAlarmSource(alarmSource == null ? null : alarmSource.toString());
            alarmHandleEntities.add(alarmHandleEntity);
        }
        return alarmHandleEntities;
    }

    private static long startTime(Result record) {
        // Bytes 16 to 24 of the rowkey hold the start time as BIGINT. Bytes.copy always yields 8
        // bytes here, so the cast never meets null.
        return (Long) PhTypeUtil.toObject(Bytes.copy(record.getRow(), 16, 8), PhType.BIGINT);
    }

    /**
     * 未结束的告警没有结束时间，返回 0。
     */
    private static long endTime(Result record) {
        Object endTime = PhTypeUtil.toObject(record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.ALARM_END_TIME), PhType.BIGINT);
        // A present end-time value of the wrong length throws IllegalArgumentException instead of
        // returning 0.
        return endTime == null ? 0 : (Long) endTime;
    }

    /**
     * 速度以文本存储；缺失或不是数字时返回 null。
     */
    private static Double speed(Result record) {
        String speed = text(record, ConfKeys.ALARM_HANDLE_SPEED);
        // Text that fails NumberUtil.isNumber, including a missing column, counts as no speed.
        return NumberUtil.isNumber(speed, PhType.DOUBLE) ? Double.valueOf(speed) : null;
    }

    private static String text(Result record, byte[] column) {
        // A missing column gives null, because HBase's Bytes.toString returns null for a null
        // array.
        return Bytes.toString(record.getValue(ConfKeys.COLUMN_FAMILY, column));
    }
}
