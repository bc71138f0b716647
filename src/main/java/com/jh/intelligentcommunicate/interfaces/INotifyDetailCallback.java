package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetNotifyDetailRes;

/**
 * What the notice detail screen is told when the notice comes back.
 */
public interface INotifyDetailCallback {
    /**
     * Carries the whole notice, which the screen shows as it is.
     */
    void getNotifyDetailSuccess(GetNotifyDetailRes res);
    /**
     * The message and the no-network flag come from the failed request.
     */
    void getNotifyDetailFail(String msg, boolean isNoNetwork);
}
