/*
 * Serializable bundle of settings handed to a photo and video capture flow. It holds the
 * short-video mode, whether to upload, recording time limits, on-screen tips, guide content,
 * location and region codes, and several report and attendance flags. It has only plain getters
 * and setters, so any check on these values happens in the code that reads them. Guide text and
 * images sit in the inner PhotoGuideObj, which is tied to an enclosing instance.
 */
package com.jh.monitorvideointerface.bean;

import java.io.Serializable;

/**
 * The MODE_ constants are the intended values of fiveMode, whose default of 0 matches
 * MODE_SHORT_NO_CONFIRM. No setter checks that a value falls within that range.
 */
public class FiveVideoStartParam implements Serializable{
    /**
     * 短视频但不进入确认页面
     */
    public final static int MODE_SHORT_NO_CONFIRM=0;
    /**
     * 短视频但只照相不能录像
     */
    public final static int MODE_SHORT_ONLYTAKEPHOTO=1;
    /**
     * 短视频但只能录像不能照相
     */
    public final static int MODE_SHORT_ONLYVIDEO = 2;
    /**
     * 短视频加长视频
     */
    public final static int MODE_NORMAL=3;
    /**
     * 长视频
     */
    public final static int MODE_LONG = 4;

    /**
     * 长视频+短视频
     */
    public final static int MODE_NORMAL_PHOTO_VIDEO = 5;

    /**
     * 是否上传图片或视频,默认为true
     */
    private boolean isUpload = true;

    /**
     * 是否需要短视频
     */
    private boolean isNeedFiveVideo =true;

    /**
     * 拍摄模式
     */
    private boolean isNormalVideo = false;

    /**
     * 长视频拍摄界面右下角标签
     */
    private String bottomRightTip;
    /**
     *录制短视频模式
     **/
    private int fiveMode=0;
    /**
     * 自定义视频
     */
    private String[] fiveParam;

    /**
     * 拍摄最短时间
     */
    private long recordMinTime;

    /**
     * 拍摄最长时间
     */
    private long recordMaxTime;

    /**
     * topCenterTip and camereGuide are free strings with no default, so they stay null unless set.
     */
    private String topCenterTip;

    /**
     * 长视频拍摄界面是否开启拍照摄像界面指示
     */
    private boolean photoGuide;

    private String camereGuide;

    private String address;

    /**
     * This is null unless setPhotoGuideObj is called, so readers must handle a missing guide.
     */
    private PhotoGuideObj photoGuideObj;

    /**
     * Longitude and Latitude default to 0.0, so an unset position reads the same as the point 0,0.
     */
    private double Longitude;

    private double Latitude;

    /**
     * The province, city and district codes are independent strings. Nothing here keeps them
     * consistent with each other or with the coordinates.
     */
    private String ProvinceCode;

    private String CityCode;

    private String DistrictCode;

    private String BusinessTypeId;

    /**
     * isAttence, isReportNeedCheckClear, isReport and hdModel all start false.
     */
    private boolean isAttence;

    private boolean isReportNeedCheckClear;

    private boolean isReport;

    private boolean hdModel;

    private String IconUrl;
    //平台控制,是否需要五类录视频
    private boolean isNewFiveSign=false;

    /**
     * Defaults to 0. What each number means is decided by whoever reads this param.
     */
    private int CameraTipType;
    //是否需要上传归患
    private boolean isReportGH=false;

    public int getCameraTipType() {
        return CameraTipType;
    }

    public void setCameraTipType(int cameraTipType) {
        CameraTipType = cameraTipType;
    }

    public boolean isReportGH() {
        return isReportGH;
    }

    public void setReportGH(boolean reportGH) {
        isReportGH = reportGH;
    }

    public boolean isNewFiveSign() {
        return isNewFiveSign;
    }

