package com.jh.mcshellComponentInterface.constants;

/**
 * Holds the name of the MCTabShell component.
 */
public class MCTabShellConstants {
    public static final String MCTABSHELL_COMPONENT_NAME = "MCTabShell";
}
