/*
 * Holds one namespace and a seconds window. The setters keep each Integer time and its Phoenix
 * BIGINT bytes in step. From the start time it derives the month-table suffix, the month-start key
 * and the column for that day.
 */
package com.zw.service.entity;

import com.zw.service.impl.VehicleMileReportWorker;
import com.zw.service.util.PhTypeUtil;

import org.apache.hadoop.hbase.util.Bytes;
import org.joda.time.DateTime;

/**
 * 统计周期：[startTime, endTime) 的秒级时间戳，以及行键中使用的 Phoenix BIGINT 字节。
 */
public class GatherMeta {

    /**
     * The namespace is fixed, but the times are mutable, so a worker sharing an instance sees any
     * change another worker makes.
     */
    private final String nameSpace;

    private Integer startTime;

    private Integer endTime;

    private byte[] startTimeBytes;

    private byte[] endTimeBytes;

    public GatherMeta(String nameSpace, int startTime, int endTime) {
        this.nameSpace = nameSpace;
        setStartTimeAndStartTimeBytes(startTime);
        setEndTimeAndEndTimeBytes(endTime);
    }

    public String nameSpace() {
        return nameSpace;
    }

    public Integer startTime() {
        return startTime;
    }

    public Integer endTime() {
        return endTime;
    }

    public byte[] startTimeBytes() {
        return startTimeBytes;
    }

    public byte[] endTimeBytes() {
        return endTimeBytes;
    }

    /**
     * Always set times through these setters, so the bytes never go stale. The int is widened to
     * an 8-byte BIGINT encoding.
     */
    public void setStartTimeAndStartTimeBytes(int startTime) {
        this.startTime = startTime;
        this.startTimeBytes = PhTypeUtil.toBytes(startTime, PhType.BIGINT);
    }

    public void setEndTimeAndEndTimeBytes(int endTime) {
        this.endTime = endTime;
        this.endTimeBytes = PhTypeUtil.toBytes(endTime, PhType.BIGINT);
    }

    /**
     * 月表后缀，例如 202612。
     */
    public String yearAndMonth() {
        return startDate().toString("yyyyMM");
    }

    /**
     * 月表行键中的月份：当月 1 日 0 点的秒级时间戳（BIGINT）。
     */
    public byte[] monthBytes() {
        // The first of the month at 00:00 in the JVM default zone, in seconds, so that every day
        // of one month yields the same key bytes.
        long monthStart = startDate().withDayOfMonth(1).withTimeAtStartOfDay().getMillis() / 1000;
        return PhTypeUtil.toBytes(monthStart, PhType.BIGINT);
    }

    /**
     * 月表中当天的列，例如 16 日为 DAY16。
     */
    public byte[] dayColumn() {
        // The day number is not zero-padded: day 5 gives the prefix followed by "5", not "05".
        return Bytes.toBytes(VehicleMileReportWorker.COLUMN_DAY_PREFIX + startDate().getDayOfMonth());
    }

    private DateTime startDate() {
        // 1000L forces long arithmetic. In int, a current value such as 1_781_000_000 times 1000
        // would overflow past 2_147_483_647.
        return new DateTime(startTime * 1000L);
    }
}
