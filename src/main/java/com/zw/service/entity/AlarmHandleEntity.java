/*
 * Mutable holder for alarm statistics and the alarm's start and end details, plus a reference to
 * an AlarmHandle object. Counters and speeds start at zero, except totalNum, which starts null.
 * Nothing here computes a value. aveSpeed is not derived from totalSpeed and totalNum, and
 * duration is not derived from the start and end times. The code filling it must set these
 * together. Unlike the other entities, it is not Serializable.
 */
package com.zw.service.entity;

import com.zw.platform.domain.oil.AlarmHandle;

/**
 * 告警信息入库 从Hbase中查询的数据到POJO
 */
public class AlarmHandleEntity {

	/**
	 * 违规总次数
	 */
	private Integer totalNum = null;

	/**
	 * 报警速度总和
	 */
	private double totalSpeed = 0;

	/**
	 * 最小速度
	 */
	private double minSpeed = 0;

	/**
	 * 最大速度
	 */
	private double maxSpeed = 0;

	/**
	 * 平均速度
	 */
	private double aveSpeed = 0;

	/**
	 * 告警开始时间
	 */
	private long alarmStartTime = 0;

	/**
	 * 告警结束时间
	 */
	private long alarmEndTime = 0;

	/**
	 * 告警开始地址
	 */
	private String alarmStartLocation = null;

	/**
	 * 告警结束地址
	 */
	private String alarmEndLocation = null;

	/**
	 * 告警开始速度
	 */
	private double alarmStartSpeed = 0;

	/**
	 * 告警结束速度
	 */
	private double alarmEndSpeed = 0;

	/**
	 * 告警持续时长
	 */
	private long duration = 0;

	/**
	 * 告警来源
	 */
	private String alarmSource = null;

	/**
	 * 告警处理类
	 */
	private AlarmHandle alarmHandle = null;

	/**
	 * 分平台报警总数量
	 */
	private Integer part = 0;

	/**
	 * 全平台报警总数量
	 */
	private Integer global = 0;

	/**
	 * 处理报警总数量
	 */
	private Integer processed = 0;

	/**
	 * Returns the stored reference, which is null until setAlarmHandle is called. The object is
	 * shared with whoever set it, not copied.
	 */
	public AlarmHandle getAlarmHandle() {
		return alarmHandle;
	}

	public void setAlarmHandle(AlarmHandle alarmHandle) {
		this.alarmHandle = alarmHandle;
	}

	/**
	 * totalNum is null until set, so a caller adding to it must check for null first. part, global
	 * and processed start at 0 instead.
	 */
	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public double getTotalSpeed() {
		return totalSpeed;
	}

	public void setTotalSpeed(double totalSpeed) {
		this.totalSpeed = totalSpeed;
	}

	public double getMinSpeed() {
		return minSpeed;
	}

	public void setMinSpeed(double minSpeed) {
		this.minSpeed = minSpeed;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	/**
	 * The average is stored as given. For example, a total of 180 over 3 alarms needs the caller
	 * to call setAveSpeed(60).
	 */
	public double getAveSpeed() {
		return aveSpeed;
	}

	public void setAveSpeed(double aveSpeed) {
		this.aveSpeed = aveSpeed;
	}

	/**
	 * The times default to 0 when never set, which cannot be told apart from a real zero
	 * timestamp.
	 */
	public long getAlarmStartTime() {
		return alarmStartTime;
	}

	public void setAlarmStartTime(long alarmStartTime) {
		this.alarmStartTime = alarmStartTime;
	}

	public long getAlarmEndTime() {
		return alarmEndTime;
	}

	public void setAlarmEndTime(long alarmEndTime) {
		this.alarmEndTime = alarmEndTime;
	}

	public String getAlarmStartLocation() {
		return alarmStartLocation;
	}

	public void setAlarmStartLocation(String alarmStartLocation) {
		this.alarmStartLocation = alarmStartLocation;
	}

	public String getAlarmEndLocation() {
		return alarmEndLocation;
	}

	public void setAlarmEndLocation(String alarmEndLocation) {
		this.alarmEndLocation = alarmEndLocation;
	}

	public double getAlarmStartSpeed() {
		return alarmStartSpeed;
	}

	public void setAlarmStartSpeed(double alarmStartSpeed) {
		this.alarmStartSpeed = alarmStartSpeed;
	}

	public double getAlarmEndSpeed() {
		return alarmEndSpeed;
	}

	public void setAlarmEndSpeed(double alarmEndSpeed) {
		this.alarmEndSpeed = alarmEndSpeed;
	}

	/**
	 * duration is whatever was last set. It does not change when setAlarmStartTime or
	 * setAlarmEndTime is called.
	 */
	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getAlarmSource() {
		return alarmSource;
	}

	public void setAlarmSource(String alarmSource) {
		this.alarmSource = alarmSource;
	}

	public Integer getPart() {
		return part;
	}

	public void setPart(Integer part) {
		this.part = part;
	}

	public Integer getGlobal() {
		return global;
	}

	public void setGlobal(Integer global) {
		this.global = global;
	}

	public Integer getProcessed() {
		return processed;
	}

	public void setProcessed(Integer processed) {
		this.processed = processed;
	}
}
