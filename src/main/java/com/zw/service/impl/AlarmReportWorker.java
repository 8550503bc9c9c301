/*
 * Turns each vehicle's alarm-handle rows into alarm report entities and writes them to a monthly
 * HBase table. The caller first calls handle once per vehicle. Each call reads that vehicle's
 * source rows through beforeEach, computes the entities with AlarmReportWorkerUtil and appends
 * them to an instance list. Nothing is stored until afterAll, which runs flush. flush turns every
 * accumulated entity into one Put, joining the vehicle's metadata from redisConfig with the
 * entity's own figures.
 */
package com.zw.service.impl;

import com.zw.platform.domain.basicinfo.MonitorInfo;
import com.zw.platform.domain.oil.AlarmHandle;
import com.zw.service.conf.ConfKeys;
import com.zw.service.entity.AlarmHandleEntity;
import com.zw.service.entity.GatherMeta;
import com.zw.service.entity.PeopleScheduledInfo;
import com.zw.service.entity.PhType;
import com.zw.service.util.AlarmReportWorkerUtil;
import com.zw.service.util.PhTypeUtil;
import com.zw.util.HbaseHelper;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能说明：告警报表数据处理
 */
public class AlarmReportWorker extends ReportWorker {
	/**
	 * Column qualifiers in ConfKeys.COLUMN_FAMILY. flush fills group, employee, plate colour and
	 * monitor type from MonitorInfo, the alarm count from AlarmHandle and the speed figures from
	 * AlarmHandleEntity.
	 */
	public static final byte[] COLUMN_MONITOR_NAME = "MONITOR_NAME".getBytes();// 监控对象名称
	public static final byte[] COLUMN_GROUP_NAME = "GROUP_NAME".getBytes();// 分组名称
	public static final byte[] COLUMN_EMPLOYEE = "EMPLOYEE".getBytes();// 从业人员
	public static final byte[] COLUMN_PLATE_COLOR = "PLATE_COLOR".getBytes();// 车牌颜色
	public static final byte[] COLUMN_MONITOR_TYPE = "MONITOR_TYPE".getBytes();// 监控对象类型
	public static final byte[] COLUMN_ALARM_NUM = "ALARM_NUM".getBytes();
	public static final byte[] COLUMN_MIN_SPEED = "MIN_SPEED".getBytes();// 最小时速
	public static final byte[] COLUMN_MAX_SPEED = "MAX_SPEED".getBytes();// 最大时速
	public static final byte[] COLUMN_TOTAL_SPEED = "TOTAL_SPEED".getBytes();// 累计时速
	public static final byte[] COLUMN_TOTAL_NUM = "TOTAL_NUM".getBytes();// 累计次数

	/**
	 * Start and end detail columns, also taken from AlarmHandleEntity. Times and duration are
	 * encoded as BIGINT, locations and source as VARCHAR, and speeds as DOUBLE.
	 */
	public static final byte[] ALARM_START_TIME = "ALARM_START_TIME".getBytes(); // 告警开始时间
	public static final byte[] ALARM_START_LOCATION = "ALARM_START_LOCATION".getBytes(); // 告警开始位置
	public static final byte[] ALARM_START_SPEED = "ALARM_START_SPEED".getBytes(); // 告警开始速度
	public static final byte[] ALARM_END_TIME = "ALARM_END_TIME".getBytes(); // 告警结束时间
	public static final byte[] ALARM_END_LOCATION = "ALARM_END_LOCATION".getBytes(); // 告警结束位置
	public static final byte[] ALARM_END_SPEED = "ALARM_END_SPEED".getBytes(); // 告警结束速度
	public static final byte[] DURATION = "DURATION".getBytes(); // 持续时长
	public static final byte[] ALARM_SOURCE = "ALARM_SOURCE".getBytes(); // 告警来源

