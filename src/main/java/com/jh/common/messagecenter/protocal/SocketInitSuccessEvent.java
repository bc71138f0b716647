package com.jh.common.messagecenter.protocal;

/**
 * Posted when the message socket is ready; reRequest asks for the messages again.
 */
public class SocketInitSuccessEvent {
    /**
     * There is no setter, so this is false unless something else fills it.
     */
    private boolean reRequest;

    public boolean isReRequest() {
        return reRequest;
    }
}
