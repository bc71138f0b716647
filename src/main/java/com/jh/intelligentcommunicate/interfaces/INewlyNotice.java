package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;

/**
 * The new notice screen, told how publishing the notice went.
 */
public interface INewlyNotice {
    /**
     * Shows a message while publishing runs, and hidenLoadDataMes removes it.
     */
    void showLoadDataMes(String message);

    void hidenLoadDataMes();

    /**
     * Gets the server's answer to the publish request.
     */
    void submitResult(SubmitNewlyNoticeRes res);

    void showLoadDataFailView(String message, boolean isNoNetWork);
}
