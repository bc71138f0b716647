/*
 * Callbacks for the member screen: member statistics and value-card management each report a
 * result object on success or a status string on failure.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.GetMemberStatRes;
import com.jh.intelligentcommunicate.dto.result.GetValueCardManageRes;

/**
 * 会员
 */
public interface IIntelligentMemberManagerView {
    //成功
    void getMemberStatSuccess(GetMemberStatRes res);

    void getMemberStatFail(String status);

    //成功
    void getValueCardManageSuccess(GetValueCardManageRes res);

    void getValueCardManageFail(String status);
}
