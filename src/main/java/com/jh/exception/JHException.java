package com.jh.exception;

/**
 * The framework's checked failure: a task or request that did not succeed, with its message.
 */
public class JHException extends Exception {
    public JHException() {
    }

    public JHException(String message) {
        super(message);
    }

    public JHException(Throwable cause) {
        super(cause);
    }
}
