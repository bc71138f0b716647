package com.jh.common.messagecenter.protocal;

/**
 * Handler of business messages (BUSI_MSG) of the message socket; Configuration dispatches them.
 */
public class BusinessHandler {
}
