/*
 * Holds one work-status sample for a monitored object, keyed by an id kept both as a string and as
 * bytes. Lombok's @Data generates the accessors, equals, hashCode and toString. setData and
 * cloneValues overwrite only some fields in place, so one instance can be reused from sample to
 * sample.
 */
package com.zw.service.entity;

import lombok.Data;

@Data
public class WorkStatusData {
	/**
	 * workStatus is meant to hold one of these three codes, but no setter or constructor checks
	 * that it does.
	 */
	public static final int STATUS_STOP = 0;
	public static final int STATUS_WORK = 1;
	public static final int STATUS_AWAIT = 2;

	private String vcId;
	private byte[] vcIdBytes;
	/**
	 * The no-arg constructor leaves workType at -1 until setData, cloneValues or its setter
	 * assigns a real value.
	 */
	private long workType = -1L;
	private int workStatus;
	private long vtime;
	private double checkData;
	private double speed;
	private double fluctuateValue;
	private double continueTime;

	public WorkStatusData() {
	}

	public WorkStatusData(String vcId, byte[] vcIdBytes, long workType, int workStatus, long vtime, double checkData,
			double speed, double fluctuateValue) {
		this.vcId = vcId;
		this.vcIdBytes = vcIdBytes;
		this.workType = workType;
		this.workStatus = workStatus;
		this.vtime = vtime;
		this.checkData = checkData;
		this.speed = speed;
		this.fluctuateValue = fluctuateValue;
	}

	/**
	 * Only these four fields change here; vcId, vcIdBytes, checkData, speed and continueTime keep
	 * whatever they held before.
	 */
	public void setData(long workType, long vTime, int workStatus, double fluctuateValue) {
		this.workType = workType;
		this.vtime = vTime;
		this.workStatus = workStatus;
		this.fluctuateValue = fluctuateValue;
	}

	/**
	 * Copies workType, vtime, workStatus, fluctuateValue and checkData from wcpi. The id fields,
	 * speed and continueTime stay as they are. A null wcpi throws NullPointerException.
	 */
	public void cloneValues(WorkStatusData wcpi) {
		this.workType = wcpi.workType;
		this.vtime = wcpi.vtime;
		this.workStatus = wcpi.workStatus;
		this.fluctuateValue = wcpi.fluctuateValue;
		this.workStatus = wcpi.workStatus;
		this.checkData = wcpi.checkData;
	}
}
