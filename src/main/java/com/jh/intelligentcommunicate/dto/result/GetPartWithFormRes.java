package com.jh.intelligentcommunicate.dto.result;

/**
 * The answer to asking for the conditions that depend on the chosen business types: whether it succeeded, and its message.
 */
public class GetPartWithFormRes extends ReSendNoticeToPeopleRes {
}
