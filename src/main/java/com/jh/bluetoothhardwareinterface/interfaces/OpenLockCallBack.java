package com.jh.bluetoothhardwareinterface.interfaces;

/** Told whether the bluetooth lock opened; on failure, whether trying again may help. */
public interface OpenLockCallBack {
    void success();

    /**
     * agin is true when another attempt may succeed, and false when retrying will not help.
     */
    void fail(boolean agin);
}
