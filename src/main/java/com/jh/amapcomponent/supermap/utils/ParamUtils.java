/*
 * Holds the map type codes and supplies request parameters: the current user, app and organisation
 * ids, a fixed client type, and the current year and month from the device clock. Each date helper
 * reads a fresh Calendar in the default time zone, so two calls made across a month boundary can
 * disagree.
 */
package com.jh.amapcomponent.supermap.utils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.utils.AppCommonParamUtils;

import java.util.Calendar;

/**
 * 参数帮助类
 */
public class ParamUtils {

    /**
     * 地图立巡查整改
     */
    public static final int MAP_TYPE_XUNCHA = 0;
    /**
     * 地图字查
     */
    public static final int MAP_TYPE_ZICHA = 1;
    /**
     * 地图事件
     */
    public static final int MAP_TYPE_SHIJIAN = 4;
    /**
     * 地图门店
     */
    public static final int MAP_TYPE_MENDIAN = 5;
    /**
     * 地图门店(增加多种门店查询)
     */
    public static final int MAP_TYPE_MENDIAN_NEW = 6;

    /**
     * 公众皮电梯
     */
    public static final int MAP_TYPE_GONGZHPNGDIANTI = 30;
    /**
     * 处室公众皮电梯企业
     */
    public static final int MAP_TYPE_DROPSTORE_COMMON = 20;
    /**
     * 区域公众皮电梯企业
     */
    public static final int MAP_TYPE_DROPSTORE_MANAGER = 21;
    /**
     * 区域公众皮电梯--电梯分布
     */
    public static final int MAP_TYPE_ELEVATOR_MANAGER = 33;

    /**
     * 区域公众皮电梯--电梯分布--客户主体检查 --直营老板
     */
    public static final int MAP_TYPE_ELEVATOR_DIRECTBOSS = 73;


    /**
     * 地图主体
     */
    public static final int MAP_TYPE_ZHUTI = 15;

    /**
     * More-list type codes, separate from the MAP_TYPE values above; 10, 11 and 60 do not collide
     * with any of them.
     */
    public static final int MAP_MORE_TYPE_MENDIAN = 10;
    public static final int MAP_MORE_TYPE_MENDIAN_NEW = 11;
    public static final int MAP_MORE_TYPE_CHUSHI = 60;
    public static final String SEARCH_KEYWORD = "xx**XX";

    public static String getUserId() {
        String userId = ContextDTO.getCurrentUserId();
        return userId;
    }

    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static String getOrgId() {
        return AppCommonParamUtils.getOrgId();
    }

    public static String getClientType() {
        // The same string "1" for every request.
        return "1";
    }

    public static String getYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + "";
    }

    public static String getMonth() {
        // Calendar.MONTH counts from 0, hence the +1: January gives "1" and December "12", with no
        // zero padding.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
    }

    public static String getNowMonth() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 获取年
        int month = calendar.get(Calendar.MONTH) + 1; // 获取月份
        // The month is not padded, so March gives the year followed by "-3", not "-03".
        return year + "-" + month;
    }

    /**
     * 获取当前年份
     *
     * @return
     */

    public static int getNowYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR); // 获取年
        return year;
    }

    /**
     * Returns 1 to 12, the same value as getMonth but as an int.
     */
    public static int getNowIntMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1; // 获取月份
        return month;
    }
}
