package com.jh.precisecontrolcom.patrol.utils;

import com.jh.precisecontrolcom.common.contants.HttpUrls;

/**
 * The addresses of the patrol requests: inspection details, task calendars, store lists and the
 * AI settings, each under the configured patrol base address.
 */
public class HttpUtils {

    /**
     * Each call reads the base address again, so a changed base address applies to the next
     * request. The base address must end with a slash, because these paths start without one.
     */
    public static String GetComInspectDetailInfo() {
        return HttpUrls.getBaseAddress() + "api/ComInspect/GetComInspectDetailInfo";
    }

    public static String requestComInspectOptionDetailInfo() {
        return HttpUrls.getBaseAddress() + "api/ComInspect/GetComInspectOptionDetailInfo";
    }

    public static String requestInspectOptionEditResult() {
        return HttpUrls.getBaseAddress() + "api/ComInspect/InspectOptionEditResult";
    }

    public static String InspectNotice() {
        return HttpUrls.getBaseAddress() + "api/ComInspect/InspectNotice";
    }

    public static String requestCalendarTaskByDateAndStoreId() {
        return HttpUrls.getBaseAddress() + "api/PatrolSubTask/GetCalendarTaskByDateAndStoreId";
    }

    public static String requestCalendarSubTaskByDateAndStoreId() {
        return HttpUrls.getBaseAddress() + "api/PatrolSubTask/GetCalendarSubTaskByDateAndStoreId";
    }

    public static String requestTaskNameList() {
        return HttpUrls.getBaseAddress() + "api/PatrolSubTask/GetTaskNameList";
    }

    public static String GetMapStoreBase() {
        return HttpUrls.getBaseAddress() + "api/Map/GetMapStoreBase";
    }

    public static String getStoreBasic() {
        return HttpUrls.getBaseAddress() + "api/Map/GetStoreBasic";
    }

    public static String getStoreList() {
        return HttpUrls.getBaseAddress() + "api/Store/GetStoreList";
    }

    public static String getSpSata() {
        return HttpUrls.getBaseAddress() + "api/Store/GetSpSata";
    }

    /**
     * The only address here that uses the store base address instead of the patrol base address.
     */
    public static String getLiveStoreDetailUrl() {
        return HttpUrls.getStoreBaseAddress() + "api/LiveStore/GetLiveStoreNewDetail";
    }

    public static String getCommunityByAppId() {
        return HttpUrls.getBaseAddress() + "api/UserManage/GetCommunityByAppId";
    }

    public static String getAiAppSetting() {
        return HttpUrls.getBaseAddress() + "api/AiExamine/GetAiAppSetting";
    }
}
