/*
 * Builds per-monitor mileage and fuel statistics for one gathering period from HBase position
 * rows, and writes them to a sink table named by month. The caller invokes handle once per
 * monitor. handle loads that monitor's rows through beforeEach, decodes them into Positional
 * objects, and appends one MileageStatisticInfo to an instance list. afterAll then flushes the
 * list, writing one Put per monitor. The list is the only state shared between handle and flush,
 * so every entry stays in memory until afterAll runs.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.MileageStatisticInfo;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.entity.Positional;
import com.zw.service.util.CommonUtil;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MileageStatisticWorker extends ReportWorker {

    private Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Prefix of the sink table name; the constructor appends whatever gatherMeta.yearAndMonth()
     * returns, so each month's results go to a separate table.
     */
    public static final String SINK_TABLE_NAME = "MILEAGE_STATISTIC_";

    /**
     * Column qualifiers of the sink table; flush writes all of them under ConfKeys.COLUMN_FAMILY.
     */
    private static final byte[] COLUMN_MILEAGE = "MILEAGE".getBytes();
    private static final byte[] COLUMN_SENSOR_FLAG = "SENSOR_FLAG".getBytes();
    private static final byte[] COLUMN_GPS_MILE = "GPS_MILE".getBytes();
    private static final byte[] COLUMN_OIL_TANK = "OIL_TANK".getBytes();
    private static final byte[] COLUMN_FUEL_AMOUNT = "FUEL_AMOUNT".getBytes();
    private static final byte[] COLUMN_FUEL_SPILL = "FUEL_SPILL".getBytes();
    private static final byte[] COLUMN_MONITOR_NAME = "MONITOR_NAME".getBytes();
    private static final byte[] COLUMN_GROUP_NAME = "GROUP_NAME".getBytes();

    /**
     * Holds at most one entry per handled monitor that had position rows; filled by handle and
     * read by flush.
     */
    private List<MileageStatisticInfo> mileageStatisticInfos = new ArrayList<>();

    public MileageStatisticWorker() {
    }

    /**
     * Does no work for scheduled-people input and always reports false.
     */
    @Override
    public boolean handle(PeopleScheduledInfo peopleScheduledInfo, byte[] vcIdBytes) {
        return false;
    }

    /**
     * Copies the shared dependencies into inherited fields and derives nameSpace and sinkTableName
     * from gatherMeta, so gatherMeta must be non-null here.
     */
    public MileageStatisticWorker(HbaseHelper hbaseHelper, Connection phoenixConn, Map<String, MonitorInfo> redisConfig, Map<String, Map<String, List<Result>>> cachingData, GatherMeta gatherMeta) {
        this.hbaseHelper = hbaseHelper;
        this.phoenixConn = phoenixConn;
        this.redisConfig = redisConfig;
        this.cachingData = cachingData;
        this.gatherMeta = gatherMeta;
        this.nameSpace = this.gatherMeta.nameSpace();
        this.sinkTableName = SINK_TABLE_NAME + this.gatherMeta.yearAndMonth();
    }

    /**
     * Returns true when the statistic was built, and also when the monitor has no rows. Any
     * exception is logged with the monitor id and gives false. Because the entry is added only as
     * the last step of buildMileageStatisticInfo, a failure partway through leaves no partial
     * entry for that monitor.
     */
    @Override
    public boolean handle(String vcId, byte[] vcIdBytes) {
        try {
            Map<String, List<Result>> datas = beforeEach(vcIdBytes, gatherMeta);

            // If the cached data has no positional key, data is null and the loop in
            // buildPositionalList throws; the catch below turns this into false.
            List<Result> data = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_POSITIONAL);
            List<Positional> positionalList = new ArrayList<>();
            buildPositionalList(data, positionalList);
            buildMileageStatisticInfo(vcId, vcIdBytes, positionalList);

            return true;
        } catch (Exception e) {
            log.error("里程统计计算异常，monitorId：" + vcId, e);
        }
        return false;
    }

    /**
     * 计算里程统计信息
     * @param vcId 监控对象ID
     * @param vcIdBytes 监控对象hbase字节数组
     * @param positionalList 位置数据
     */
    private void buildMileageStatisticInfo(String vcId, byte[] vcIdBytes, List<Positional> positionalList) {
        // A monitor with no position rows gets no entry, so it has no row in the sink table.
        if (positionalList.size() > 0) {
            CommonUtil.sortPositionalDetailList(positionalList, "Vtime");
            // The first and last points after sorting and filtering mark the ends of the period.
            // If the filter empties the list, get(0) throws and handle returns false.
            CommonUtil.positionalInfoAbnormalFilter(positionalList);
            Positional firstPositional = positionalList.get(0);
            Positional lastPositional = positionalList.get(positionalList.size() - 1);
            MileageStatisticInfo mileageStatisticInfo = new MileageStatisticInfo();
            // flush uses these id bytes as the row key prefix. The calculations below must keep
            // their order: calculateFuel stores the refuel and spill totals that calculateOilTank
            // reads, so swapping them would leave refuels and spills out of fuel use.
            mileageStatisticInfo.setMonitorIdHBase(vcIdBytes);

            // 计算传感器里程
            calculateSensorMileage(vcId, firstPositional, lastPositional, mileageStatisticInfo);
            // 计算gps里程
            calculateGpsMile(firstPositional, lastPositional, mileageStatisticInfo);
            // 计算加油量
            calculateFuel(positionalList, mileageStatisticInfo);
            // 计算用油量
            calculateOilTank(positionalList, mileageStatisticInfo);
            // 设置车辆名字
            mileageStatisticInfo.setMonitorName(firstPositional.getPlateNumber());
            // 设置车辆分组名字
            MonitorInfo monitorInfo = redisConfig.get(vcId);
            // The name first comes from the first point's plate number. When the config map has
            // the monitor, the config values replace the name and set the group name, even if
            // those values are null. Without config, the group name stays unset.
            if (Objects.nonNull(monitorInfo)) {
                mileageStatisticInfo.setGroupName(monitorInfo.getGroupName());
                mileageStatisticInfo.setMonitorName(monitorInfo.getMonitorName());
            }
            mileageStatisticInfos.add(mileageStatisticInfo);
        }
    }

    /**
     * Columns that are absent leave the matching Positional field unset. The numeric fields use
     * different decoders: the total mileage uses the Phoenix DOUBLE encoding, while gps mile and
     * coordinates are stored as text and parsed to Double.
     */
    private void buildPositionalList(List<Result> data, List<Positional> positionalList) {
        // Each Result becomes one Positional, in the order received; the caller sorts them later.
        // Gps mile, longitude and latitude go through Double.valueOf, so non-numeric text throws
        // NumberFormatException and fails the whole monitor.
        for (Result record : data) {
            Positional positional = new Positional();

            byte[] totalOilWearOneBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_TOTAL_OILWEAR_ONE);
            if (totalOilWearOneBytes != null) {
                // Oil, refuel and spill values stay as strings here and are parsed with BigDecimal
                // in the calculation methods.
                positional.setTotalOilwearOne(Bytes.toString(totalOilWearOneBytes));
            }

            byte[] totalMileageBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_MILEAGE_TOTAL);
            if (totalMileageBytes != null) {
                positional.setMileageTotal((Double) PhTypeUtil.toObject(totalMileageBytes, PhType.DOUBLE));
            }

            byte[] gpsMileageBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_GPS_MILE);
            if (gpsMileageBytes != null) {
                positional.setGpsMile(Double.valueOf(Bytes.toString(gpsMileageBytes)));
            }

            // row key: 16-byte monitor id followed by 8-byte time
            long vTime = (Long) PhTypeUtil.toObject(Bytes.copy(record.getRow(), 16, 8), PhType.BIGINT);
            // The time is read whether or not other columns exist, so a row key shorter than 24
            // bytes makes the copy throw and fails the monitor.
            positional.setVtime(vTime);

            byte[] oilTankOneBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.OIL_TANK_ONE);
            if (oilTankOneBytes != null) {
                positional.setOilTankOne(Bytes.toString(oilTankOneBytes));
            }

            byte[] fuelAmountOne = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_ONE);
            if (fuelAmountOne != null) {
                positional.setFuelAmountOne(Bytes.toString(fuelAmountOne));
            }

            byte[] fuelSpillOne = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_ONE);
            if (fuelSpillOne != null) {
                positional.setFuelSpillOne(Bytes.toString(fuelSpillOne));
            }

            byte[] oilTankTwoBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.OIL_TANK_TWO);
            if (oilTankTwoBytes != null) {
                positional.setOilTankTwo(Bytes.toString(oilTankTwoBytes));
            }

            byte[] fuelAmountTwo = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_AMOUNT_TWO);
            if (fuelAmountTwo != null) {
                positional.setFuelAmountTwo(Bytes.toString(fuelAmountTwo));
            }

            byte[] fuelSpillTwo = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_FUEL_SPILL_TWO);
            if (fuelSpillTwo != null) {
                positional.setFuelSpillTwo(Bytes.toString(fuelSpillTwo));
            }

            byte[] longtitudeBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LONGTITUDE);
            if (longtitudeBytes != null) {
                positional.setLongtitude(Double.valueOf(Bytes.toString(longtitudeBytes)));
            }

            byte[] latitudeBytes = record.getValue(ConfKeys.COLUMN_FAMILY, ConfKeys.POSITIONAL_LATITUDE);
            if (latitudeBytes != null) {
                positional.setLatitude(Double.valueOf(Bytes.toString(latitudeBytes)));
            }

            positionalList.add(positional);
        }
    }

    /**
     * 计算传感器里程
     * @param vcId 监控对象id
     * @param firstPositional 监控对象首个位置数据
     * @param lastPositional 监控对象末尾位置数据
     * @param mileageStatisticInfo 里程统计信息
     */
    private void calculateSensorMileage(String vcId, Positional firstPositional, Positional lastPositional, MileageStatisticInfo mileageStatisticInfo) {
        // With a mileage sensor, mileage is the last total minus the first total, rounded half-up
        // to one decimal. For example, 1200.04 to 1235.27 gives 35.23, which rounds to 35.2.
        // Without a sensor, mileage stays null and the flag is 0.
        boolean sensorFlag = CommonUtil.checkHaveMileSensor(vcId);
        if (sensorFlag) {
            // If the mileage column was absent on the first or last point, getMileageTotal() is
            // null, so the unboxing throws and the monitor fails.
            BigDecimal firstMileageDecimal = new BigDecimal(firstPositional.getMileageTotal().doubleValue());
            BigDecimal lastMileageDecimal = new BigDecimal(lastPositional.getMileageTotal().doubleValue());
            Double mileage = lastMileageDecimal.subtract(firstMileageDecimal).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            mileageStatisticInfo.setMileage(mileage);
            mileageStatisticInfo.setSensorFlag(1);
        } else {
            mileageStatisticInfo.setSensorFlag(0);
        }
    }

    /**
     * 计算gps里程
     * @param firstPositional 监控对象首个位置数据
     * @param lastPositional 监控对象末尾位置数据
     * @param mileageStatisticInfo 里程统计信息
     */
    private void calculateGpsMile(Positional firstPositional, Positional lastPositional, MileageStatisticInfo mileageStatisticInfo) {
        // Computed whether or not there is a sensor. A missing gps mile on either end point throws
        // here. For example, 10.0 to 57.86 gives 47.86, which rounds to 47.9.
        BigDecimal firstGpsMileDecimal = new BigDecimal(firstPositional.getGpsMile().doubleValue());
        BigDecimal lastGpsMileDecimal = new BigDecimal(lastPositional.getGpsMile().doubleValue());
        Double gpsMile = lastGpsMileDecimal.subtract(firstGpsMileDecimal).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mileageStatisticInfo.setGpsMile(gpsMile);
    }

    /**
     * 计算用油量
     * @param positionalList 监控对象位置数据
     * @param mileageStatisticInfo 里程统计信息
     */
    private void calculateOilTank(List<Positional> positionalList, MileageStatisticInfo mileageStatisticInfo) {
        // Keeps the points where at least one tank reading is non-empty and not the literal string
        // "0". A reading written as "0.0" passes, because the check compares strings.
        List<Positional> liquidPositionalList = positionalList.stream().filter(positional -> {
            String oilTankOne = positional.getOilTankOne();
            if(StringUtils.isNotEmpty(oilTankOne) && !"0".equals(oilTankOne)){
                return true;
            }

            String oilTankTwo = positional.getOilTankTwo();
            if(StringUtils.isNotEmpty(oilTankTwo) && !"0".equals(oilTankTwo)){
                return true;
            }
            return false;
        }).collect(Collectors.toList());

        BigDecimal totalOilTank = new BigDecimal(0.0);
        // With no usable tank readings, fuel use falls back to refuel minus spill, and only when
        // at least one of them is set. For example, refuel 50.0 and no spill gives 50.0. Otherwise
        // oilTank stays null.
        if(CollectionUtils.isEmpty(liquidPositionalList)){
            if (Objects.nonNull(mileageStatisticInfo.getFuelAmount()) || Objects.nonNull(mileageStatisticInfo.getFuelSpill())) {
                totalOilTank = getUseLiquid( mileageStatisticInfo, totalOilTank);
                mileageStatisticInfo.setOilTank(totalOilTank.doubleValue());
            }
            return;
        }

        // Fuel use is first tank level minus last tank level, plus refuels, minus spills. For
        // example, first tank 80.0, last 30.0, refuel 40.0 and spill 5.0 give 80 − 30 + 40 − 5 =
        // 85.0.
        totalOilTank = getTotalOilTank( mileageStatisticInfo, liquidPositionalList, totalOilTank);
        mileageStatisticInfo.setOilTank(totalOilTank.doubleValue());
    }

    /**
     * Uses the earliest and latest of the filtered points and sums both tanks on each. A tank that
     * reads "0" on an end point is still counted, since the filter only dropped points where both
     * tanks were empty or "0". Each step rounds half-up to one decimal, and non-numeric text makes
     * the BigDecimal constructor throw.
     */
    private BigDecimal getTotalOilTank(MileageStatisticInfo mileageStatisticInfo, List<Positional> liquidPositionalList, BigDecimal totalOilTank) {
        Positional firstPositional = liquidPositionalList.get(0);
        Positional lastPositional = liquidPositionalList.get(liquidPositionalList.size() - 1);

        String firstOilTankOne = firstPositional.getOilTankOne();
        if (StringUtils.isNotEmpty(firstOilTankOne)) {
            totalOilTank = totalOilTank.add(new BigDecimal(firstOilTankOne)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }

        String firstOilTankTwo = firstPositional.getOilTankTwo();
        if (StringUtils.isNotEmpty(firstOilTankTwo)) {
            totalOilTank = totalOilTank.add(new BigDecimal(firstOilTankTwo)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }

        String lastOilTankOne = lastPositional.getOilTankOne();
        if (StringUtils.isNotEmpty(lastOilTankOne)) {
            totalOilTank = totalOilTank.subtract(new BigDecimal(lastOilTankOne)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }

        String lastOilTankTwo = lastPositional.getOilTankTwo();
        if (StringUtils.isNotEmpty(lastOilTankTwo)) {
            totalOilTank = totalOilTank.subtract(new BigDecimal(lastOilTankTwo)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }
        totalOilTank = getUseLiquid(mileageStatisticInfo, totalOilTank);
        return totalOilTank;
    }



    /**
     * Adds the refuel total and subtracts the spill total, skipping whichever is null. Each step
     * rounds to one decimal.
     */
    private BigDecimal getUseLiquid(MileageStatisticInfo mileageStatisticInfo, BigDecimal totalOilTank) {
        Double fuelSpill = mileageStatisticInfo.getFuelSpill();
        Double fuelAmount = mileageStatisticInfo.getFuelAmount();
        if (Objects.nonNull(fuelAmount)) {
            totalOilTank = totalOilTank.add(new BigDecimal(fuelAmount)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }

        if (Objects.nonNull(fuelSpill)) {
            totalOilTank = totalOilTank.subtract(new BigDecimal(fuelSpill)).setScale(1, BigDecimal.ROUND_HALF_UP);
        }
        return totalOilTank;
    }

    /**
     * 计算加油量
     * @param positionalList
     * @param mileageStatisticInfo
     */
    private void calculateFuel(List<Positional> positionalList, MileageStatisticInfo mileageStatisticInfo) {
        // Sums refuels and spills of both tanks over every point in the filtered list, rounding
        // half-up to one decimal after each addition.
        BigDecimal totalFuelAmount = new BigDecimal(0.0);
        BigDecimal totalFuelSpill = new BigDecimal(0.0);

        for (Positional positional : positionalList) {
            String fuelAmountOne = positional.getFuelAmountOne();
            if(StringUtils.isNotEmpty(fuelAmountOne)){
                totalFuelAmount = totalFuelAmount.add(new BigDecimal(fuelAmountOne)).setScale(1, BigDecimal.ROUND_HALF_UP);
            }

            String fuelAmountTwo = positional.getFuelAmountTwo();
            if(StringUtils.isNotEmpty(fuelAmountTwo)){
                totalFuelAmount = totalFuelAmount.add(new BigDecimal(fuelAmountTwo)).setScale(1, BigDecimal.ROUND_HALF_UP);
            }

            String fuelSpillOne = positional.getFuelSpillOne();
            if(StringUtils.isNotEmpty(fuelSpillOne)){
                totalFuelSpill = totalFuelSpill.add(new BigDecimal(fuelSpillOne)).setScale(1, BigDecimal.ROUND_HALF_UP);
            }

            String fuelSpillTwo = positional.getFuelSpillTwo();
            if(StringUtils.isNotEmpty(fuelSpillTwo)){
                totalFuelSpill = totalFuelSpill.add(new BigDecimal(fuelSpillTwo)).setScale(1, BigDecimal.ROUND_HALF_UP);
            }
        }

        double totalFuelAmountD = totalFuelAmount.doubleValue();
        double totalFuelSpillD = totalFuelSpill.doubleValue();

        // A zero total is stored as null, so calculateOilTank and the sink column treat no refuel
        // the same as no data. For example, refuels "12.5" and "7.5" store 20.0, and no refuels
        // store null.
        mileageStatisticInfo.setFuelAmount(totalFuelAmountD == 0 ? null : totalFuelAmountD);
        mileageStatisticInfo.setFuelSpill(totalFuelSpillD == 0 ? null : totalFuelSpillD);
    }

    @Override
    public void afterAll() throws Exception {
        flush();
    }

    /**
     * Writes one Put per buffered statistic into the month-suffixed sink table; nullable values
     * such as mileage, fuel totals and names are passed to the encoder as they are.
     */
    private void flush() throws IOException {
        // The row key is the monitor id bytes followed by the period start time bytes. Running the
        // same period again therefore writes to the same rows.
        for (MileageStatisticInfo mileageStatisticInfo: mileageStatisticInfos) {
            byte[] vcIdBytes = mileageStatisticInfo.getMonitorIdHBase();
            byte[] row = Bytes.add(vcIdBytes,gatherMeta.startTimeBytes());
            Put put = new Put(row);

            Double mileage = mileageStatisticInfo.getMileage();
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MILEAGE, PhTypeUtil.toBytes(mileage, PhType.DOUBLE));

            Integer sensorFlag = mileageStatisticInfo.getSensorFlag();
            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_SENSOR_FLAG, PhTypeUtil.toBytes(sensorFlag, PhType.INTEGER));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_GPS_MILE, PhTypeUtil.toBytes(mileageStatisticInfo.getGpsMile(), PhType.DOUBLE));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_OIL_TANK, PhTypeUtil.toBytes(mileageStatisticInfo.getOilTank(), PhType.DOUBLE));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_FUEL_AMOUNT, PhTypeUtil.toBytes(mileageStatisticInfo.getFuelAmount(), PhType.DOUBLE));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_FUEL_SPILL, PhTypeUtil.toBytes(mileageStatisticInfo.getFuelSpill(), PhType.DOUBLE));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MONITOR_NAME, PhTypeUtil.toBytes(mileageStatisticInfo.getMonitorName(), PhType.VARCHAR));

            put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_GROUP_NAME, PhTypeUtil.toBytes(mileageStatisticInfo.getGroupName(), PhType.VARCHAR));

            // One store call per monitor. An IOException ends the loop and propagates, so later
            // entries in the list are not written.
            hbaseHelper.store(sinkTableName,put);
        }

    }
}
