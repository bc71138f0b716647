package com.amap.api.services.core;

/**
 * Stand-in for AMap's search SDK (com.amap.api.services), whose served version reaches AMap's own
 * servers only after privacy calls that the app never makes; those servers cannot be reached here.
 * Searches go to Android's own Geocoder instead. A search error, with its code.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return errorCode;
    }
}
