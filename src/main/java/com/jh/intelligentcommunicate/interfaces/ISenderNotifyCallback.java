package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetSenderNotifyListRes;

/**
 * What the notice list screens are told when a page of notices comes back.
 */
public interface ISenderNotifyCallback {
    /**
     * Called once per page, so paging screens add each result to what they already have.
     */
    void getSenderNotifyListSuccess(GetSenderNotifyListRes res);
    /**
     * Gets the failure message and whether the network was missing.
     */
    void getSenderNotifyListFail(String msg, boolean isNoNetWork);
}
