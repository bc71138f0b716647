/*
 * Turns millisecond durations into display text in three formats: days, hours and minutes;
 * zero-padded hours:minutes; and hours and minutes. Each splits the value into whole hours and
 * minutes with integer division, so leftover seconds are dropped, not rounded.
 */
package com.jh.amapcomponent.supermap.utils;

import java.util.Date;

/**
 * 时间转化工具
 */
public class LongTimeConvertUtil {


    /**
     * 将毫秒转换成X天X小时X分钟
     *
     * @param second
     * @return
     */
    public static StringBuffer timeFormat(long second){
        StringBuffer result = new StringBuffer();
        long temp = 0;
        if(second<0){
            second = (-1)*second;
            result.append("-");
        }
        // Despite its name, second is in milliseconds. For 90,061,000 ms the days are 1, the hours
        // 25 - 24 = 1, and the remaining 61,000 ms give 1 minute, so the result is "1天1小时1分钟".
        if(second>=1000*60L*60L){
            long day;
            long hour;
            if(second>=1000*60L*60L*24L){
                day = second/(1000*60L*60L*24L);
                hour = second/(1000*60L*60L) - day*24L;
                result.append(day+"天");
            }else{
                hour = second/(1000*60L*60L);
                day = 0;
            }
            // The hour part is skipped when it is 0, so exactly one day gives "1天0分钟". A value
            // under one hour, such as 125,000 ms, takes the else branch and gives "2分钟".
            temp = second - hour*60L*60L*1000L - day*24L*60L*60L*1000L;
            if(hour>0){
                result.append(hour+"小时");
            }
            result.append(temp/(1000*60L)+"分钟");
        }else{
            result.append(second/(1000*60L)+"分钟");
        }
        return result;
    }
    /**
     * 把毫秒转化成小时
     * @param second
     * @return
     */
    public static String getDate(long second) {
        Date date=new Date(second);
        // Java division truncates toward zero, so a negative input gives a negative hour and
        // minute, which are made positive below. Seconds are dropped, so 3,659,000 ms gives
        // "01:00".
        long hour =  second / (1000*60L*60L);
        long temp = second - hour*60L*60L*1000L;//减去时
        long minute =  temp / (1000*60L);
        long second1 = temp-minute*60*1000L;
        long seconds = second1/1000;

        if (hour < 0) {
            hour = -1*hour;
        }

        if (minute < 0) {
            minute = -1*minute;
        }

        String hourString = "00";
        if (hour < 10 && hour > 0) {
            hourString = "0"+hour;
        } else if (hour >= 10){
            hourString = String.valueOf(hour);
        }

        String miniString = "00";
        if (minute < 10 && minute > 0 ) {
            miniString = "0"+minute;
        } else if (minute >= 10){
            miniString = String.valueOf(minute);
        }
        // Negative input keeps its sign: 3,600,000 ms gives "01:00" and -3,600,000 gives
        // "-01:00". Zero gives "00:00".
        if (second < 0) {
            return ("-"+hourString+":"+miniString);
        }
        return (hourString+":"+miniString);
    }
    /**
     * 把毫秒转化成X小时X分钟
     * @param second
     * @return
     */
    public static String getDateTime(long second){
        Date date=new Date(second);
        long hour =  second / (1000*60L*60L);
        long temp = second - hour*60L*60L*1000L;//减去时
        long minute =  temp / (1000*60L);
        long second1 = temp-minute*60*1000L;
        second = second1/1000;
        // A negative input keeps the minute's sign only when hour is 0. For -3,720,000 ms the hour
        // is -1 and the minute -2, so the next branch runs and gives "-1小时2分钟".
        if (hour == 0 ){
            return  ("00小时"+minute+"分钟");
        } else if (minute < 0){
            return (hour+"小时"+(-1*minute)+"分钟");
        }
        return (hour+"小时"+minute+"分钟");
    }
}
