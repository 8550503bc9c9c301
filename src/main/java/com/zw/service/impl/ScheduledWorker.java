/*
 * Builds a per-person daily shift report from positional records. For each scheduled person,
 * handle first narrows the shared gatherMeta window to run from that day's first shift start to
 * its last shift end, then loads the positional rows for that window. installScheduledReportDetail
 * then finds, within each shift, runs of on-duty records (work status "2"). From these runs it
 * adds up the actual working time, the scheduled working time and the odometer mileage. Results
 * build up in a list across handle calls and reach the year-and-month HBase table only when
 * afterAll runs flush.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.util.common.UuidUtils;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.entity.ScheduledItemInfo;
import com.zw.service.entity.ScheduledReportDetail;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 排班离线报表作业类
 */
public class ScheduledWorker extends ReportWorker {

    /**
     * Prefix only: the constructor appends gatherMeta.yearAndMonth(), so each month's rows go to
     * their own table.
     */
    public static final String SINK_TABLE_NAME = "SCHEDULED_REPORT_";

    /**
     * Column qualifiers that flush writes under ConfKeys.COLUMN_FAMILY, one per report field.
     */
    private static final byte[] MONITOR_NAME = "MONITOR_NAME".getBytes();

    private static final byte[] GROUP_NAME = "GROUP_NAME".getBytes();

    private static final byte[] ASSIGNMENT_NAME = "ASSIGNMENT_NAME".getBytes();

    private static final byte[] ACTUAL_WORKING_PERIOD = "ACTUAL_WORKING_PERIOD".getBytes();

    private static final byte[] ACTUAL_WORKING_DURATION = "ACTUAL_WORKING_DURATION".getBytes();

    private static final byte[] SHOULD_WORK_DURATION = "SHOULD_WORK_DURATION".getBytes();

    private static final byte[] DAY_EFFECTIVE_MILEAGE = "DAY_EFFECTIVE_MILEAGE".getBytes();

    /**
     * Filled by each successful handle call and written only by flush, so every detail stays in
     * memory until afterAll.
     */
    private List<ScheduledReportDetail> scheduledReportDetailList = new ArrayList<>();

    private Logger logger = LoggerFactory.getLogger(ScheduledWorker.class);

    public ScheduledWorker(){};

