package com.jh.mcshellComponentInterface.constants;

/**
 * Constants of the message-center shell component.
 */
public class MCShellConstants {
    /** The component's name, also the business of the menu items that open it. */
    public static final String MCSHELL_COMPONENT_NAME = "MCShell";
}
