package com.jh.intelligentcommunicate.dto.result;

/**
 * The server's answer when a new notice is released: whether it succeeded, and its message.
 */
public class SubmitNewlyNoticeRes extends ReSendNoticeToPeopleRes {
}
