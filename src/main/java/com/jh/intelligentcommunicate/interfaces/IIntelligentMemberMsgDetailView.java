/*
 * Callback pair for loading one member message: the detail bean on success, a status string on
 * failure.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;

/**
 * 会员消息详情
 */
public interface IIntelligentMemberMsgDetailView {
    //成功
    void getMemberDetailResSuccess(MemberMsgInfoBean res);

    void getMemberDetailResFail(String status);
}
