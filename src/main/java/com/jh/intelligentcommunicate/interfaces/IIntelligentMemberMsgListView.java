/*
 * Callback pair for the member notice list: a list of message beans on success, a status string on
 * failure.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.MemberMsgInfoBean;

import java.util.List;

/**
 * 会员通知
 */
public interface IIntelligentMemberMsgListView {
    //成功
    void getMemberMsgListSuccess(List<MemberMsgInfoBean> cooperateMsgInfoBeanList);

    void getMemberMsgListFail(String status);
}
