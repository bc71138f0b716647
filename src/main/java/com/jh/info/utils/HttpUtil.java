/*
 * Builds request URLs for location, element, attendance and face-check services by joining a base
 * address from AddressConfig with fixed paths. The two base hosts are read once, when the class
 * loads, and the constants and most methods reuse those values. identityUrl alone looks up its
 * address again on every call.
 */
package com.jh.info.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUtil {

    /**
     * If the lookup returns null, string concatenation yields URLs that begin with the text
     * "null".
     */
    private static String GET_BASE_HOST = AddressConfig.getInstance().getAddress("FiveInfoAddress");
    private static String GET_CAMERA_SIGN_HOST = AddressConfig.getInstance().getAddress("FiveBalckBoxAddress");

    /**
     * These constants are built once from the cached host; the methods below rebuild their string
     * on each call from the same cached value.
     */
    public static final String ADD_FIVE_INFO = GET_BASE_HOST + "api/FiveLocation/Add";
    public static final String QUERY_ALL_FIVE_INFO = GET_BASE_HOST + "api/FiveLocation/Get";
    public static final String QUERY_FIVE_INFO = GET_BASE_HOST + "api/FiveLocation/GetLocation";
    public static final String QUERY_ORIGINAL_FIVE_INFO = GET_BASE_HOST + "api/FiveLocation/GetOrigina";
    public static final String QUERY_FIVE_INFO_PAGER = GET_BASE_HOST + "api/FiveLocation/GetPager";
    public static final String ADD_FIVE_INFO_V2 = GET_BASE_HOST + "api/FiveLocation/V2/Add";
    public static final String QUERY_FIVE_INFO_V2 = GET_BASE_HOST + "api/FiveLocation/V2/Get";
    public static final String QUERY_FIVE_INFO_PAGER_V2 = GET_BASE_HOST + "api/FiveLocation/V2/GetPager";
    public static final String CAMERA_SIGN_PAIPAI = GET_CAMERA_SIGN_HOST + "noa/api/workFootMark/paipai";

    public static String getBusinessElement() {
        return GET_BASE_HOST + "api/FLElement/GetBusinessElement";
    }

    public static String GetFormByElementForApp() {
        return GET_BASE_HOST + "api/FLElement/GetFormByElementForApp";
    }

    /****************获取上下班人员列表接口**************/
    public static String getIsInAttendanceRange() {
        // Despite its name, this returns the personnel-list path on the second host.
        return GET_CAMERA_SIGN_HOST + "noa/api/workFootMark/getPersonnelList";
    }

    /**********黑匣子上传元素信息接口*********/
    public static String upLoadElementsInfo() {
        return GET_BASE_HOST + "api/FLApp/Add";
    }

    /*************人脸信息是否存在查询接口************/
    public static String identityUrl() {
        // Reads the face-check address from AddressConfig on each call instead of caching it.
        return AddressConfig.getInstance().getAddress("FaceCheckAddress") + "Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetFaceInfoExist";
    }
}
