package com.jh.util;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line.
 */
public class Base64Util {
    /**
     * NO_WRAP leaves out line breaks, so the text stays on one line at any length.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
