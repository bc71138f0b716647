package com.jh.common.upload;

import com.jh.exception.JHException;

/** An upload that could not start: its record in the upload store could not be read. */
public class UploadException extends JHException {
    /**
     * Wraps the store's JHException, so the cause stays reachable.
     */
    public UploadException(JHException cause) {
        super(cause);
    }
}
