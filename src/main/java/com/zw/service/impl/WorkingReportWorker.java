/*
 * Builds a per-vehicle work-hours report for up to two work sensors and writes it to a monthly
 * HBase table named WORKING_REPORT_ plus the year and month. handle assigns the vehicle's sensor
 * configs to slot one or two. It turns each positional record whose inspection method equals a
 * sensor's detection mode into a WorkStatusData for that sensor, then sorts both lists by time and
 * passes them to process. process re-derives statuses with a fluctuation filter when a sensor uses
 * mode 2. mathDuartion then sums work, stop and await durations per sensor into one WorkingInfo.
 * Results pile up in workingInfos, and the instance fields monitorId and monitorIdBytes carry the
 * current vehicle from handle into process. Nothing is written until afterAll, which has to run
 * after every handle call.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.entity.WorkSensorThresholdInfo;
import com.zw.service.entity.WorkStatusData;
import com.zw.service.entity.WorkingInfo;
import com.zw.service.util.CommonUtil;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkingReportWorker extends ReportWorker {
    /**
     * Prefix only; the constructor appends the year and month so each month's report goes to its
     * own table.
     */
    public static final String SINK_TABLE_NAME = "WORKING_REPORT_";

    private static final byte[] COLUMN_MONITOR_NAME = "MONITOR_NAME".getBytes();
    private static final byte[] COLUMN_WORK_TIME_ONE = "WORK_TIME_ONE".getBytes();
    private static final byte[] COLUMN_STOP_TIME_ONE = "STOP_TIME_ONE".getBytes();
    private static final byte[] COLUMN_AWAIT_TIME_ONE = "AWAIT_TIME_ONE".getBytes();
    private static final byte[] COLUMN_WORK_TIME_TWO = "WORK_TIME_TWO".getBytes();
    private static final byte[] COLUMN_STOP_TIME_TWO = "STOP_TIME_TWO".getBytes();
    private static final byte[] COLUMN_AWAIT_TIME_TWO = "AWAIT_TIME_TWO".getBytes();
    private static final byte[] COLUMN_CONSTRAINT = "CONSTRAINT".getBytes();

    /**
     * Status codes as read from the working-position column or set by the fluctuation filter;
     * mathDuartion counts any other value in no bucket.
     */
    private static final int WORKSTATUS_STOP = 0;
    private static final int WORKSTATUS_WORK = 1;
    private static final int WORKSTATUS_AWAIT = 2;

    /**
     * These values are compared with a sensor's detection mode; in this code only
     * MODE_YOUHAO_BODONG changes processing, by recomputing statuses from fluctuation values.
     */
    private static final int MODE_DIANYA = 0;
    private static final int MODE_YOUHAO_YUZHI = 1;
    private static final int MODE_YOUHAO_BODONG = 2;

    //状态持续时间间隔
    private static final int DURANTION_TO_SPLIT = 300;

    //传感器一
    private static final int SENSOR_SEQ_ONE = 1;
    //传感器二
    private static final int SENSOR_SEQ_TWO = 2;

    /**
     * One entry per vehicle that had matching records; handle adds to it and flush writes it in
     * afterAll.
     */
    private List<WorkingInfo> workingInfos = new ArrayList<>();

    private Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * The current vehicle; handle sets it before process copies it into the WorkingInfo. Because
     * it is instance state, calls for different vehicles on one instance must run one at a time.
     */
    private String monitorId;
    private byte[] monitorIdBytes;

    /**
     * Leaves the inherited collaborators unset; only the five-argument constructor fills them.
     */
    public WorkingReportWorker() {

    }

    /**
     * Scheduled-people records are not processed here; this overload always returns false.
     */
    @Override
    public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
        return false;
    }

    public WorkingReportWorker(HbaseHelper hbaseHelper, Connection phoenixConn,
                                  Map<String, MonitorInfo> redisConfig,
                                  Map<String, Map<String, List<Result>>> cachingData, GatherMeta gatherMeta) {
        this.hbaseHelper = hbaseHelper;
        this.phoenixConn = phoenixConn;
        this.redisConfig = redisConfig;
        this.cachingData = cachingData;
        this.gatherMeta = gatherMeta;

        this.nameSpace = this.gatherMeta.nameSpace();
        this.sinkTableName = SINK_TABLE_NAME + this.gatherMeta.yearAndMonth();
    }

    /**
     * 计算工时报表
     * vcId 车辆id
     * vcIdBytes 车辆id的字节数组
     */
    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        // Delegates to the three-argument form without passing any sensor configuration.
        return handle(vcId, vcIdBytes, null);
    }

    /**
     * 计算工时报表
     * @param vcId 车辆id
     * @param vcIdBytes 车辆id的字节数组
     * @param sensorList 该设备对应的传感器配置信息
     */
    public boolean handle(String vcId, byte[] vcIdBytes, List<WorkSensorThresholdInfo> sensorList) {
        // Any exception, from decoding a cell or otherwise, is logged with the vehicle id and
        // turned into false, and nothing is added to workingInfos.
        try {
            List<WorkStatusData> listOne = new ArrayList<>();
            List<WorkStatusData> listTwo = new ArrayList<>();

            WorkSensorThresholdInfo sensorOne = null;
            WorkSensorThresholdInfo sensorTwo = null;

            //找到该设备对应的传感器的配置
            for (WorkSensorThresholdInfo wsti : sensorList) {
                // Sensor out id 80 fills slot one and 81 fills slot two, and other ids are
                // ignored. If an id appears twice, the later entry wins; a slot left null means
                // that sensor is skipped for every record.
                if (wsti.getSensorOutId() == 80) {
                    sensorOne = wsti;
                } else if (wsti.getSensorOutId() == 81) {
                    sensorTwo = wsti;
                }
            }

            // process reads these fields, so they are set before any record is turned into status
            // data.
            this.monitorId = vcId;
            this.monitorIdBytes = vcIdBytes;
            //获取该设备在设定周期内上传的原始数据
            Map<String, List<Result>> datas = beforeEach(vcIdBytes, gatherMeta);
            List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
            for (int i = 0; i < data.size(); i++) {
                WorkStatusData wdOne = new WorkStatusData();
                WorkStatusData wdTwo = new WorkStatusData();

                wdOne.setVcId(vcId);
                wdOne.setVcIdBytes(vcIdBytes);
                wdTwo.setVcId(vcId);
                wdTwo.setVcIdBytes(vcIdBytes);
                Result result = data.get(i);

                // The last 8 bytes of the row key are the record time as a Phoenix BIGINT, kept in
                // its stored unit without scaling; mathDuartion compares gaps against 300 in that
                // unit.
                long vTime = (long) PhTypeUtil.toObject(Bytes.copy(result.getRow(), result.getRow().length - 8, 8), PhType.BIGINT);    //行键末尾8字节为时间

                // Speed is read once per record and shared by both sensors; it is stored as a
                // VARCHAR and parsed further down.
                byte[] speed = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_SPEED);

                // One record can yield an entry for sensor one, sensor two, both or neither.
                // Separate WorkStatusData objects per sensor keep the filter's status changes on
                // one list out of the other.
                if (sensorOne != null) {
                    byte[] workInsMethodOne = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_ONE);
                    Integer workTypeOne = null;
                    // The sensor's entry is dropped when the inspection method is absent or
                    // differs from its configured detection mode.
                    if (workInsMethodOne != null) {
                        workTypeOne = (Integer) PhTypeUtil.toObject(workInsMethodOne, PhType.INTEGER);
                    }
                    //检测方式与传感器配置一致时才记录
                    if (workTypeOne != null && sensorOne.getDetectionMode() == workTypeOne.intValue()) {
                        wdOne.setWorkType(workTypeOne);

                        byte[] workingPositionOne = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORKING_POSITION_ONE);
                        // Each optional cell is decoded only when present in the record.
                        if (workingPositionOne != null) {
                            wdOne.setWorkStatus((Integer) PhTypeUtil.toObject(workingPositionOne, PhType.INTEGER));
                        }
                        byte[] continueTimeOne = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CONTINUE_TIME_ONE);
                        if (continueTimeOne != null) {
                            wdOne.setContinueTime((long) PhTypeUtil.toObject(continueTimeOne, PhType.BIGINT));
                        }

                        byte[] fluctuateValueOne = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FLUCTUATE_VALUE_ONE);
                        if (fluctuateValueOne != null) {
                            wdOne.setFluctuateValue((Double) PhTypeUtil.toObject(fluctuateValueOne, PhType.DOUBLE));
                        }

                        byte[] checkDataOne = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CHECK_DATA_ONE);
                        if (checkDataOne != null) {
                            wdOne.setCheckData((double) PhTypeUtil.toObject(checkDataOne, PhType.DOUBLE));
                        }

                        if (speed != null) {
                            wdOne.setSpeed(NumberUtils.toDouble((String) PhTypeUtil.toObject(speed, PhType.VARCHAR)));
                        }

                        wdOne.setVtime(vTime);
                        listOne.add(wdOne);

                    }
                }

                if (sensorTwo != null) {
                    byte[] workInsMethodTwo = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORK_INSPECTION_METHOD_TWO);
                    Integer workTypeValueTwo = null;
                    if (workInsMethodTwo != null) {
                        workTypeValueTwo = (Integer) PhTypeUtil.toObject(workInsMethodTwo, PhType.INTEGER);
                    }

                    // Same matching rule as sensor one, applied to the second sensor's columns.
                    if (workTypeValueTwo != null && sensorTwo.getDetectionMode() == workTypeValueTwo.intValue()) {
                        wdTwo.setWorkType(workTypeValueTwo);
                        byte[] workingPositionTwo = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_WORKING_POSITION_TWO);
                        if (workingPositionTwo != null) {
                            wdTwo.setWorkStatus((Integer) PhTypeUtil.toObject(workingPositionTwo, PhType.INTEGER));
                        }
                        byte[] continueTimeTwo = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CONTINUE_TIME_TWO);
                        if (continueTimeTwo != null) {
                            wdTwo.setContinueTime((long) PhTypeUtil.toObject(continueTimeTwo, PhType.BIGINT));
                        }

                        byte[] fluctuateValueTwo = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FLUCTUATE_VALUE_TWO);
                        if (fluctuateValueTwo != null) {
                            wdTwo.setFluctuateValue((Double) PhTypeUtil.toObject(fluctuateValueTwo, PhType.DOUBLE));
                        }

                        byte[] checkDataTwo = result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_CHECK_DATA_TWO);
                        if (checkDataTwo != null) {
                            wdTwo.setCheckData((double) PhTypeUtil.toObject(checkDataTwo, PhType.DOUBLE));
                        }

                        wdTwo.setVtime(vTime);

                        if (speed != null) {
                            wdTwo.setSpeed(NumberUtils.toDouble((String) PhTypeUtil.toObject(speed, PhType.VARCHAR)));
                        }

                        listTwo.add(wdTwo);
                    }
                }
            }

            // 两个传感器都未上报定位数据
            if (listOne.isEmpty() && listTwo.isEmpty()) {
                return true;
            }

            // Both the filter and the duration pass compare neighbouring records, so each list is
            // ordered by Vtime first.
            CommonUtil.sortPositionalDetailList(listOne, "Vtime");
            CommonUtil.sortPositionalDetailList(listTwo, "Vtime");

            //通过上报定位数据计算工时报表信息
            WorkingInfo workingInfo = process(listOne, listTwo, sensorOne, sensorTwo);
            workingInfos.add(workingInfo);
            return true;
        } catch (Exception e) {
            log.error("工时报表计算异常，vehicleId：" + vcId, e);
            return false;
        }
    }

    /**
     * @param listOne 传感器一打包的该周期内设备的定位数据
     * @param listTwo 传感器二打包的该周期内设备的定位数据
     * @param sensorOne 传感器一的配置信息
     * @param sensorTwo 传感器二的配置信息
     */
    private WorkingInfo process(List<WorkStatusData> listOne, List<WorkStatusData> listTwo,
                                WorkSensorThresholdInfo sensorOne, WorkSensorThresholdInfo sensorTwo) {
        //传感器配置信息获取模式是油耗波动，进行滤波算法判定
        if (sensorOne != null && sensorOne.getDetectionMode() == MODE_YOUHAO_BODONG) {
            // In fluctuation mode the reported statuses are replaced by ones derived from
            // fluctuation, check data and speed; any other mode keeps the working position read
            // from the record.
            listOne = setBodongWorkStatus(listOne, sensorOne);
        }

        if (sensorTwo != null && sensorTwo.getDetectionMode() == MODE_YOUHAO_BODONG) {
            listTwo = setBodongWorkStatus(listTwo, sensorTwo);
        }

        // Both sensors write into the same WorkingInfo; an empty list leaves that sensor's three
        // durations untouched.
        WorkingInfo workingInfo = new WorkingInfo();
        mathDuartion(listOne, workingInfo, SENSOR_SEQ_ONE);
        mathDuartion(listTwo, workingInfo, SENSOR_SEQ_TWO);
        workingInfo.setMonitorId(this.monitorId);
        workingInfo.setMonitorIdInHbase(this.monitorIdBytes);

        return workingInfo;
    }

    /**
     * 计算该一台周期内设备信息
     * @param list 一台设备的定位数据
     * @param workingInfo 一台设备的时间轴统计信息
     * @param sensorSeq 传感器类型
     */
    private void mathDuartion(List<WorkStatusData> list, WorkingInfo workingInfo, int sensorSeq) {
        // An empty list adds nothing, and a single record adds zero to every status because a
        // duration needs two timestamps.
        if (list.size() == 0) {
            return;
        }
        // 相邻数据间隔超过300秒时断开计时，间隔本身不计入任何状态
        long workTime = 0;
        long stopTime = 0;
        long awaitTime = 0;
        // vtimeStart marks the start of the current run of one status; vtimeBefore is the previous
        // record's time, used to close a run at a gap.
        long vtimeStart = 0;
        long vtimeBefore = 0;
        long vtimeNow = 0;
        int workStatus = -1;
        boolean first = true;
        //最后一条定位数据
        WorkStatusData lastItem = list.get(list.size() - 1);
        for (WorkStatusData wsd : list) {
            if (first) {
                //该条数据为打包的原始数据列表的第一个
                first = false;
                workStatus = wsd.getWorkStatus();
                //起始时间为第一条数据时间
                vtimeStart = wsd.getVtime();
                vtimeBefore = wsd.getVtime();
                vtimeNow = wsd.getVtime();
                continue;
            }

            vtimeNow = wsd.getVtime();
            // Gap branch: the run ends at the previous record, so the silence counts toward no
            // status and a new run starts here. Example, all work: times 0, 100, 500 give work
            // 100, and the run from 500 adds nothing because it is also the last record.
            if ((vtimeNow - vtimeBefore) > DURANTION_TO_SPLIT) {
                if (workStatus == WORKSTATUS_STOP) {
                    stopTime = stopTime + (vtimeBefore - vtimeStart);
                } else if (workStatus == WORKSTATUS_WORK) {
                    workTime = workTime + (vtimeBefore - vtimeStart);
                } else if (workStatus == WORKSTATUS_AWAIT) {
                    awaitTime = awaitTime + (vtimeBefore - vtimeStart);
                }
                vtimeStart = wsd.getVtime();
                workStatus = wsd.getWorkStatus();
            } else if (workStatus != wsd.getWorkStatus()) {
                long timeEnd = 0;
                if ((vtimeNow - vtimeBefore) <= DURANTION_TO_SPLIT) {
                    timeEnd = vtimeNow;
                } else {
                    timeEnd = vtimeBefore;
                }
                if (workStatus == WORKSTATUS_STOP) {
                    stopTime = stopTime + (timeEnd - vtimeStart);
                } else if (workStatus == WORKSTATUS_WORK) {
                    workTime = workTime + (timeEnd - vtimeStart);
                } else if (workStatus == WORKSTATUS_AWAIT) {
                    awaitTime = awaitTime + (timeEnd - vtimeStart);
                }
                vtimeStart = wsd.getVtime();
                workStatus = wsd.getWorkStatus();
            } else if (wsd.equals(lastItem)) {
                if (workStatus == WORKSTATUS_STOP) {
                    stopTime = stopTime + (vtimeNow - vtimeStart);
                } else if (workStatus == WORKSTATUS_WORK) {
                    workTime = workTime + (vtimeNow - vtimeStart);
                } else if (workStatus == WORKSTATUS_AWAIT) {
                    awaitTime = awaitTime + (vtimeNow - vtimeStart);
                }
            }
            vtimeBefore = wsd.getVtime();
        }

        // sensorSeq chooses which three fields of the shared WorkingInfo receive the totals.
        if (sensorSeq == SENSOR_SEQ_ONE) {
            workingInfo.setAwaitTimeOne(awaitTime);
            workingInfo.setStopTimeOne(stopTime);
            workingInfo.setWorkTimeOne(workTime);
        } else if (sensorSeq == SENSOR_SEQ_TWO) {
            workingInfo.setAwaitTimeTwo(awaitTime);
            workingInfo.setStopTimeTwo(stopTime);
            workingInfo.setWorkTimeTwo(workTime);
        }
    }

    /**
     * 滤波算法判断车辆状态
     * @param list 上报的定位数据
     * @param sensorInfo 为该车辆对应的传感器
     */
    private List<WorkStatusData> setBodongWorkStatus(List<WorkStatusData> list, WorkSensorThresholdInfo sensorInfo) {
        // References are copied into a new list, so the returned list is new but the
        // WorkStatusData objects are the ones in the input, and their statuses are changed in
        // place.
        List<WorkStatusData> data = new ArrayList<>();
        data.addAll(list);
        // awaitCnt equal to baudCnt means no await marking is under way. A low-fluctuation record
        // sets it to -1, and then that record and the next baudCnt earlier records are marked
        // await.
        int awaitCnt = sensorInfo.getBaudCnt();
        //将原始数据中的状态都设置为 “工作” 状态
        data.stream().forEach(x->x.setWorkStatus(WORKSTATUS_WORK));
        // 从后向前判断 如果波动阈值低于给定阈值，则判定为待机状态
        for (int i = data.size() - 1; i >= 0; i--) {
            WorkStatusData cp = data.get(i);
            if (cp.getFluctuateValue() < sensorInfo.getBuadThreshold()) {
                awaitCnt = -1;
            }

            if (awaitCnt < sensorInfo.getBaudCnt()) {
                awaitCnt++;
                data.get(i).setWorkStatus(WORKSTATUS_AWAIT);
            }
            //如果与前一条数据时间差超过300秒，则重置awaitCnt
            if (i != 0 && (data.get(i).getVtime() - data.get(i - 1).getVtime()) >
                    DURANTION_TO_SPLIT) {
                // A gap of over 300 to the earlier record resets the counter after this record is
                // marked, so await marks never cross a gap.
                awaitCnt = sensorInfo.getBaudCnt();
            }

            // 速度超过阈值判定为工作
            if (data.get(i).getSpeed() > sensorInfo.getSpeedThreshold()) {
                // This check comes after the await marking, so a speed above the threshold
                // overrides await with work.
                data.get(i).setWorkStatus(WORKSTATUS_WORK);
            }
            // 检测数据为0判定为停机
            if (data.get(i).getCheckData() == 0) {
                // Zero check data takes precedence over speed: it sets stop and cancels any await
                // spread still pending.
                data.get(i).setWorkStatus(WORKSTATUS_STOP);
                awaitCnt = sensorInfo.getBaudCnt();
            }
            //波动值为0且检测数据大于5时，检测数据与前一条不同则判定为工作
            if (data.get(i).getFluctuateValue() == 0 && data.get(i).getCheckData() > 5) {
                // This rule runs last and wins: zero fluctuation with check data above 5 becomes
                // work if the record is the earliest or its check data differs from the earlier
                // record's; otherwise it keeps its status so far. The counter reset stops further
                // await spread either way.
                if (i == 0) {
                    data.get(i).setWorkStatus(WORKSTATUS_WORK);
                } else if (data.get(i).getCheckData() != data.get(i - 1).getCheckData()) {
                    data.get(i).setWorkStatus(WORKSTATUS_WORK);//与前一段的数据有一点点变化认为是工作状态
                }
                awaitCnt = sensorInfo.getBaudCnt();
            }
        }
        return data;
    }

    @Override
    public void afterAll() throws Exception {
        // Writing happens only here, so every handle call must come before afterAll; an
        // IOException from a store propagates to the caller.
        flush();
    }

    /**
     * 将每台设备的工时信息存储到HBASE表中
     * @throws IOException
     */
    private void flush() throws IOException {
        // One Put per collected vehicle, keyed by vehicle id bytes followed by the period start
        // bytes, so running the same period again writes to the same rows.
        for(WorkingInfo wi : this.workingInfos) {
            Put put;
            String vcId = wi.getMonitorId();
            byte[] vcIdBytes = wi.getMonitorIdInHbase();

            MonitorInfo monitorInfo = redisConfig.get(vcId);
            byte[] row = Bytes.add(vcIdBytes, this.gatherMeta.startTimeBytes());

            put = new Put(row);
            String monitorName = monitorInfo.getMonitorName();
            // Monitor name is optional here; the six duration columns are always written as
            // Phoenix BIGINT.
            if (monitorName != null) {
                put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MONITOR_NAME, Bytes.toBytes(monitorName));
            }
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_WORK_TIME_ONE, PhTypeUtil.toBytes(wi.getWorkTimeOne(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_AWAIT_TIME_ONE, PhTypeUtil.toBytes(wi.getAwaitTimeOne(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_STOP_TIME_ONE, PhTypeUtil.toBytes(wi.getStopTimeOne(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_WORK_TIME_TWO, PhTypeUtil.toBytes(wi.getWorkTimeTwo(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_AWAIT_TIME_TWO, PhTypeUtil.toBytes(wi.getAwaitTimeTwo(), PhType.BIGINT));
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_STOP_TIME_TWO, PhTypeUtil.toBytes(wi.getStopTimeTwo(), PhType.BIGINT));
            hbaseHelper.store(this.sinkTableName, put);
        }
    }
}
