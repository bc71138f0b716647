/*
 * String constants that name the take-out mall component and its interface.
 */
package com.jh.takeoutmallcomponentinterface;

public class Content {
    public static String COMPONENT_NAME = "TakeOutMall";
    public static String INTERFACE_NAME = "IOpenTakeOutMall";
}