	/**
	 * Prefix only: the constructor appends gatherMeta.yearAndMonth(), so each month's rows land in
	 * their own table.
	 */
	public static final String SINK_TABLE_NAME = "ALARM_INFO_REPORT_";
	/**
	 * Holds the entities of every vehicle handled so far, because rows are written only when
	 * afterAll drains this list through flush.
	 */
	private List<AlarmHandleEntity> alarmHandleEntityList = new ArrayList<>();
	private Logger log = LoggerFactory.getLogger(getClass());
	
	public AlarmReportWorker() {}
	@Override
	public boolean handle(PeopleScheduledInfo vcId, byte[] vcIdBytes) {
		// This overload does no work and always reports failure.
		return false;
	}
	public AlarmReportWorker(HbaseHelper hbaseHelper, Connection phoenixConn, 
			Map<String, MonitorInfo> redisConfig, 
			Map<String, Map<String, List<Result>>> cachingData,GatherMeta gatherMeta) {
		this.hbaseHelper = hbaseHelper;
		this.phoenixConn = phoenixConn;
		this.redisConfig = redisConfig;
		this.cachingData = cachingData;
		this.gatherMeta = gatherMeta;
		
		// Both values are fixed from gatherMeta at construction, so one instance writes for a
		// single gathering period.
		this.nameSpace = this.gatherMeta.nameSpace();
		this.sinkTableName = SINK_TABLE_NAME + this.gatherMeta.yearAndMonth();
	}

	@Override
	public boolean handle(String vcId, byte[] vcIdBytes) {
		try {
			// beforeEach returns the vehicle's source rows grouped by source table name. Only the
			// alarm-handle table's rows are used here.
			Map<String, List<Result>> datas = beforeEach(vcIdBytes, gatherMeta);
			// 告警数据计算
			List<Result> alarmRecords = datas.get(ConfKeys.ORIGINAL_HBASE_TABLE_ALARM_HANDLE);
			List<AlarmHandleEntity> alarmHandleEntitys = AlarmReportWorkerUtil.calculationAlarmHandleRecords(vcId,
					vcIdBytes, alarmRecords);
			// Entities are appended only after the calculation returns, so a vehicle whose
			// calculation throws adds nothing; the exception is logged and handle returns false.
			alarmHandleEntityList.addAll(alarmHandleEntitys);
		} catch (Exception e) {
			log.error("告警报表计算异常，vehicleId：" + vcId,e);
			return false;
		}
		return true;
	}
	@Override
	public void afterAll() throws IOException {
		// All rows of the batch are written in this one pass at the end, not per vehicle.
		flush();
	}
	
