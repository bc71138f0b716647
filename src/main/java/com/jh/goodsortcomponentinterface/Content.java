/*
 * Component and interface names for looking up the good-sort opener.
 */
package com.jh.goodsortcomponentinterface;

public class Content {
    public static String INTERFACE_NAME = "IOpenGoodSortActivity";
    public static String COMPONENT_NAME = "GoodSortComponent";
}
