/*
 * Serializable schedule entry for one staff member: the date range it covers, a repeat type and
 * day selector, the first start and last end times as text, and the list of item records that make
 * up the schedule. The class stores these as given and does not check that endDate follows
 * startDate or that the times parse.
 */
package com.zw.service.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PeopleScheduledInfo implements Serializable{
	/**
	 * Fixed version id; instances serialized under another value will not deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = 2445688119219985162L;
	/**
	 * 表专用id
	 */
	private String scheduledInfoId;
	/**
	 * 从业人员id
	 */
	private String peopleId;
	/**
 	* 开始日期
 	*/
	private Date startDate;
	/**
	 * 结束日期
	 */
	private Date endDate;
	/**
	 * 重复类型 
	 */
	private String dateDuplicateType;
	/**
 	 * 1-每周 2-每月详细时间
 	 */
	private Integer day;
	/**
	 * 排班的起始时间
	 */
	private String beginStartTime;
	/**
	 * 排班的结束时间
	 */
	private String lastEndTime;
	/**
	 * 排班项明细表的集合
	 */
	private List<ScheduledItemInfo> scheduledItemInfoList;
	public String getPeopleId() {
		return peopleId;
	}
	public void setPeopleId(String peopleId) {
		this.peopleId = peopleId;
	}
	/**
	 *
	 * @return 开始时间
	 */
	public String getBeginStartTime() {
		return beginStartTime;
	}

	/**
	 *
	 * @param beginStartTime 开始时间
	 */
	public void setBeginStartTime(String beginStartTime) {
		this.beginStartTime = beginStartTime;
	}

	/**
	 *
	 * @return 结束时间
	 */
	public String getLastEndTime() {
		return lastEndTime;
	}

	/**
	 *
	 * @param lastEndTime 结束时间
	 */
	public void setLastEndTime(String lastEndTime) {
		this.lastEndTime = lastEndTime;
	}

	/**
	 * Returns the stored list itself, which is null until set, so callers must check it before
	 * iterating.
	 */
	public List<ScheduledItemInfo> getScheduledItemInfoList() {
		return scheduledItemInfoList;
	}
	public void setScheduledItemInfoList(List<ScheduledItemInfo> scheduledItemInfoList) {
		this.scheduledItemInfoList = scheduledItemInfoList;
	}
	public String getScheduledInfoId() {
		return scheduledInfoId;
	}
	public void setScheduledInfoId(String scheduledInfoId) {
		this.scheduledInfoId = scheduledInfoId;
	}
	/**
	 * Returns the stored Date object, so changing it through setTime changes this record's start
	 * date; endDate behaves the same way.
	 */
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public String getDateDuplicateType() {
		return dateDuplicateType;
	}
	public void setDateDuplicateType(String dateDuplicateType) {
		this.dateDuplicateType = dateDuplicateType;
	}
	public Integer getDay() {
		return day;
	}
	public void setDay(Integer day) {
		this.day = day;
	}
}
