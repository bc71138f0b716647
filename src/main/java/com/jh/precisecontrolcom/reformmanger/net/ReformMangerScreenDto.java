/*
 * Holds the filter state for the list request. It covers administrative level, parent code, store
 * type and sub-type, begin and end dates, expiration, whether only the user's own items and
 * appeals are shown, a chosen store, a cascade list and a page type. Two public flags, SearchNext
 * and isFormChoose, travel with the filters and are read and set directly by callers.
 */
package com.jh.precisecontrolcom.reformmanger.net;

import java.util.ArrayList;
import java.util.List;

/**
 *  隐患整改 listview 请求参数
 */
public class ReformMangerScreenDto {


    //Level	string	否	用户行政
    //ParentCode	string	否	用户上级
    //StoreTypeId	string	否	业态ID
    //StoreSecTypeId	string	否	二级业态ID
    //BeginDate	string	否	开始时间
    //EndDate	string	否	结束时间
    //Expiration	string	否	是否过期
    //IsAboutUser	bool	否	是否跟自己相关
    //Appeal      bool     否   是否申诉

    private String Level;
    private String ParentCode;
    private String StoreTypeId;
    private String StoreSecTypeId;
    private String BeginDate;
    private String EndDate;
    /**
     * Expiration is kept as text, not a boolean, and is null until set.
     */
    private String Expiration;

    private boolean IsAboutUser;

    /**
     * Defaults to 0 until setPageType is called.
     */
    private int pageType;

    /**
     * StoreId and StoreName are public fields with no accessors; both start null and are read and
     * written directly.
     */
    public String StoreId ;
    public String StoreName ;

    private boolean Appeal;

    /**
     * Starts as an empty list, so callers can add to getCascadeList() at once; setCascadeList
     * replaces it, and passing null removes that guarantee.
     */
    private List<String> cascadeList = new ArrayList<String>();

    /**
     * Returns the live list, not a copy, so edits through it change this object.
     */
    public List<String> getCascadeList() {
        return cascadeList;
    }

    public void setCascadeList(List<String> cascadeList) {
        this.cascadeList = cascadeList;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(String storeTypeId) {
        StoreTypeId = storeTypeId;
    }

    public boolean isAboutUser() {
        return IsAboutUser;
    }

    public void setAboutUser(boolean aboutUser) {
        IsAboutUser = aboutUser;
    }

    /**
     * Starts true; nothing in this class resets it, so the caller that reads it must clear it.
     */
    public boolean SearchNext = true;  //是否需要重新搜索
    /**
     * Starts false and changes only when a caller sets it.
     */
    public boolean isFormChoose = false;  //是否从选择中过来
    public boolean isAppeal() {
        return Appeal;
    }

    public void setAppeal(boolean appeal) {
        Appeal = appeal;
    }


}
