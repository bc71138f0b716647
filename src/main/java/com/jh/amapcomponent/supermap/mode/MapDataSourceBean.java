/*
 * Carries every attribute of one map point: its position, name, address, status, icons, pop-up and
 * jump settings, time and task fields, and the flags for its logo and label. It has no logic
 * besides getters and setters, so each getter returns whatever was last set. Until then the Java
 * defaults apply: null for strings and the boxed IsAIViolation, 0 for ints and doubles, false for
 * booleans. MarkColor and Communititycode are public, so they can also be written directly,
 * bypassing their setters.
 */
package com.jh.amapcomponent.supermap.mode;

public class MapDataSourceBean {
    /**
     * Public like Communititycode; getMarkColor and setMarkColor below read and write this same
     * field.
     */
    public String MarkColor;
    /**
     * Three icon strings for the big, small and selected states. The local fields below are kept
     * apart, and no getter falls back from one to the other.
     */
    private String BigIcon;
    private String SmallIcon;
    private String SelectIcon;
    private String localBigIcon;
    private String localSmallIcon;
    private String localSelectIcon;
    /**
     * An int with no range check in its setter; it reads 0 when never set.
     */
    private int Proportion;
    /**
     * These three flags read false until set; their getters are isTopTime, isLoadEffect and
     * isMiddleNumber.
     */
    private boolean TopTime;
    private boolean IsLoadEffect;
    private boolean MiddleNumber;
    private String RoleConfig;

    /**
     * An int code with no validation here; a field of the same name sits on BottomBean.ThemeBean,
     * and nothing links the two values.
     */
    private int MapDataType;

    private String MapBodyId;

    private String Name;

    private String EntityTypeCode;

    private String Address;

    /**
     * Stored as a double; a value never set reads 0.0, the same as a point at zero distance.
     */
    private double Distance;

    /**
     * Status is an int and StatusDesc a separate string; setting one does not update the other.
     */
    private int Status;

    private String StatusDesc;

    private String AnnotationId;

    /**
     * Longitude and Latitude both read 0.0 when unset, which cannot be told apart from a real
     * coordinate of 0 degrees.
     */
    private double Longitude;

    private double Latitude;

    private String FormId;

    private int OperateType;

    private int PopType;

    private String TimeInfo;

    private String NumberInfo;

    private String LogoBackImage;

    private String localLogoBackImage;

    private boolean IsShowLogo;

    private int RoleCode;

    private String MarkPosition;

    private String StoreSecTypeId;

    /**
     * An int flag rather than a boolean; its getter keeps the Is prefix as getIsRecommend.
     */
    private int IsRecommend;

    /**
     * In these task fields, Pointtype and the begin and end times are strings and the task
     * statuses are ints. Times are therefore stored as given, with no parsing.
     */
    private String Pointtype;
    private int Lasttaskstatus;
    /**
     * Public, so callers may set it without going through setCommunititycode.
     */
    public String Communititycode;
    private String AnnotationCode;
    private String Currbegintime;
    private String Currendtime;
    private int Currtaskstatus;


    private String AIViolationUrl;

    private String CyMobileUrl;

    /**
     * A boxed Boolean, unlike the other flags, so it can be null as well as true or false.
     */
    private Boolean IsAIViolation;


    /**
     * SubName and SubTime, like Finishtime and Duration below, are plain strings stored as given.
     */
    private String SubName;
    private String SubTime;

    /**
     * Read through isRiskLogo and written through setRiskLogo, which drop the Is prefix.
     */
    private boolean IsRiskLogo;
    private String Finishtime;
    private int SelectType;
    private String CurrentHandler;
    private String Duration;

    /**
     * An int that reads 0 until setJumpPageType is called.
     */
    private int JumpPageType;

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

    /**
     * Declared among the methods; Level, EmImage, Remark and OpenUrl further down are ordinary
     * fields like those at the top.
     */
    private String Level;

    private String EmImage;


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
     * Returns the boxed value as is. Assigning it to a boolean when it was never set unboxes null
     * and throws NullPointerException.
     */
    public Boolean getAIViolation() {
        return IsAIViolation;
    }

    /**
     * Accepts null, which puts the flag back into the unset state.
     */
    public void setAIViolation(Boolean AIViolation) {
        IsAIViolation = AIViolation;
    }

    public String getAIViolationUrl() {
        return AIViolationUrl;
    }

