/*
 * Carries one people-choosing filter state as a single object for an event-bus post. It holds the
 * current area message, a list of searched areas, a store list, role names, an integer notice type
 * and a list of people. There is no constructor logic, so every list is null and noticeType is 0
 * until its setter runs. Receivers must allow for any unset field.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;

import java.util.List;

public class ChoosePeopleCommiuncateEventBusData {
    private AreaInfoMessage CurrentAreaInfoMessage;
    private List<AreaInfoData> searchAreaList;
    private List<ChooseConditionRes.BookBlockList> storeList;
    private List<String> roleNames;
    /**
     * A primitive int, so it cannot be absent: an unset type reads as 0.
     */
    private int noticeType;
    private List<ChoosePeopleListRes.DataBean> peopleDatas;

    public List<AreaInfoData> getSearchAreaList() {
        return searchAreaList;
    }

    public void setSearchAreaList(List<AreaInfoData> searchAreaList) {
        this.searchAreaList = searchAreaList;
    }

    /**
     * The field is spelled CurrentAreaInfoMessage with a capital C, while its setter parameter
     * uses a lower-case c.
     */
    public AreaInfoMessage getCurrentAreaInfoMessage() {
        return CurrentAreaInfoMessage;
    }

    public void setCurrentAreaInfoMessage(AreaInfoMessage currentAreaInfoMessage) {
        CurrentAreaInfoMessage = currentAreaInfoMessage;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * Returns the stored list itself, so a receiver that changes it also changes what the sender
     * holds.
     */
    public List<ChoosePeopleListRes.DataBean> getPeopleDatas() {
        return peopleDatas;
    }

    public void setPeopleDatas(List<ChoosePeopleListRes.DataBean> peopleDatas) {
        this.peopleDatas = peopleDatas;
    }


    public List<ChooseConditionRes.BookBlockList> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ChooseConditionRes.BookBlockList> storeList) {
        this.storeList = storeList;
    }
}
