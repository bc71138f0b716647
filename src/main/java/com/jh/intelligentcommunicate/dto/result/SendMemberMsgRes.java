package com.jh.intelligentcommunicate.dto.result;

/**
 * The server's answer to a member notice: whether it succeeded, and its message.
 */
public class SendMemberMsgRes extends ReSendNoticeToPeopleRes {
}
