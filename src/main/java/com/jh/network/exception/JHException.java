package com.jh.network.exception;

/**
 * A request of the com.jh.network client that did not succeed; a task failure like any other.
 */
public class JHException extends com.jh.exception.JHException {
    /**
     * Message only: JHHttpsClient puts the HTTP status or the IOException text here.
     */
    public JHException(String message) {
        super(message);
    }
}
