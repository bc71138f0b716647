package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;

/**
 * A notice's receiving stores in one state (all, confirmed, read, unread), and sending the notice
 * to them again.
 */
public interface IGetNoticeDetailsStoreListView {
    /**
     * Carries the stores of the one read state that this list was asked for.
     */
    void getNoticeDetailsStoreList(NoticeDetailsStoreListRes res);

    /**
     * A failed load and a failed resend have separate methods, so each can be handled on its own.
     */
    void getNoticeDetailsStoreListFail(String message, boolean isNoNetWork);

    /**
     * Called when the resend request returns.
     */
    void reSendNoticeSuccess(ReSendNoticeToPeopleRes res);

    void reSendNoticeFail(String message, boolean isNoNetWork);
}
