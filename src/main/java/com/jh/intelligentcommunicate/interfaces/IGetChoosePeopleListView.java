package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;

/**
 * The people groups that a notice can go to, or why they did not load.
 */
public interface IGetChoosePeopleListView {
    /**
     * Carries every group that a notice can be sent to.
     */
    void getChoosePeopleListSuccess(ChoosePeopleListRes res);

    /**
     * The same message and no-network flag as the other list callbacks.
     */
    void getChoosePeopleListFail(String message, boolean isNoNetWork);
}
