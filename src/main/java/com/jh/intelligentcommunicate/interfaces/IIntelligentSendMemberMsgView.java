/*
 * Callback pair for sending a member notice: the send result on success, a status string on
 * failure.
 */
package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.SendMemberMsgRes;

/**
 * 消息中心发送会员通知view
 */
public interface IIntelligentSendMemberMsgView {
    //成功
    void sendMemberMsgSuccess(SendMemberMsgRes mSendMemberMsgRes);

    void sendMemberMsgFail(String status);
}