	private void flush() throws IOException {
		for (AlarmHandleEntity alarmHandleEntity : alarmHandleEntityList) {
			Put put = null;
			AlarmHandle alarmHandle = alarmHandleEntity.getAlarmHandle();
			String vcId = alarmHandle.getVehicleId(); 
			byte[] vcIdBytes = alarmHandle.getVehicleIdHbase();
			byte[] alarmType = PhTypeUtil.toBytes(alarmHandle.getAlarmType(), PhType.INTEGER);
			// The plate number is part of the row key, so an entity without one cannot be keyed
			// and is skipped.
			if(alarmHandle.getPlateNumber() == null) {
				continue;
			}
			byte[] monitorName = Bytes.toBytes(alarmHandle.getPlateNumber());
			// Vehicle metadata is looked up by the vehicle id string, and its getters are called
			// without a null check, so an entry must exist for every vehicle with entities.
			MonitorInfo monitorInfo = redisConfig.get(vcId);
			// The row key concatenates, in this order: vehicle id bytes, the period start time,
			// the alarm type encoded as PhType INTEGER, and the plate number bytes.
			byte[] row = Bytes.add(Bytes.add(vcIdBytes,gatherMeta.startTimeBytes(),alarmType),monitorName);
			put = new Put(row);
			String groupName = monitorInfo.getAssignmentName();
			// Every column is optional: a null value leaves that column out of the Put instead of
			// writing an empty cell.
			if(groupName != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_GROUP_NAME, Bytes.toBytes(groupName));
			}
			String employee = monitorInfo.getProfessionalsName();
			if(employee != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_EMPLOYEE, Bytes.toBytes(employee));
			}
			String plateColor = monitorInfo.getPlateColorName();
			if(plateColor != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_PLATE_COLOR, Bytes.toBytes(plateColor));
			}
			String monitorType = monitorInfo.getVehicleType();
			if(monitorType != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MONITOR_TYPE, Bytes.toBytes(monitorType));
			}
			Integer alarmNum = alarmHandle.getAlarmNumber();
			if(alarmNum != null) {
				// Metadata strings above use plain Bytes.toBytes, while the figures go through
				// PhTypeUtil with an explicit PhType, so each numeric column has a fixed typed
				// encoding.
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_ALARM_NUM, PhTypeUtil.toBytes(alarmNum, PhType.INTEGER));
			}
			Double minSpeed = alarmHandleEntity.getMinSpeed();
			if(minSpeed != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MIN_SPEED, PhTypeUtil.toBytes(minSpeed, PhType.DOUBLE));
			}
			Double maxSpeed = alarmHandleEntity.getMaxSpeed();
			if(maxSpeed != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_MAX_SPEED, PhTypeUtil.toBytes(maxSpeed, PhType.DOUBLE));
			}
			Double totalSpeed = alarmHandleEntity.getTotalSpeed();
			if(totalSpeed != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_TOTAL_SPEED, PhTypeUtil.toBytes(totalSpeed, PhType.DOUBLE));
			}
			Integer totalNum = alarmHandleEntity.getTotalNum();
			if(totalNum != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, COLUMN_TOTAL_NUM, PhTypeUtil.toBytes(totalNum, PhType.INTEGER));
			}

			Long alarmStartTime = alarmHandleEntity.getAlarmStartTime();
			if(alarmStartTime != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_START_TIME, PhTypeUtil.toBytes(alarmStartTime, PhType.BIGINT));
			}
			String alarmStartLocation = alarmHandleEntity.getAlarmStartLocation();
			if(alarmStartLocation != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_START_LOCATION, PhTypeUtil.toBytes(alarmStartLocation, PhType.VARCHAR));
			}
			Double alarmStartSpeed = alarmHandleEntity.getAlarmStartSpeed();
			if(alarmStartSpeed != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_START_SPEED, PhTypeUtil.toBytes(alarmStartSpeed, PhType.DOUBLE));
			}
			Long alarmEndTime = alarmHandleEntity.getAlarmEndTime();
			if(alarmEndTime != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_END_TIME, PhTypeUtil.toBytes(alarmEndTime, PhType.BIGINT));
			}
			String alarmEndLocation = alarmHandleEntity.getAlarmEndLocation();
			if(alarmEndLocation != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_END_LOCATION, PhTypeUtil.toBytes(alarmEndLocation, PhType.VARCHAR));
			}
			Double alarmEndSpeed = alarmHandleEntity.getAlarmEndSpeed();
			if(alarmEndSpeed != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_END_SPEED, PhTypeUtil.toBytes(alarmEndSpeed, PhType.DOUBLE));
			}
			Long duration = alarmHandleEntity.getDuration();
			if(duration != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, DURATION, PhTypeUtil.toBytes(duration, PhType.BIGINT));
			}
			String alarmSource = alarmHandleEntity.getAlarmSource();
			if(alarmSource != null) {
				put.addColumn(ConfKeys.COLUMN_FAMILY, ALARM_SOURCE, PhTypeUtil.toBytes(alarmSource, PhType.VARCHAR));
			}
			
			// One store call per entity, into this period's sink table.
			hbaseHelper.store(this.sinkTableName,put);
		}
	}
}
