package com.jh.calendar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历中的一天, 可带标记(文字与颜色). toString 为 "年-月-日"(月日不补零), 用作标记表的键.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;

    /**
     * 多个标记之一
     */
    public static class Scheme implements Serializable {
    }

    /**
     * month is 1-based (1 to 12), unlike java.util.Calendar.
     */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * The list is made on first use, so schemes stays null on a day that has no extra marks.
     */
    public void addScheme(Scheme s) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(s);
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // MONTH is 0-based in java.util.Calendar, hence the +1 to compare with the 1-based month
        // field.
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        // No zero padding: month 3, day 5 gives "...-3-5". Scheme map keys must be built the same
        // way or they never match.
        return year + "-" + month + "-" + day;
    }
}
