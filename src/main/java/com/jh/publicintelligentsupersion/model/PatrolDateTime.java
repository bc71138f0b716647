package com.jh.publicintelligentsupersion.model;

import java.util.Calendar;
import java.util.List;

/**
 * What a PatrolDateTimeDialogUtil dialog offers: type "0" picks a date, between the least and
 * the greatest time and starting at the default time or else at the calendar's; type "1" picks
 * one of strList. The flag comes back with the pick.
 */
public class PatrolDateTime {
	/**
	 * Any type other than TYPE_LIST shows the date picker, TYPE_DATE and null included.
	 */
	public static final String TYPE_DATE = "0";
	public static final String TYPE_LIST = "1";

	private String type;
	private Calendar calendar;
	private List<DataString> strList;
	/**
	 * Limits are in epoch milliseconds, and 0 leaves that side open.
	 */
	private long minChoiceTime;
	private long maxChoiceTime;
	/**
	 * Used only when above 0. Otherwise the calendar sets the start, and without a calendar today
	 * does.
	 */
	private long defaultChoiceTime;
	private String flag;

	public PatrolDateTime(String type, Calendar calendar, List<DataString> strList) {
		this.type = type;
		this.calendar = calendar;
		this.strList = strList;
	}

	public String getType() {
		return type;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	public List<DataString> getStrList() {
		return strList;
	}

	public void setStrList(List<DataString> strList) {
		this.strList = strList;
	}

	public long getMinChoiceTime() {
		return minChoiceTime;
	}

	public void setMinChoiceTime(long minChoiceTime) {
		this.minChoiceTime = minChoiceTime;
	}

	public long getMaxChoiceTime() {
		return maxChoiceTime;
	}

	public void setMaxChoiceTime(long maxChoiceTime) {
		this.maxChoiceTime = maxChoiceTime;
	}

	public long getDefaultChoiceTime() {
		return defaultChoiceTime;
	}

	public void setDefaultChoiceTime(long defaultChoiceTime) {
		this.defaultChoiceTime = defaultChoiceTime;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
