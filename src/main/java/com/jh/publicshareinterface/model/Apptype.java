package com.jh.publicshareinterface.model;

/** The kind of client that a share record names: this app is an Android app. */
public class Apptype {
    public static final int ANDROID = 1;

    /**
     * Always answers 1, the ANDROID value.
     */
    public static int getApptype() {
        return ANDROID;
    }
}
