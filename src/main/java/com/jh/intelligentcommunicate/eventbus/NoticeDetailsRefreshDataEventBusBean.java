/*
 * Carries a notice's read type with its selected and total counts. The constructor sets all three
 * fields; totalCount has no setter, so it is fixed once built, while readType and selectCount can
 * be changed afterward.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

public class NoticeDetailsRefreshDataEventBusBean {
    private NoticeTypeEnum readType; //阅读的方式
    private int selectCount; // 已经阅读的人数
    private int totalCount; // 通知总人数

    public int getTotalCount() {
        return totalCount;
    }

    public NoticeTypeEnum getReadType() {
        return readType;
    }

    public void setReadType(NoticeTypeEnum readType) {
        this.readType = readType;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    /**
     * The only constructor, so every instance must be given a read type and both counts up front.
     */
    public NoticeDetailsRefreshDataEventBusBean(NoticeTypeEnum readType, int selectCount, int totalCount) {
        this.readType = readType;
        this.selectCount = selectCount;
        this.totalCount = totalCount;
    }
}
