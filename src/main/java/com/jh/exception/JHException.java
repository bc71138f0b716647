package com.jh.exception;

/**
 * The framework's failure: a task or request that did not succeed, with its message. Unchecked:
 * callers such as DataUtils.getYJUserId and BTPMessageHandler call a request without declaring or
 * catching it.
 */
public class JHException extends RuntimeException {
    /**
     * No message: getMessage returns null.
     */
    public JHException() {
    }

    public JHException(String message) {
        super(message);
    }

    /**
     * The cause's toString becomes the message.
     */
    public JHException(Throwable cause) {
        super(cause);
    }
}
