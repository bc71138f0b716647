package com.jh.common.messagecenter.protocal;

/**
 * Told the result code of each heartbeat sent on the message socket.
 */
public interface IHeartBack {
    /**
     * Gets the result code of one heartbeat.
     */
    void responseCode(int code);
}
