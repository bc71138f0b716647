/*
 * Tests whether a moment falls inside any of a list of daily time windows given as HH:mm:ss
 * strings. checkIfInAnyTimeRange tries each TimeRange in order through isInTimeRange and stops at
 * the first match; an empty list gives false.
 */
package com.jh.amapcomponent.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MapDialogPatternUtils {
	 /**
     * 判断当前时间是否在给定的时间范围内
     * @param currentTime 当前时间，格式为 Date 对象
     * @param timeRange 时间范围对象，包含开始时间和结束时间
     * @return 如果当前时间在时间范围内则返回 true，否则返回 false
     */
    public static boolean isInTimeRange(Date currentTime, TimeRange timeRange) throws ParseException {
    	// Parsed times hold only a time of day on the formatter's default date, and the comparison
    	// uses raw milliseconds, so currentTime must fall on that same date, for example by also
    	// being parsed with HH:mm:ss. Both ends are inclusive, a window whose start is after its
    	// end never matches, and a malformed string throws ParseException.
    	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		Date startTime = sdf.parse(timeRange.getStartTime());
		Date endTime = sdf.parse(timeRange.getEndTime());

		long currentTimeInMillis = currentTime.getTime();
		long startTimeInMillis = startTime.getTime();
		long endTimeInMillis = endTime.getTime();

		return currentTimeInMillis >= startTimeInMillis && currentTimeInMillis <= endTimeInMillis;
    }

    /**
     * 检查当前时间是否在给定时间范围内，是返回 true，否则返回 false
     * @param currentTime 当前时间
     * @param timeRanges 时间范围列表
     * @return 当前时间是否在给定时间范围内
     */
    public static boolean checkIfInAnyTimeRange(Date currentTime, List<TimeRange> timeRanges) throws ParseException {
        for (TimeRange timeRange : timeRanges) {
            if (isInTimeRange(currentTime, timeRange)) {
                return true;
            }
        }
        return false;
    }

    public static class TimeRange {
        private String startTime;
        private String endTime;

        public TimeRange(String startTime, String endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