    public void setNewFiveSign(boolean newFiveSign) {
        isNewFiveSign = newFiveSign;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public boolean isAttence() {
        return isAttence;
    }

    public void setAttence(boolean attence) {
        isAttence = attence;
    }



    public boolean isHdModel() {
        return hdModel;
    }

    public void setHdModel(boolean hdModel) {
        this.hdModel = hdModel;
    }



    public boolean isReportNeedCheckClear() {
        return isReportNeedCheckClear;
    }

    public void setReportNeedCheckClear(boolean reportNeedCheckClear) {
        isReportNeedCheckClear = reportNeedCheckClear;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    /**
     * Returns the held guide object itself, not a copy.
     */
    public PhotoGuideObj getPhotoGuideObj() {
        return photoGuideObj;
    }

    public String getCamereGuide()
    {
        return camereGuide;
    }

    public void setCamereGuide(String camereGuide) {
        this.camereGuide = camereGuide;
    }

    public void setPhotoGuideObj(PhotoGuideObj photoGuideObj) {
        this.photoGuideObj = photoGuideObj;
    }


    /**
     * recordMinTime and recordMaxTime default to 0 and are never compared here, so a minimum above
     * the maximum is stored as given.
     */
    public long getRecordMaxTime() {
        return recordMaxTime;
    }

    public void setRecordMaxTime(long recordMaxTime) {
        this.recordMaxTime = recordMaxTime;
    }

    public long getRecordMinTime() {
        return recordMinTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRecordMinTime(long recordMinTime) {
        this.recordMinTime = recordMinTime;
    }

    public boolean isPhotoGuide() {
        return photoGuide;
    }

    public void setPhotoGuide(boolean photoGuide) {
        this.photoGuide = photoGuide;
    }

    public boolean isNeedFiveVideo() {
        return isNeedFiveVideo;
    }

    public void setNeedFiveVideo(boolean needFiveVideo) {
        isNeedFiveVideo = needFiveVideo;
    }

    public boolean isNormalVideo() {
        return isNormalVideo;
    }

    public void setNormalVideo(boolean normalVideo) {
        isNormalVideo = normalVideo;
    }

    public String getBottomRightTip() {
        return bottomRightTip;
    }

    public void setBottomRightTip(String bottomRightTip) {
        this.bottomRightTip = bottomRightTip;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public String[] getFiveParam() {
        return fiveParam;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setFiveParam(String[] fiveParam) {
        this.fiveParam = fiveParam;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public int getFiveMode() {
        return fiveMode;
    }

    public void setFiveMode(int fiveMode) {
        this.fiveMode = fiveMode;
    }

    public String getTopCenterTip() {
        return topCenterTip;
    }

    public void setTopCenterTip(String topCenterTip) {
        this.topCenterTip = topCenterTip;
    }


    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }



    public String getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        BusinessTypeId = businessTypeId;
    }

    /**
     * As a non-static inner class, an instance can only be created from an existing
     * FiveVideoStartParam and keeps a reference to it. Serializing it therefore also writes that
     * outer object.
     */
    public class ExplainPhoto implements Serializable {

        private String key;

        public void setKey(String key) {
            this.key = key;

        }

        public String getKey() {
            return key;
        }
    }


    /**
     * Holds guide content for the capture screen. As an inner class, it carries its enclosing
     * FiveVideoStartParam, which is serialized along with it.
     */
    public class PhotoGuideObj implements Serializable {

        private String title;

        private String explain;

        private String laws;

        private boolean isImage;

        /**
         * explainPhoto and maskPhoto are plain strings, not ExplainPhoto objects.
         */
        private String explainPhoto;

        private String maskPhoto;

        /**
         * voiceTips and isDisPopExplain start false, so voice tips and the explanation popup stay
         * off unless enabled.
         */
        private boolean voiceTips;

        private boolean isDisPopExplain;//展示说明弹层

        public boolean isDisPopExplain() {
            return isDisPopExplain;
        }

        public void setDisPopExplain(boolean disPopExplain) {
            isDisPopExplain = disPopExplain;
        }

        public boolean getIsImage() {
            return isImage;
        }

        public void setIsImage(boolean isImage) {
            this.isImage = isImage;
        }

        public void setTitle(String title) {
            this.title = title;

        }

        public String getTitle() {
            return title;
        }

        public void setExplain(String explain) {
            this.explain = explain;

        }

        public String getExplain() {
            return explain;
        }

        public void setLaws(String laws) {
            this.laws = laws;

        }

        public String getLaws() {
            return laws;
        }

        public String getExplainPhoto() {
            return explainPhoto;
        }

        public void setExplainPhoto(String explainPhoto) {
            this.explainPhoto = explainPhoto;
        }

        public String getMaskPhoto() {
            return maskPhoto;
        }

        public void setMaskPhoto(String maskPhoto) {
            this.maskPhoto = maskPhoto;
        }

        public void setVoiceTips(boolean status) {
            this.voiceTips = status;

        }

        public boolean getVoiceTips() {
            return voiceTips;
        }
    }


}
