/*
 * Holds a map response as plain data: a success flag, a title, and a ContentBean. The ContentBean
 * carries a map id, an area record, a store filter and a list of annotation groups, and each group
 * holds annotation points and per-type counts. No method computes anything. Each getter returns
 * its field as stored, so lists handed out are the same lists held inside the bean. Apart from one
 * setter that ignores its argument, each setter replaces its field. Unset object fields read as
 * null, unset numeric fields as 0, and unset booleans as false.
 */
package com.jh.liveinterface.dto;

import java.util.List;

public class ChangeMapCommonData {

    /**
     * Top-level payload, null until setContent is called. A chained read such as
     * getContent().getMapId() needs a null check first.
     */
    private ContentBean Content;
    private String detailTitle;
    /**
     * Success flag, read through isIsSuccess and written through setIsSuccess. It defaults to
     * false when never set.
     */
    private boolean IsSuccess;
    /**
     * Read through isZhongheti and written through setZhongheti, whose parameter drops the "is"
     * prefix. It defaults to false.
     */
    private boolean isZhongheti;

    public boolean isZhongheti() {
        return isZhongheti;
    }

    public void setZhongheti(boolean zhongheti) {
        isZhongheti = zhongheti;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Groups the map body: the MapId string, the DemoAreaInfo record, the StoreFilter and the list
     * of annotation groups. Any of the four may be null when never set.
     */
    public static class ContentBean {

        private DemoAreaInfoBean DemoAreaInfo;
        /**
         * Typed as NearFilterData, held and returned exactly as given, with no processing in this
         * class.
         */
        private NearFilterData StoreFilter;
        private String MapId;
        /**
         * Each element is one group of annotations with its own counters. getMapAnnotationInfoList
         * returns this same list, so adding to or removing from the returned list changes the
         * bean.
         */
        private List<MapAnnotationInfoListBean> MapAnnotationInfoList;

        public DemoAreaInfoBean getDemoAreaInfo() {
            return DemoAreaInfo;
        }

        public NearFilterData getStoreFilter() {
            return StoreFilter;
        }

        public void setStoreFilter(NearFilterData storeFilter) {
            StoreFilter = storeFilter;
        }

        public void setDemoAreaInfo(DemoAreaInfoBean DemoAreaInfo) {
            this.DemoAreaInfo = DemoAreaInfo;
        }

        public String getMapId() {
            return MapId;
        }

        public void setMapId(String mapId) {
            MapId = mapId;
        }

        public List<MapAnnotationInfoListBean> getMapAnnotationInfoList() {
            return MapAnnotationInfoList;
        }

        public void setMapAnnotationInfoList(List<MapAnnotationInfoListBean> MapAnnotationInfoList) {
            this.MapAnnotationInfoList = MapAnnotationInfoList;
        }
    }

    /**
     * Describes one area record. It holds an id, its own and parent area codes, names, a bus-time
     * string, an address, a remark, a DrawPoints string, a numeric distance, and image and video
     * links stored as key/value pairs.
     */
    public static class DemoAreaInfoBean {

        private String Id;
        private String AreaCode;
        private String DemoName;
        private String BusTime;
        private String Address;
        private String AreaName;
        /**
         * DrawPoints is kept as one raw string. Nothing in this class splits, parses or checks it.
         */
        private String DrawPoints;
        private String Remark;
        private String ParentAreaCode;
        /**
         * A primitive double, so an absent value reads as 0.0 rather than null.
         * MapAnnotationListBean keeps its own Distance as a String instead, so the two cannot be
         * compared without converting.
         */
        private double Distance;
        /**
         * ImgUrl and VideoUrl both hold UrlBean key/value pairs. Either list may be null, and
         * their getters return the stored lists themselves.
         */
        private List<UrlBean> ImgUrl;
        private List<UrlBean> VideoUrl;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(String AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getDemoName() {
            return DemoName;
        }

        public void setDemoName(String DemoName) {
            this.DemoName = DemoName;
        }

        public String getBusTime() {
            return BusTime;
        }

        public void setBusTime(String BusTime) {
            this.BusTime = BusTime;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public String getDrawPoints() {
            return DrawPoints;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public List<UrlBean> getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(List<UrlBean> ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public List<UrlBean> getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(List<UrlBean> VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public void setDrawPoints(String DrawPoints) {
            this.DrawPoints = DrawPoints;
        }

        public String getParentAreaCode() {
            return ParentAreaCode;
        }

        public void setParentAreaCode(String ParentAreaCode) {
            this.ParentAreaCode = ParentAreaCode;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }
    }

    /**
     * A single Key/Value pair of strings, used by the image and video lists of DemoAreaInfoBean.
     * Neither field is checked, trimmed or required.
     */
    public static class UrlBean {

        private String Key;
        private String Value;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }
    }

    /**
     * One group of annotations. It holds the points in MapAnnotationList, the named counts in
     * MapBodyStatis, three int counters and a MapDataType code.
     */
    public static class MapAnnotationInfoListBean {

        /**
         * Count, DeviceCount and TotalCount are independent ints, each 0 when unset. Nothing here
         * keeps them in step with the size of MapAnnotationList or with each other.
         */
        private int Count;
        /**
         * MapDataType is a bare int code. This class attaches no meaning to its values and never
         * checks its range.
         */
        private int MapDataType;
        private int DeviceCount;
        private int TotalCount;
        private List<MapAnnotationListBean> MapAnnotationList;
        private List<MapBodyStatisBean> MapBodyStatis;


        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        public int getDeviceCount() {
            return DeviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            DeviceCount = deviceCount;
        }

        public int getMapDataType() {
            return MapDataType;
        }

        /**
         * Returns the group's stored list of MapBodyStatisBean entries itself, or null when it was
         * never set.
         */
        public List<MapBodyStatisBean> getMapBodyStatis() {
            return MapBodyStatis;
        }

        public void setMapBodyStatis(List<MapBodyStatisBean> mapBodyStatis) {
            MapBodyStatis = mapBodyStatis;
        }

        public void setMapDataType(int MapDataType) {
            this.MapDataType = MapDataType;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public List<MapAnnotationListBean> getMapAnnotationList() {
            return MapAnnotationList;
        }

        public void setMapAnnotationList(List<MapAnnotationListBean> MapAnnotationList) {
            this.MapAnnotationList = MapAnnotationList;
        }
    }

    /**
     * One map point, stored flat with an accessor pair for most fields. It carries coordinates,
     * icons, display flags, a status, live-stream fields, store attributes, task timing strings
     * and scores.
     */
    public static class MapAnnotationListBean {

        private String AnnotationId;
        /**
         * Longitude and Latitude are primitive doubles. A point never given coordinates therefore
         * sits at 0.0, 0.0 rather than reading as missing.
         */
        private double Longitude;
        private double Latitude;
        private String TimeInfo;
        private String NumberInfo;
        /**
         * Status is an int code and StatusDesc is its text. The two are set separately, and
         * nothing here keeps them in agreement.
         */
        private int Status;
        private String StatusDesc;
        private String EntityTypeCode;
        private String AppId;
        private String BigIcon;
        private String SmallIcon;
        private String SelectIcon;
        /**
         * Proportion, OperateType, JumpPageType, SelectType and PopType are plain int codes that
         * default to 0. No accessor here validates their range.
         */
        private int Proportion;
        private int OperateType;
        private String StoreSecTypeId;
        private int JumpPageType;
        /**
         * IsRecommend is an int rather than a boolean, unlike IsShowLogo and IsLoadEffect below.
         * Its getter returns the raw number.
         */
        private int IsRecommend;
        /**
         * Read through isShowLogo and written through setShowLogo. Like IsLoadEffect, it defaults
         * to false when never set.
         */
        private boolean IsShowLogo;
        private String LogoBackImage;
        private boolean IsLoadEffect;
        private int SelectType;
        private int PopType;
        private String OpenUrl;
        private String RestaurantType;

        /**
         * LiveType and IsHasEquipment are int codes, and LiveId is a string id. The int LiveType
         * here is a different type from the LiveEnum.LiveType taken by the view's setLiveKeys.
         */
        private int LiveType;
        private int IsHasEquipment;
        private String LiveId;

        private String EmName;
        private String EmImage;
        /**
         * Public, so other code can assign MarkColor directly and skip setMarkColor. Both routes
         * write the same field.
         */
        public String MarkColor;

        /**
         * IsOldBrand, IsCanUseCoupon, IsCanUseConsumerCoupon and IsGroupMeals are strings rather
         * than booleans. Their getters return the raw text with no conversion.
         */
        private String IsOldBrand;
        private String IsCanUseCoupon;
        private String IsCanUseConsumerCoupon;
        private String IsGroupMeals;
        private String Remark;
        private String Address;

        private String CurrentHandler;
        private String Level;
        private String EmArea;
        /**
         * Held as a String here, whereas DemoAreaInfoBean holds its Distance as a double.
         */
        private String Distance;
        private String EmType;
        private String FormId;
        private String MarkId;
        private String SubName;
        private int WatchNum;
        private int PraiseNum;

        /**
         * Duration, Finishtime, Currbegintime, Currendtime and SubTime are kept as strings.
         * Nothing here parses them into times or checks that a begin time comes before an end
         * time.
         */
        private String Duration;
        private String Finishtime;
        /**
         * Lasttaskstatus and Currtaskstatus are int codes that read 0 when unset. They are
         * independent of the Status field above.
         */
        private int Lasttaskstatus;

        /**
         * Public like MarkColor, so direct writes and setCommunititycode change the same field.
         * The spelling is used as it stands by both accessors.
         */
        public String Communititycode;
        private String Currbegintime;
        private String Currendtime;
        private int Currtaskstatus;
        private int MarkType;
        private String SubTime;
        private String MarkFillColor;
        private String AnnotationCode;

        private String MarkPosition;


        private String Pointtype;


        /**
         * RecommendScore and WarningScore are boxed Double, so they stay null when absent.
         * Assigning a null result from their getters to a primitive double throws
         * NullPointerException.
         */
        private Double RecommendScore;
        private String ApplicationId;
        private Double WarningScore;
        private String CyMobileUrl;
        //AI视频违章相关
        private boolean IsAIViolation;
        /**
         * Goes with the IsAIViolation flag above. No accessor checks one against the other, so a
         * URL may be set while the flag is false.
         */
        private String AIViolationUrl;

        public int getJumpPageType() {
            return JumpPageType;
        }

        public void setJumpPageType(int jumpPageType) {
            JumpPageType = jumpPageType;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            IsRecommend = isRecommend;
        }

        public String getMarkId() {
            return MarkId;
        }

        public void setMarkId(String markId) {
            MarkId = markId;
        }

        public String getFormId() {
            return FormId;
        }

        public void setFormId(String formId) {
            FormId = formId;
        }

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

        public String getStatusDesc() {
            return StatusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            StatusDesc = statusDesc;
        }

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

        public int getMarkType() {
            return MarkType;
        }

        public void setMarkType(int markType) {
            MarkType = markType;
        }

        public String getMarkFillColor() {
            return MarkFillColor;
        }

        public void setMarkFillColor(String markFillColor) {
            MarkFillColor = markFillColor;
        }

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

        public String getMarkColor() {
            return MarkColor;
        }

        public void setMarkColor(String markColor) {
            MarkColor = markColor;
        }

        public String getCommunititycode() {
            return Communititycode;
        }

        public void setCommunititycode(String communititycode) {
            Communititycode = communititycode;
        }

        public String getCurrbegintime() {
            return Currbegintime;
        }

        public void setCurrbegintime(String currbegintime) {
            Currbegintime = currbegintime;
        }

        public String getCurrendtime() {
            return Currendtime;
        }

        public void setCurrendtime(String currendtime) {
            Currendtime = currendtime;
        }

        public int getCurrtaskstatus() {
            return Currtaskstatus;
        }

        public void setCurrtaskstatus(int currtaskstatus) {
            Currtaskstatus = currtaskstatus;
        }

        /**
         * Returns the primitive flag, which is false when never set.
         */
        public boolean getAIViolation() {
            return IsAIViolation;
        }

        /**
         * Takes a boxed Boolean and unboxes it into the primitive field. Passing null therefore
         * throws NullPointerException, so callers must pass true or false.
         */
        public void setAIViolation(Boolean aIViolation) {
            IsAIViolation = aIViolation;
        }

        public String getAIViolationUrl() {
            return AIViolationUrl;
        }

        public void setAIViolationUrl(String aIViolationUrl) {
            AIViolationUrl = aIViolationUrl;
        }

        public Double getRecommendScore() {
            return RecommendScore;
        }

        public void setRecommendScore(Double recommendScore) {
            RecommendScore = recommendScore;
        }

        public String getApplicationId() {
            return ApplicationId;
        }

        public void setApplicationId(String applicationId) {
            ApplicationId = applicationId;
        }

        public Double getWarningScore() {
            return WarningScore;
        }

        public void setWarningScore(Double warningScore) {
            WarningScore = warningScore;
        }

        public String getCyMobileUrl() {
            return CyMobileUrl;
        }

        public void setCyMobileUrl(String cyMobileUrl) {
            CyMobileUrl = cyMobileUrl;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getPopType() {
            return PopType;
        }

        /**
         * Reads the field IsLoadEffect. The matching writer is setLoadEffect, and the value
         * defaults to false.
         */
        public boolean isLoadEffect() {

            return IsLoadEffect;
        }

        public void setLoadEffect(boolean loadEffect) {
            IsLoadEffect = loadEffect;
        }

        public int getSelectType() {
            return SelectType;
        }

        public void setSelectType(int selectType) {
            SelectType = selectType;
        }


        public void setPopType(int popType) {
            PopType = popType;
        }

        public String getIsOldBrand() {
            return IsOldBrand;
        }

        public void setIsOldBrand(String isOldBrand) {
            IsOldBrand = isOldBrand;
        }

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

        public String getLiveId() {
            return LiveId;
        }

        public void setLiveId(String liveId) {
            LiveId = liveId;
        }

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

        public String getOpenUrl() {
            return OpenUrl;
        }

        public void setOpenUrl(String openUrl) {
            OpenUrl = openUrl;
        }

        /**
         * Declared here among the methods rather than with the other fields. As a primitive it
         * defaults to false, and it is read through isRiskLogo.
         */
        private boolean IsRiskLogo;

        public boolean isRiskLogo() {
            return IsRiskLogo;
        }

        public void setRiskLogo(boolean riskLogo) {
            IsRiskLogo = riskLogo;
        }

        //传入的值被忽略
        public void setEntityTypeCode(String entityTypeCode) {
        }

        public String getEntityTypeCode() {
            return EntityTypeCode;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getAnnotationId() {
            return AnnotationId;
        }

        public void setAnnotationId(String annotationId) {
            AnnotationId = annotationId;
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

        public String getTimeInfo() {
            return TimeInfo;
        }

        public void setTimeInfo(String timeInfo) {
            TimeInfo = timeInfo;
        }

        public String getNumberInfo() {
            return NumberInfo;
        }

        public void setNumberInfo(String numberInfo) {
            NumberInfo = numberInfo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getBigIcon() {
            return BigIcon;
        }

        public void setBigIcon(String bigIcon) {
            BigIcon = bigIcon;
        }

        public String getSmallIcon() {
            return SmallIcon;
        }

        public void setSmallIcon(String smallIcon) {
            SmallIcon = smallIcon;
        }

        public String getSelectIcon() {
            return SelectIcon;
        }

        public void setSelectIcon(String selectIcon) {
            SelectIcon = selectIcon;
        }

        public int getProportion() {
            return Proportion;
        }

        public void setProportion(int proportion) {
            Proportion = proportion;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int operateType) {
            OperateType = operateType;
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String storeSecTypeId) {
            StoreSecTypeId = storeSecTypeId;
        }

        public boolean isShowLogo() {
            return IsShowLogo;
        }

        public void setShowLogo(boolean showLogo) {
            IsShowLogo = showLogo;
        }

        public String getLogoBackImage() {
            return LogoBackImage;
        }

        public void setLogoBackImage(String logoBackImage) {
            LogoBackImage = logoBackImage;
        }

    }

    /**
     * One named count within a group: MapBodyName paired with MapBodyCount. The count reads 0 when
     * unset, and the name may be null.
     */
    public static class MapBodyStatisBean {

        private int MapBodyCount;
        private String MapBodyName;

        public int getMapBodyCount() {
            return MapBodyCount;
        }

        public void setMapBodyCount(int MapBodyCount) {
            this.MapBodyCount = MapBodyCount;
        }

        public String getMapBodyName() {
            return MapBodyName;
        }

        public void setMapBodyName(String MapBodyName) {
            this.MapBodyName = MapBodyName;
        }
    }
}
