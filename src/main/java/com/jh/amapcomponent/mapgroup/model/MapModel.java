/*
 * Serializable holder for one map point, carrying location text, marker styling, store,
 * live-stream, work-order and scoring details. Each field has a plain getter and setter with no
 * validation or derived logic, so whatever a caller sets, null included, comes back unchanged.
 * Unset int fields read as 0, booleans as false, and String and Double fields as null, so readers
 * must handle these defaults. MapViewImpl.setMapData takes a list of these objects.
 */
package com.jh.amapcomponent.mapgroup.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping members changes that ID, and instances serialized before the change then fail to
 * deserialize.
 */
public class MapModel implements Serializable {
    private String CurrentHandler;

    /**
     * Duration and Finishtime are kept as text, and this class never checks their format.
     */
    private String Duration;
    private String Finishtime;
    /**
     * 巡店开始日期
     */
    private String SubTime;
    private String SubName; //当前处理人姓名

    public String getSubTime() {
        return SubTime;
    }

    public void setSubTime(String subTime) {
        SubTime = subTime;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getCurrentHandler() {
        return CurrentHandler;
    }

    public void setCurrentHandler(String currentHandler) {
        CurrentHandler = currentHandler;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getFinishtime() {
        return Finishtime;
    }

    public void setFinishtime(String finishtime) {
        Finishtime = finishtime;
    }

    /**
     * StatusDesc is free text kept apart from the numeric Status field below, and nothing here
     * keeps the two in step.
     */
    private String StatusDesc;

    public String getStatusDesc() {
        return StatusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        StatusDesc = statusDesc;
    }

    /**
     * Lasttaskstatus is numeric while Pointtype is text. An unset Lasttaskstatus reads as 0, which
     * cannot be told apart from a real status of 0.
     */
    private int Lasttaskstatus;
    private String Pointtype;

    public int getLasttaskstatus() {
        return Lasttaskstatus;
    }

    public void setLasttaskstatus(int lasttaskstatus) {
        Lasttaskstatus = lasttaskstatus;
    }

    public String getPointtype() {
        return Pointtype;
    }

    public void setPointtype(String pointtype) {
        Pointtype = pointtype;
    }

    //区域标记类型
    private int MarkType;
    /**
     * Returns the area mark type, which is 0 when never set because the field is a primitive int.
     */
    public int getMarkType() {
        return MarkType;
    }

    public void setMarkType(int markType) {
        MarkType = markType;
    }

    /**
     * MarkFillColor holds color text as given. Turning it into a color value, and handling null,
     * is left to whoever reads it.
     */
    private String MarkFillColor;

    public String getMarkFillColor() {
        return MarkFillColor;
    }

    public void setMarkFillColor(String markFillColor) {
        MarkFillColor = markFillColor;
    }

    /**
     * AnnotationCode and MarkPosition are raw strings, and MarkPosition is not split or parsed
     * here.
     */
    private String AnnotationCode;
    private String MarkPosition;

    public String getAnnotationCode() {
        return AnnotationCode;
    }

    public void setAnnotationCode(String annotationCode) {
        AnnotationCode = annotationCode;
    }

    public String getMarkPosition() {
        return MarkPosition;
    }

    public void setMarkPosition(String markPosition) {
        MarkPosition = markPosition;
    }

    /**
     * MarkColor is public, so callers may write it directly instead of through setMarkColor. Both
     * routes change the same value.
     */
    public String MarkColor;
    public String getMarkColor() {
        return MarkColor;
    }

    public void setMarkColor(String markColor) {
        MarkColor = markColor;
    }

    /**
     * Communititycode is also public and can be assigned directly, bypassing its setter.
     */
    public String Communititycode;

    public String getCommunititycode() {
        return Communititycode;
    }

    public void setCommunititycode(String communititycode) {
        Communititycode = communititycode;
    }

    /**
     * 具体任务的开始日期，工单用
     */
    private String Currbegintime;
    /**
     * Currbegintime and Currendtime are stored as independent strings, so nothing checks that the
     * end comes after the start.
     */
    public String getCurrbegintime() {
        return Currbegintime;
    }

    public void setCurrbegintime(String currbegintime) {
        Currbegintime = currbegintime;
    }

    /**
     * 具体任务的结束日期，工单用
     */
    private String Currendtime;
    public String getCurrendtime() {
        return Currendtime;
    }

    public void setCurrendtime(String currendtime) {
        Currendtime = currendtime;
    }

    /**
     * 具体任务当前状态，工单用
     */
    private int Currtaskstatus;

    /**
     * Returns the work-order task status as an int, which is 0 until set.
     */
    public int getCurrtaskstatus() {
        return Currtaskstatus;
    }

    public void setCurrtaskstatus(int currtaskstatus) {
        Currtaskstatus = currtaskstatus;
    }

    /**
     * 是否有AI明厨亮灶
     */
    private boolean IsAIViolation;

    /**
     * The accessor names drop the Is prefix of IsAIViolation. The flag stays false until
     * setAIViolation(true) is called.
     */
    public boolean getAIViolation() {
        return IsAIViolation;
    }

    public void setAIViolation(boolean AIViolation) {
        IsAIViolation = AIViolation;
    }

    /**
     * 实时视频通知URL地址
     */
    private String AIViolationUrl;
    /**
     * AIViolationUrl is stored independently of IsAIViolation. It may be set while the flag is
     * false, or be null while the flag is true.
     */
    public String getAIViolationUrl() {
        return AIViolationUrl;
    }

    public void setAIViolationUrl(String AIViolationUrl) {
        this.AIViolationUrl = AIViolationUrl;
    }

    private int mapDataType; //地图标点数据类型

    public int getMapDataType() {
        return mapDataType;
    }

    public void setMapDataType(int mapDataType) {
        this.mapDataType = mapDataType;
    }

    private String markId; //标签id

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    // 景区推荐综合分数
    private Double RecommendScore;

    /**
     * Returns a boxed Double that is null until set. Unboxing it, for example by assigning it to a
     * double, then throws NullPointerException.
     */
    public Double getRecommendScore() {
        return RecommendScore;
    }

    public void setRecommendScore(Double recommendScore) {
        RecommendScore = recommendScore;
    }

    // 用来标记用户能推荐能应用哪个app指定模块，设备也要
    private String ApplicationId; //应用id

    /**
     * ApplicationId is separate from AppId further down, and the two are stored and returned
     * independently.
     */
    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    //  景区预警综合分数
    private Double WarningScore;

    /**
     * Follows the same null rule as RecommendScore: unboxing an unset WarningScore throws
     * NullPointerException.
     */
    public Double getWarningScore() {
        return WarningScore;
    }

    public void setWarningScore(Double warningScore) {
        WarningScore = warningScore;
    }

    private String OpenUrl;

    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
    }

    private String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * The getter comes before its field. An unset SelectType reads 0, which is none of the three
     * values listed at the field, so a fresh instance matches none of those states.
     */
    public int getSelectType() {
        return SelectType;
    }

    public void setSelectType(int selectType) {
        SelectType = selectType;
    }

    private int SelectType; //1 选中 2 .灰色 3 不选中

    /**
     * IsOldBrand is text, not a boolean, and an unset value is null. "1".equals(getIsOldBrand())
     * handles both the marker value and null.
     */
    public String getIsOldBrand() {
        return IsOldBrand;
    }


    /**
     * isAnimaIcon and setAnimaIcon form a boolean property named animaIcon under JavaBeans naming.
     * The flag defaults to false.
     */
    public boolean isAnimaIcon() {
        return isAnimaIcon;
    }

    public void setAnimaIcon(boolean animaIcon) {
        isAnimaIcon = animaIcon;
    }


    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    private boolean isAnimaIcon;
    private String StoreSecTypeId;
    private String IsOldBrand;  //是否老字号,1  表示老字号

    public void setIsOldBrand(String isOldBrand) {
        IsOldBrand = isOldBrand;
    }

    /**
     * 是否可以领取优惠券,0  不支持   1  支持
     */
    private String IsCanUseCoupon;
    /**
     * 能否带走
     */
    private String IsCanUseConsumerCoupon;
    /**
     * 是否支持团购,1   支持
     */
    private String IsGroupMeals;

    /**
     * The coupon, consumer-coupon and group-meal flags are kept as strings and never converted to
     * boolean here. Tests compare text and must treat null as unset.
     */
    public String getIsCanUseCoupon() {
        return IsCanUseCoupon;
    }

    public void setIsCanUseCoupon(String isCanUseCoupon) {
        IsCanUseCoupon = isCanUseCoupon;
    }

    public String getIsCanUseConsumerCoupon() {
        return IsCanUseConsumerCoupon;
    }

    public void setIsCanUseConsumerCoupon(String isCanUseConsumerCoupon) {
        IsCanUseConsumerCoupon = isCanUseConsumerCoupon;
    }

    public String getIsGroupMeals() {
        return IsGroupMeals;
    }

    public void setIsGroupMeals(String isGroupMeals) {
        IsGroupMeals = isGroupMeals;
    }

    /**
     * AnnotationId is stored apart from AnnotationCode, and nothing links the two.
     */
    private String AnnotationId;

    public String getAnnotationId() {
        return AnnotationId;
    }

    public void setAnnotationId(String annotationId) {
        AnnotationId = annotationId;
    }

    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getEmImage() {
        return EmImage;
    }

    public void setEmImage(String emImage) {
        EmImage = emImage;
    }

    public String getEmName() {
        return EmName;
    }

    public void setEmName(String emName) {
        EmName = emName;
    }

    /**
     * Distance is held as a String, so sorting or comparing by distance needs a numeric parse
     * first. This class does none.
     */
    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getEmArea() {
        return EmArea;
    }

    public void setEmArea(String emArea) {
        EmArea = emArea;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getEmType() {
        return EmType;
    }

    public void setEmType(String emType) {
        EmType = emType;
    }

    public String getRestaurantType() {
        return RestaurantType;
    }

    public void setRestaurantType(String restaurantType) {
        RestaurantType = restaurantType;
    }

    /**
     * The Em fields, Level and RestaurantType are plain strings with no validation, and any of
     * them may be null.
     */
    private String EmImage;
    private String EmName;
    private String Distance;
    private String EmArea;
    private String Level;
    private String EmType;
    private String RestaurantType;

    public String getLiveId() {
        return LiveId;
    }

    public void setLiveId(String liveId) {
        LiveId = liveId;
    }

    private String LiveId;

    public int getWatchNum() {
        return WatchNum;
    }

    public void setWatchNum(int watchNum) {
        WatchNum = watchNum;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        PraiseNum = praiseNum;
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    public int getIsHasEquipment() {
        return IsHasEquipment;
    }

    public void setIsHasEquipment(int isHasEquipment) {
        IsHasEquipment = isHasEquipment;
    }

    /**
     * WatchNum and PraiseNum are ints, so counts above Integer.MAX_VALUE cannot be stored. Both
     * read 0 when unset.
     */
    private int WatchNum;
    private int PraiseNum;
    private int IsHasEquipment; //直播设备总数大于0，则有在线设备

    private int LiveType; //1 款测试地图直播

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    private String reportDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * iconType defaults to 0, which is not the value 1 named in its comment.
     */
    private int iconType; //1 需求任务地图

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    /**
     * The accessors for flagId are spelled getflagId and setflagId with a lowercase f, and calls
     * must use that exact spelling.
     */
    private String flagId;

    public String getflagId() {
        return flagId;
    }

    public void setflagId(String flagId) {
        this.flagId = flagId;
    }

    private String title;
    private String des;

    /**
     * isTop and setTop expose a boolean property named top, which is false until set.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    private boolean isTop; //是否在最上层

    /**
     * The getter comes before its field. Latitude and longitude are kept as text, so building a
     * numeric coordinate such as a LatLng needs parsing, and null or non-numeric text fails at
     * that step.
     */
    public String getOrdinateLat() {
        return ordinateLat;
    }

    private String ordinateLat;

    public void setOrdinateLat(String ordinateLat) {
        this.ordinateLat = ordinateLat;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public void setOrdinateLon(String ordinateLon) {
        this.ordinateLon = ordinateLon;
    }

    /**
     * floatingLevel is an int that defaults to 0, and this class does not use it to order
     * anything.
     */
    public int getFloatingLevel() {
        return floatingLevel;
    }

    public void setFloatingLevel(int floatingLevel) {
        this.floatingLevel = floatingLevel;
    }

    private String ordinateLon;
    private int floatingLevel;

    private int IsRecommend;
    private int Status;

    /**
     * isRecommend returns the raw int IsRecommend, not a boolean, so the caller decides what each
     * code means.
     */
    public int isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(int recommend) {
        IsRecommend = recommend;
    }

    /**
     * Status is numeric and separate from both StatusDesc and Currtaskstatus. It is 0 until set.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
