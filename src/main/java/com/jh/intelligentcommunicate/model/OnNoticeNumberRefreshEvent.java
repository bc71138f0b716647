package com.jh.intelligentcommunicate.model;

/**
 * Posted when a notice's store list has counted its stores of one read state.
 */public class OnNoticeNumberRefreshEvent {
    private int noticeNumber;
    private com.jh.intelligentcommunicate.enums.NoticeTypeEnum readType;

    /**
     * Leaves noticeNumber at 0 and readType null until the setters are called.
     */
    public OnNoticeNumberRefreshEvent() {
    }

    /**
     * noticeNumber is the count for readType, the one state whose stores were counted.
     */
    public OnNoticeNumberRefreshEvent(int noticeNumber, com.jh.intelligentcommunicate.enums.NoticeTypeEnum readType) {
        this.noticeNumber = noticeNumber;
        this.readType = readType;
    }

    public int getNoticeNumber() {
        return noticeNumber;
    }

    public void setNoticeNumber(int noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public com.jh.intelligentcommunicate.enums.NoticeTypeEnum getReadType() {
        return readType;
    }

    public void setReadType(com.jh.intelligentcommunicate.enums.NoticeTypeEnum readType) {
        this.readType = readType;
    }
}
