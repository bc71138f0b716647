package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.PeopleListDetailsRes;

/**
 * The people of the chosen group, a page at a time, or why they did not load.
 */
public interface IGetChoosePeopleListDetailsView {
    /**
     * Each call carries one page of the chosen group's people.
     */
    void getChoosePeopleListSuccess(PeopleListDetailsRes res);

    /**
     * The message is shown to the user, and isNoNetWork separates a missing connection from other
     * failures.
     */
    void getChoosePeopleListFail(String message, boolean isNoNetWork);
}
