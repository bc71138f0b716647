package com.jh.net;

import com.jh.exception.JHException;

/**
 * A request that failed for want of a connection or an answer.
 */
public class JHIOException extends JHException {
    /**
     * JHHttpClient passes its last IOException, which is null when no attempt ran.
     */
    public JHIOException(Throwable cause) {
        super(cause);
    }
}
