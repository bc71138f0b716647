package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

/**
 * Asks the store list of one read state to select all its stores, or to send the notice again.
 */
public class NoticeDetailsRefreshFragmentDataEventBusBean {
    private boolean allPickSelect;
    private boolean sendNotice;
    private NoticeTypeEnum readType;

    /**
     * Every people list gets this event, but only the one whose readType matches acts on it.
     * sendNotice true asks for a resend under allPickSelect. false ticks or unticks all.
     */
    public NoticeDetailsRefreshFragmentDataEventBusBean(boolean allPickSelect, boolean sendNotice, NoticeTypeEnum readType) {
        this.allPickSelect = allPickSelect;
        this.sendNotice = sendNotice;
        this.readType = readType;
    }

    public boolean isAllPickSelect() {
        return allPickSelect;
    }

    public boolean isSendNotice() {
        return sendNotice;
    }

    public NoticeTypeEnum getReadType() {
        return readType;
    }
}
