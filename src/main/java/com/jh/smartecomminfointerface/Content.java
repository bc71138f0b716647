/*
 * Holds the component and interface name strings for the smart commerce info lookup.
 */
package com.jh.smartecomminfointerface;

public class Content {
    /**
     *  组件名
     */
    public static String COMPONENT_NAME="SmartECommInfo";

    /**
     * 接口名
     */
    public static String INTERFACE_NAME="IGetSmartECommInfo";

}