    /**
     * gatherMeta must be non-null here, since nameSpace and the monthly sink table name are taken
     * from it at construction.
     */
    public ScheduledWorker(HbaseHelper hbaseHelper, Connection phoenixConn, Map<String, MonitorInfo> redisConfig, Map<String, Map<String, List<Result>>> cachingData, GatherMeta gatherMeta){
        this.hbaseHelper=hbaseHelper;
        this.phoenixConn=phoenixConn;
        this.redisConfig=redisConfig;
        this.cachingData=cachingData;
        this.gatherMeta=gatherMeta;
        this.nameSpace=this.gatherMeta.nameSpace();
        this.sinkTableName=SINK_TABLE_NAME+this.gatherMeta.yearAndMonth();
    }

    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        // The vehicle-id path does not apply to this report and always reports failure.
        return false;
    }

    @Override
    public boolean handle(PeopleScheduledInfo peopleScheduledInfo, byte[] peopleIdBytes) {
        // Kept outside the try so the error log can name the person, and it is still null if
        // getPeopleId itself throws.
        String peopleId=null;
        try{
            peopleId=peopleScheduledInfo.getPeopleId();
            Integer startTime = gatherMeta.startTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Epoch seconds are scaled to milliseconds, and only the calendar day is kept; shift
            // "HH:mm" strings are appended to it below, e.g. "08:00" becomes "<day> 08:00:00".
            String nowDateStr = sdf.format(startTime*1000L);
            //设置计算开始时间和开始时间字节码
            gatherMeta.setStartTimeAndStartTimeBytes((int) (DateUtils.parseDate(nowDateStr+" "+peopleScheduledInfo.getBeginStartTime()+":00",new String[]{"yyyy-MM-dd HH:mm:ss"}).getTime()/1000));
            //设置计算结束时间和结束时间字节码
            gatherMeta.setEndTimeAndEndTimeBytes((int) endTime(DateUtils.parseDate(nowDateStr+" "+peopleScheduledInfo.getLastEndTime()+":00",new String[]{"yyyy-MM-dd HH:mm:ss"}), gatherMeta.startTime()));
            // The scan window is the day's first shift start to its last shift end.
            Map<String, List<Result>> originalPositionalData = beforeEach(peopleIdBytes, gatherMeta, new String[]{ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL}, ConfKeys.SCAN_DEFAULT);
            // Any failure from here on is caught below: the person gets no detail row and handle
            // returns false.
            List<Result> results = originalPositionalData.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
            installScheduledReportDetail(results,peopleIdBytes,peopleScheduledInfo,nowDateStr);
        }catch(Exception e){
            logger.error(String.format("排班离线报表计算异常: %s",peopleId), e);
            return false;
        }
        return true;
    }

    /**
     * The end in epoch seconds. An end earlier than its start crosses midnight and falls on the
     * next day.
     */
    private static long endTime(Date end, long startTime) {
        // Example: a 22:00 start with a 06:00 end parses to an end before the start, so a day is
        // added and the shift lasts 8 hours. Because the test is strict, an end equal to the start
        // stays on the same day and gives zero length.
        return (end.getTime() / 1000 < startTime ? DateUtils.addDays(end, 1) : end).getTime() / 1000;
    }

    /**
     * Both bounds are inclusive. The record time is the BIGINT stored in row-key bytes 16 to 23.
     */
    private boolean filterData(Long startTime,Long endTime,Result result){
        byte[] row = result.getRow();
        long vTime = (long) PhTypeUtil.toObject(Bytes.copy(row, 16, 8), PhType.BIGINT);
        if(vTime<=endTime&&vTime>=startTime){
           return true;
        }
        return false;
    }

    /**
     * Walks the shifts in start order and collects every on-duty run inside each shift. It then
     * turns the totals for the whole day into one ScheduledReportDetail.
     */
    private void installScheduledReportDetail(List<Result> results,byte[] peopleIdByte,PeopleScheduledInfo peopleScheduledInfo,String nowDateStr)throws Exception {
        String peopleId = peopleScheduledInfo.getPeopleId();
        List<ScheduledItemInfo> scheduledItemInfoList = peopleScheduledInfo.getScheduledItemInfoList();
        // 根据vtime 进行升序排序
        List<Result> sortResults = results.stream().sorted(Comparator.comparingLong(result -> (long) PhTypeUtil.toObject(Bytes.copy(result.getRow(), 16, 8), PhType.BIGINT))).collect(Collectors.toList());
        SimpleDateFormat sdf=new SimpleDateFormat("HH:mm:ss");
        StringBuilder actualWorkingPeriod=new StringBuilder();
        Long actualWorkingTime=0L;
        Long shouldWorkingTime=0L;
        Double dayEffectiveMileage=0D;
        // Sorts the caller's own list in place by start time read as a number, e.g. "08:30"
        // becomes 830.
        scheduledItemInfoList.sort(Comparator.comparingInt(info->Integer.valueOf(info.getStartTime().replace(":", ""))));
        for(ScheduledItemInfo scheduledItemInfo:scheduledItemInfoList){
            String startTimeStr = scheduledItemInfo.getStartTime();
            String endTimeStr = scheduledItemInfo.getEndTime();
            Long startTimeL = DateUtils.parseDate(nowDateStr + " " + startTimeStr + ":00", new String[]{"yyyy-MM-dd HH:mm:ss"}).getTime() / 1000;
            Long endTimeL = endTime(DateUtils.parseDate(nowDateStr + " " + endTimeStr + ":00", new String[]{"yyyy-MM-dd HH:mm:ss"}), startTimeL);
            // A record that sits exactly on a boundary shared by two shifts falls into both.
            List<Result> filterResultList = sortResults.stream().filter(result -> filterData(startTimeL, endTimeL, result)).collect(Collectors.toList());
            // Scheduled time counts the full shift length even when the shift has no records.
            shouldWorkingTime+=(endTimeL-startTimeL);
            // At least two records are needed; a shift with zero or one record adds nothing to the
            // actual time or mileage.
            if(CollectionUtils.isNotEmpty(filterResultList) && filterResultList.size()>1){
                Integer startIndex=null; //上班开始的索引
                Integer endIndex=null;  //上班结束的索引
                filterResultList.sort(Comparator.comparingLong(result->(long) PhTypeUtil.toObject(Bytes.copy(result.getRow(), 16, 8), PhType.BIGINT)));
                int len = filterResultList.size();
                for(int i=0;i<len;i++){
                    Result result = filterResultList.get(i);
                    byte[] workStatusByte = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_STATUS);
                    long vtime = (long) PhTypeUtil.toObject(Bytes.copy(result.getRow(), 16, 8), PhType.BIGINT);
                    // 上班开始数据
                    if(startIndex==null && workStatusByte!=null && "2".equals(Bytes.toString(workStatusByte))){
                        startIndex=i;
                    }
                    // The next index is clamped, so at the last record the "next" record is that
                    // record itself.
                    Result nextResult = filterResultList.get((i+1)>(len-1) ? (len-1) : (i+1));
                    byte[] nextWorkStatusByte = nextResult.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_STATUS);
                    long nextVtime = (long) PhTypeUtil.toObject(Bytes.copy(nextResult.getRow(), 16, 8), PhType.BIGINT);
                    if(startIndex!=null){
                        // 下一条不是上班状态，上班结束
                        if(nextWorkStatusByte==null || !"2".equals(Bytes.toString(nextWorkStatusByte))){
                            endIndex=i;
                        }
                        // 与下一条间隔超过600秒，上班中断
                        if(nextWorkStatusByte!=null && "2".equals(Bytes.toString(nextWorkStatusByte)) && (nextVtime-vtime>600L)){
                            endIndex=i;
                        }
                        // 最后一条仍为上班状态
                        if(i==(len-1) && "2".equals(Bytes.toString(nextWorkStatusByte))){
                            endIndex=i;
                        }
                    }
                    // A closed run adds its start and end times to the period text, its length to
                    // the actual time, and its odometer difference to the mileage.
                    if(endIndex!=null){
                        //实际上班开始时间
                        Result startResult = filterResultList.get(startIndex);
                        byte[] startRow = startResult.getRow();
                        long startVtime = (long) PhTypeUtil.toObject(Bytes.copy(startRow, 16, 8), PhType.BIGINT);
                        Double startGpsMile=null;
                        byte[] startGpsMileBytes = startResult.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
                        if(startGpsMileBytes!=null){
                            // The odometer is stored as text; a value that does not parse throws
                            // and fails the whole person.
                            startGpsMile=Double.valueOf(Bytes.toString(startGpsMileBytes));
                        }
                        // Times are formatted as HH:mm:ss in the JVM's default time zone.
                        actualWorkingPeriod.append(sdf.format(new Date(startVtime*1000L))).append(" ~ ");
                        // 实际上班结束时间
                        Result endResult = filterResultList.get(endIndex);
                        byte[] endRow = endResult.getRow();
                        long endVtime=(long) PhTypeUtil.toObject(Bytes.copy(endRow, 16, 8), PhType.BIGINT);
                        Double endGpsMile=null;
                        byte[] endGpsMileBytes = endResult.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
                        if(endGpsMileBytes!=null){
                            endGpsMile=Double.valueOf(Bytes.toString(endGpsMileBytes));
                        }
                        // Each run ends with a full-width semicolon, giving text like "08:01:10 ~
                        // 11:58:00；13:00:00 ~ 17:30:00；".
                        actualWorkingPeriod.append(sdf.format(new Date(endVtime*1000L))).append("；");
                        // 实际上班时长
                        actualWorkingTime+=(endVtime-startVtime);
                        // 当天有效里程
                        if(startGpsMile!=null && endGpsMile!=null){
                            // Mileage is added only when both ends of the run carry an odometer
                            // value.
                            dayEffectiveMileage+=(endGpsMile-startGpsMile);
                        }
                        // Resetting both indexes lets a later on-duty record open a new run in the
                        // same shift.
                        startIndex=null;
                        endIndex=null;
                    }
                }
            }
        }
            // A person missing from redisConfig throws here, is caught in handle, and adds no
            // detail.
            MonitorInfo peopleInfo = redisConfig.get(peopleId);
            ScheduledReportDetail scheduledReportDetail=new ScheduledReportDetail();
            scheduledReportDetail.setMonitorId(peopleId);
            scheduledReportDetail.setMonitorIdByte(peopleIdByte);
            scheduledReportDetail.setMonitorName(peopleInfo.getMonitorName());
            scheduledReportDetail.setGroupName(peopleInfo.getGroupName());
            scheduledReportDetail.setAssignmentName(peopleInfo.getAssignmentName());
            scheduledReportDetail.setActualWorkingPeriod(actualWorkingPeriod.toString());
            scheduledReportDetail.setActualWorkingDuration(actualWorkingTime);
            scheduledReportDetail.setShouldWorkDuration(shouldWorkingTime);
            scheduledReportDetail.setDayEffectiveMileage(dayEffectiveMileage);
            scheduledReportDetail.setDay(peopleScheduledInfo.getDay());
            // Day and scheduledInfoId become part of the row key in flush.
            scheduledReportDetail.setScheduledInfoId(peopleScheduledInfo.getScheduledInfoId());
            scheduledReportDetailList.add(scheduledReportDetail);
    }



    @Override
    public void afterAll() throws Exception {
        // All buffered details are written only at this point.
        flush();
    }

    private void flush()throws IOException {
        //插入hbase数据
        for(ScheduledReportDetail scheduledReportDetail:scheduledReportDetailList){
            byte[] monitorIdByte = scheduledReportDetail.getMonitorIdByte();
            // Row key = person id bytes + the 16 UUID bytes of the schedule id + day as BIGINT. A
            // repeated person, schedule and day therefore overwrites the same row, and a schedule
            // id that is not a valid UUID throws and ends the loop.
            byte[] rowKey = Bytes.add(monitorIdByte, UuidUtils.getBytesFromUUID(UUID.fromString(scheduledReportDetail.getScheduledInfoId())),PhTypeUtil.toBytes(scheduledReportDetail.getDay(),PhType.BIGINT));

            Put put=new Put(rowKey);
            put.addColumn(ConfKeys.COLUMN_FAMILY, MONITOR_NAME, PhTypeUtil.toBytes(scheduledReportDetail.getMonitorName(), PhType.VARCHAR));
            put.addColumn(ConfKeys.COLUMN_FAMILY, GROUP_NAME, PhTypeUtil.toBytes(scheduledReportDetail.getGroupName(), PhType.VARCHAR));
            put.addColumn(ConfKeys.COLUMN_FAMILY, ASSIGNMENT_NAME, PhTypeUtil.toBytes(scheduledReportDetail.getAssignmentName(), PhType.VARCHAR));
            put.addColumn(ConfKeys.COLUMN_FAMILY, ACTUAL_WORKING_PERIOD, PhTypeUtil.toBytes(scheduledReportDetail.getActualWorkingPeriod(), PhType.VARCHAR));
            put.addColumn(ConfKeys.COLUMN_FAMILY, ACTUAL_WORKING_DURATION, PhTypeUtil.toBytes(scheduledReportDetail.getActualWorkingDuration(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, SHOULD_WORK_DURATION, PhTypeUtil.toBytes(scheduledReportDetail.getShouldWorkDuration(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, DAY_EFFECTIVE_MILEAGE, PhTypeUtil.toBytes(scheduledReportDetail.getDayEffectiveMileage(), PhType.DOUBLE));

            // One store call per detail row.
            hbaseHelper.store(sinkTableName,put);

        }
    }

}
