package com.jh.net;

import com.jh.exception.JHException;

/**
 * A file that should be there is not.
 */
public class JHFileNotFoundException extends JHException {
    /**
     * The path is handed to JHException as its only argument.
     */
    public JHFileNotFoundException(String path) {
        super(path);
    }
}
