package com.jh.util;

import java.util.UUID;

/**
 * A new random identifier.
 */
public class GUID {
    public static String getGUID() {
        // A random UUID: 36 characters with hyphens, new on each call.
        return UUID.randomUUID().toString();
    }
}
