/*
 * Holds the tool component's name and the interface name IAppCommonParamUtils as static strings.
 */
package com.jh.toolcominterface;

public class Content {
    public static String COMPONENT_NAME = "JHToolCom";
    public static String INTERFACE_NAME = "IAppCommonParamUtils";
}
