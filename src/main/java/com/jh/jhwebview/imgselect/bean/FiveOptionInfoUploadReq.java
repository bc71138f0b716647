/*
 * Request body that uploads one record. It holds user and org ids, image paths, location text and
 * region codes, coordinates, a type code, session and app ids, and a list of element code-value
 * pairs. Client details are taken from AppSystem when the object is built.
 */
package com.jh.jhwebview.imgselect.bean;

import com.jh.common.app.application.AppSystem;

import java.io.Serializable;
import java.util.List;

public class FiveOptionInfoUploadReq implements Serializable {

    public String UserId;
    public String UserAccount;
    public String UserName;
    public String OrgId;
    public String FlOriginalImagePath; //原图路径 有值就是有
    public String FlLocationImagePath; //定位图片路径 有值就有
    public String FlThumbnaiPath;      //水印图片路径 有值就有
    public String FlFaceImagePath;     //人脸图片路径 有值就有
    public String FlLocation;          //地理位置
    public String FlProvinceCode;      //省份编码
    public String FlCityCode;          //城市编码
    public String FlDistrictCode;      //区编码
    /**
     * Primitives, so unset coordinates read as 0.0 rather than being absent.
     */
    public double FlLongitude;         //经度
    public double FlLatitude;          //纬度
    public int VideoLength;            //视频长度
    public int FlType;                 //是否工作投诉： 0工作投诉  1 为工作活动建议  3为工活动记录(视频是流程 1  图片是 3)
    public String BusinessId;          //会话id
    public int BackStatus;             //退件状态 0 否 1 是
    public String AppId;               //应用id
    public List<FLElementListBean> FLElementList;   //编码要素集合
    /**
     * Typed as FiveOptionElementsRequest.ClientInfo, not as the ClientInfo nested in this class,
     * though both fill the same four values the same way.
     */
    public FiveOptionElementsRequest.ClientInfo clientInfo = new FiveOptionElementsRequest.ClientInfo();

    public static class ClientInfo {
        public String device = "android";
        public String version = AppSystem.getInstance().getVersionName();
        public String versionNum = AppSystem.getInstance().getVersionCode();
        public String appid = AppSystem.getInstance().getAppId();
    }

    /**
     * One element entry, pairing a code with the value entered for it.
     */
    public static class FLElementListBean {
        public String ElementCode;
        public String ElementValue;
    }
}
