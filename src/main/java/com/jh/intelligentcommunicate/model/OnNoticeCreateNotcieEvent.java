package com.jh.intelligentcommunicate.model;

import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import java.util.List;

/**
 * The receivers chosen for the notice being written, handed back to the new notice screen.
 */
public class OnNoticeCreateNotcieEvent {
    /**
     * noticeType is an int, while isCheckAll is a String, not a boolean.
     */
    private int noticeType;
    private String isCheckAll;
    private String storeName;
    /**
     * selectNum is set apart from entity, so nothing here keeps it equal to the entity list's
     * size.
     */
    private int selectNum;
    private List<SubmitNewlyNoticeReq.Entity> entity;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public List<SubmitNewlyNoticeReq.Entity> getEntity() {
        return entity;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes made by the sender still show to the
     * receiver.
     */
    public void setEntity(List<SubmitNewlyNoticeReq.Entity> entity) {
        this.entity = entity;
    }
}
