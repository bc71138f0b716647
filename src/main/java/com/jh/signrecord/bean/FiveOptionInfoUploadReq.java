/*
 * Upload payload for one record: user and org identity, a type, coordinates and region codes, the
 * video length, several image paths, a back status and a list of element code/value pairs. Client
 * details are read from AppSystem at construction.
 */
package com.jh.signrecord.bean;

import com.jh.common.app.application.AppSystem;

import java.io.Serializable;
import java.util.List;

public class FiveOptionInfoUploadReq implements Serializable {
    public String AppId;
    public String BusinessId;
    public String UserId;
    public String OrgId;
    public String UserName;
    public String UserAccount;
    public int FlType;
    public double FlLatitude;
    public double FlLongitude;
    public String FlLocation;
    public String FlProvinceCode;
    public String FlCityCode;
    public String FlDistrictCode;
    public int VideoLength;
    public String FlThumbnaiPath;
    public String FlOriginalImagePath;
    public String FlFaceImagePath;
    public String FlLocationImagePath;
    public int BackStatus;
    /**
     * Each entry pairs an ElementCode with the value entered for it.
     */
    public List<FLElementListBean> FLElementList;
    /**
     * Typed as FiveOptionElementsRequest.ClientInfo rather than this file's nested ClientInfo; the
     * two classes hold the same four fields.
     */
    public FiveOptionElementsRequest.ClientInfo clientInfo = new FiveOptionElementsRequest.ClientInfo();

    public static class FLElementListBean {
        public String ElementCode;
        public String ElementValue;
    }
    //客户端信息
    public static class ClientInfo {
        public String device = "android";
        public String version = AppSystem.getInstance().getVersionName();
        public String versionNum = AppSystem.getInstance().getVersionCode();
        public String appid = AppSystem.getInstance().getAppId();
    }
}
