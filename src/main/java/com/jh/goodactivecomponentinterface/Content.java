/*
 * Component and interface names for looking up the good-active opener.
 */
package com.jh.goodactivecomponentinterface;

public class Content {
    public static String INTERFACE_NAME = "IOpenGoodActiveActivity";
    public static String COMPONENT_NAME = "GoodActiveComponent";
}
