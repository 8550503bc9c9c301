/*
 * Works out, for each monitored object, whether its positions in the gathering window ever reached
 * its own configured province, and stores one result row per object in a monthly HBase table.
 * handle gets the object's positional rows through the base-class scan cache. It keeps only rows
 * with usable coordinates, a time and a province, then walks them in scan order to find the first
 * out-of-province time. Results build up in outAreaReports across all handle calls and reach HBase
 * only when afterAll runs flush, so afterAll must follow the last handle.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.domain.reportManagement.OutAreaReport;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.entity.Positional;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 出区划累计时长报表<br/>
 */
public class OutAreaTotalTimeReportWorker extends ReportWorker {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    public final static String SINK_TABLE_NAME = "LEAVE_AREA_TIME_REPORT_";

    private static final byte[] COLUMN_LEAVE_AREA_TIME = "LEAVE_AREA_TIME".getBytes();
    private static final byte[] COLUMN_IS_OUT = "IS_OUT".getBytes();

    /**
     * Filled by handle and written out only by flush; nothing in this class clears it.
     */
    private List<OutAreaReport> outAreaReports = new ArrayList<>();

    public OutAreaTotalTimeReportWorker() {}

    @Override
    public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
        // The PeopleScheduledInfo overload does no work and always returns false.
        return false;
    }

    public OutAreaTotalTimeReportWorker(HbaseHelper hbaseHelper, Connection phoenixConn,
                                        Map<String, MonitorInfo> redisConfig, Map<String, Map<String, List<Result>>> datas,
                                        GatherMeta gatherMeta) {
        this.hbaseHelper = hbaseHelper;
        this.phoenixConn = phoenixConn;
        this.redisConfig = redisConfig;
        this.cachingData = datas;
        this.gatherMeta = gatherMeta;
        // nameSpace and the per-month sink table name (prefix plus gatherMeta.yearAndMonth()) are
        // taken from gatherMeta here, so gatherMeta must not be null.
        this.nameSpace = this.gatherMeta.nameSpace();
        this.sinkTableName = SINK_TABLE_NAME + this.gatherMeta.yearAndMonth();
    }

    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        try {
            // Returns this object's rows over the gatherMeta window, keyed by source table name,
            // possibly from the base-class cache.
            Map<String, List<Result>> datas = this.beforeEach(vcIdBytes, this.gatherMeta);
            MonitorInfo monitorInfo = this.redisConfig.get(vcId);
            // Objects with no configuration are skipped but still count as handled.
            if (monitorInfo == null) {
                return true;
            }
            String monitorType = monitorInfo.getMonitorType().toString();
            String monitorProvince = monitorInfo.getProvince();
            // 只统计监控对象类型为0且配置了省份的对象
            if (!"0".equals(monitorType) || StringUtils.isBlank(monitorProvince)) {
                return true;
            }
            // If the positional table gave no entry this list is null, forEach throws, and the
            // catch below logs it and returns false.
            List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
            List<Positional> validData = new ArrayList<>();
            data.forEach(result -> {
                String longtitude = "";
                String latitude = "";
                Long vTime = 0L;
                String locationProvince = "";
                if (result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE) != null) {
                    longtitude = Bytes.toString(result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE));
                }
                if (result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE) != null) {
                    latitude = Bytes.toString(result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE));
                }
                // The time is the last four bytes of the row key, read as a big-endian int and
                // widened to long; a zero time makes the row invalid.
                vTime = (long) Bytes.toInt(Bytes.copy(result.getRow(), result.getRow().length - 4, 4));
                if (result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PROVINCE) != null) {
                    locationProvince = Bytes.toString(result.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_PROVINCE));
                }
                // A row is kept only when both coordinates are non-blank and neither is "0" or
                // "0.0", the time is non-zero and a location province is present.
                if (StringUtils.isNotBlank(longtitude) && StringUtils.isNotBlank(latitude) && !"0".equals(longtitude) && !"0" .equals(latitude) && !"0.0".equals(longtitude) && !"0.0".equals(latitude) && vTime != 0 && StringUtils.isNotBlank(locationProvince)) {
                    Positional positional = new Positional();
                    positional.setId(vcId);
                    positional.setVehicleId(vcIdBytes);
                    positional.setVtime(vTime);
                    positional.setProvince(locationProvince);
                    validData.add(positional);
                }
            });
            if (validData.size() > 0) {
                Long leaveTime = 0l;
                boolean isOut = false;
                for (Positional pos : validData) {
                    String province = pos.getProvince();
                    // Traditional-script names for Hong Kong and Macau are mapped to their
                    // simplified forms so they can equal a configured province.
                    if ("香港特別行政區".equals(province)) {
                        province = "香港特别行政区";
                    } else if ("澳門特別行政區".equals(province)) {
                        province = "澳门特别行政区";
                    }
                    // In scan order, the first out-of-province point sets leaveTime and any
                    // home-province point clears isOut and stops the walk, keeping leaveTime.
                    // Example: other at 100 then home at 200 gives leaveTime 100, isOut false;
                    // other at 100 and 200 gives 100, true; home first gives 0, false.
                    if (monitorProvince.equals(province)) {
                        isOut = false;
                        break;
                    } else {
                        if (!isOut) {
                            leaveTime = pos.getVtime();
                            isOut = true;
                        }
                    }
                }
                OutAreaReport outAreaReport = new OutAreaReport();
                outAreaReport.setMonitorIdHbase(vcIdBytes);
                // The stored flag is 0 when every valid point was outside the home province and 1
                // when a home point was reached.
                if (isOut) {
                    outAreaReport.setIsOut(0);
                } else {
                    outAreaReport.setIsOut(1);
                }
                outAreaReport.setOutTime(leaveTime);
                this.outAreaReports.add(outAreaReport);
            }
            return true;
        } catch (Exception e) {
            log.error("出区划累计时长报表计算异常，vehicleId：" + vcId, e);
        }
        return false;
    }

    @Override
    public void afterAll() throws Exception {
        this.flush();
    }

    /**
     * True only when the argument equals one of the listed single-character region abbreviations;
     * a longer string starting with one gives false.
     */
    private boolean isProvinceShortName(String provinceShort) {
        String[] firstWord = {"京", "沪", "津", "渝", "黑", "吉", "辽", "冀", "豫", "鲁", "晋", "陕", "甘", "青", "琼", "黔", "鄂", "湘",
                "浙", "苏", "闽", "皖", "川", "赣", "粤", "宁", "新", "蒙", "桂", "藏", "台", "港", "澳"};
        List<String> firstWordList = Arrays.asList(firstWord);
        boolean flag = false;
        if (firstWordList.contains(provinceShort)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Each row key is the monitor id bytes followed by gatherMeta.startTimeBytes(), giving one row
     * per object per window; LEAVE_AREA_TIME is encoded as a Phoenix BIGINT and IS_OUT as an
     * INTEGER.
     */
    private void flush() throws IOException {
        if (this.outAreaReports.size() > 0) {
            Put put = null;
            for (OutAreaReport out : this.outAreaReports) {
                byte[] monitorId = out.getMonitorIdHbase();
                byte[] row = Bytes.add(monitorId, gatherMeta.startTimeBytes());
                put = new Put(row);
                Long outTime = out.getOutTime();
                put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_LEAVE_AREA_TIME, PhTypeUtil.toBytes(outTime, PhType.BIGINT));
                Integer isOut = out.getIsOut();
                put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_IS_OUT, PhTypeUtil.toBytes(isOut, PhType.INTEGER));
                hbaseHelper.store(sinkTableName, put);
            }
        }
    }
}
