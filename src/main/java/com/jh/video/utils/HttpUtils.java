/*
 * Builds full endpoint URLs for uploads and event queries from configured base addresses. The
 * upload URL is rooted at a domain taken from the C+ client cache when that component is present,
 * otherwise from appId.xml. The other endpoints append a path to a named address from
 * AddressConfig.
 */
package com.jh.video.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jhcplus.logincomponentinterface.constants.CPlusConstants;
import com.jhcplus.logincomponentinterface.interfaces.IPublicClientCache;

public class HttpUtils {

    /**
     * Returns the domain, or an empty string, never null. With C+ present it asks
     * IPublicClientCache and falls back to the c+ipaddress asset value when that is empty; if no
     * cache implementation is found, the result stays empty.
     */
    private static String getDomain() {
        String domain = "";
        if (Components.hasCPlus()) {
            IPublicClientCache iPublicClientCache = (IPublicClientCache) ImplerControl.getInstance().getImpl(CPlusConstants.CPLUS_COMPONENT_NAME, "IPublicClientCache", null);

            if (iPublicClientCache != null) {
                domain = iPublicClientCache.getDomain();
                if(TextUtils.isEmpty(domain)){
                    domain =  AppSystem.getInstance().readXMLFromAssets("appId.xml", "c+ipaddress");
                }
            }

        } else {
            domain = AppSystem.getInstance().readXMLFromAssets("appId.xml", "DomainNameWithCookie");
        }
        if (!TextUtils.isEmpty(domain)) {
            return domain;

        }
        return "";
    }

    public static String getUploadUrl() {
        return getDomain() + "JHSoft.WCF/Attachment/UploadFile";
    }
    public static String getEventByAppClassId() {
        return AddressConfig.getInstance().getAddress("stbxAddress") + "/api/OperReportApi/GetEventByAppClassId";
    }
    public static String getClassifiEvent() {
        return AddressConfig.getInstance().getAddress("stbxAddress") + "/api/OperReportApi/GetClassifiEvent";
    }
    public static String GetClassifiEventByArea() {
        return AddressConfig.getInstance().getAddress("stbxAddress") + "/api/OperReportApi/GetClassifiEventByArea";
    }
    /**
     * Unlike the stbxAddress paths, these paths have no leading slash, so the configured address
     * must supply the separator.
     */
    public static String upLoadElementsInfo() {
        return AddressConfig.getInstance().getAddress("FiveInfoAddress") + "api/FLApp/Add";
    }

    public static String saveDkMessage() {
        return AddressConfig.getInstance().getAddress("FiveBalckBoxAddress") + "noa/api/workFootMark/saveDkMessage";
    }
}