    public void setAIViolationUrl(String AIViolationUrl) {
        this.AIViolationUrl = AIViolationUrl;
    }

    public String getCyMobileUrl() {
        return CyMobileUrl;
    }

    public void setCyMobileUrl(String cyMobileUrl) {
        CyMobileUrl = cyMobileUrl;
    }

    public boolean isRiskLogo() {
        return IsRiskLogo;
    }

    public void setRiskLogo(boolean riskLogo) {
        IsRiskLogo = riskLogo;
    }


    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getEmImage() {
        return EmImage;
    }

    public void setEmImage(String emImage) {
        EmImage = emImage;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }


    /**
     * Reads the PopType field; its setter sits further down, after setSelectType.
     */
    public int getPopType() {
        return PopType;
    }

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

    public String getEntityTypeCode() {
        return EntityTypeCode;
    }

    public void setEntityTypeCode(String entityTypeCode) {
        EntityTypeCode = entityTypeCode;
    }

    /**
     * Reads shopAppId, a field declared just below this getter, whose name is lower camel case
     * unlike most fields here.
     */
    public String getShopAppId() {
        return shopAppId;
    }

    private int storeType;

    private String shopAppId;

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }


    /**
     * Pairs with setOperateType, declared after the StoreSecTypeId accessors.
     */
    public int getOperateType() {
        return OperateType;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    private String OpenUrl;

    public String getOpenUrl() {
        return OpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        OpenUrl = openUrl;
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

    /**
     * Returns only the local value, even when it is null and getBigIcon holds a value.
     */
    public String getLocalBigIcon() {
        return localBigIcon;
    }

    public void setLocalBigIcon(String localBigIcon) {
        this.localBigIcon = localBigIcon;
    }

    public String getLocalSmallIcon() {
        return localSmallIcon;
    }

    public void setLocalSmallIcon(String localSmallIcon) {
        this.localSmallIcon = localSmallIcon;
    }

    public String getLocalSelectIcon() {
        return localSelectIcon;
    }

    public void setLocalSelectIcon(String localSelectIcon) {
        this.localSelectIcon = localSelectIcon;
    }

    private int layoutState;   //地图布局状态

    public int getProportion() {
        return Proportion;
    }

    public void setProportion(int proportion) {
        Proportion = proportion;
    }

    public boolean isTopTime() {
        return TopTime;
    }


    public void setTopTime(boolean topTime) {
        TopTime = topTime;
    }

    public boolean isMiddleNumber() {
        return MiddleNumber;
    }

    public void setMiddleNumber(boolean middleNumber) {
        MiddleNumber = middleNumber;
    }

    public int getLayoutState() {
        return layoutState;
    }

    public void setLayoutState(int layoutState) {
        this.layoutState = layoutState;
    }

    /**
     * RoleCode is an int while RoleConfig is a String; the two are set separately and never
     * checked against each other.
     */
    public int getRoleCode() {
        return RoleCode;
    }

    public void setRoleCode(int roleCode) {
        RoleCode = roleCode;
    }

    public String getRoleConfig() {
        return RoleConfig;
    }

    public void setRoleConfig(String roleConfig) {
        RoleConfig = roleConfig;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns the stored distance unchanged; nothing here computes it from Longitude and Latitude.
     */
    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMapBodyId() {
        return MapBodyId;
    }

    public void setMapBodyId(String mapBodyId) {
        MapBodyId = mapBodyId;
    }

    public int getMapDataType() {
        return MapDataType;
    }

    public void setMapDataType(int mapDataType) {
        MapDataType = mapDataType;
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

    /**
     * Reads IsShowLogo; the logo image fields LogoBackImage and localLogoBackImage are kept
     * separately and this flag does not check them.
     */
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


    /**
     * Like the local icon getters, returns only the local copy, even when it is null and
     * LogoBackImage is set.
     */
    public String getLocalLogoBackImage() {
        return localLogoBackImage;
    }

    public void setLocalLogoBackImage(String localLogoBackImage) {
        this.localLogoBackImage = localLogoBackImage;
    }

    /**
     * Returns the raw int; any value, not only 0 or 1, passes through setIsRecommend.
     */
    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }
    /**
     * JumpPageType is a plain int like PopType and OperateType, with no range check in its setter.
     */
    public int getJumpPageType() {
        return JumpPageType;
    }

    public void setJumpPageType(int jumpPageType) {
        JumpPageType = jumpPageType;
    }
}
