package com.pelmedor.cordovaInterface.constants;

public class CordovaConstants {
    /**
     * The Cordova component's name, in lower case, unlike the other component names.
     */
    public static final String CORDOVA_COMPONENT_NAME = "cordova";
}
