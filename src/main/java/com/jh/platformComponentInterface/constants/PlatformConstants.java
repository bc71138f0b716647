package com.jh.platformComponentInterface.constants;

public class PlatformConstants {
    /**
     * Component name of the platform; it must match the name the component is registered under.
     */
    public static final String Platform_COMPONENT_NAME = "platform";
}
