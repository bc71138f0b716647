package com.jh.common.messagecenter.protocal;

/**
 * Thrown when a message packet cannot be built or sent.
 */
public class SocketException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public SocketException(String message) {
        super(message);
    }
}
