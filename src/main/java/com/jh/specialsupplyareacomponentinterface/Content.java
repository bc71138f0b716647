/*
 * Holds the component and interface name strings for the special-supply area opener.
 */
package com.jh.specialsupplyareacomponentinterface;

public class Content {
	
	/**
	 * 接口的名称
	 */
    public static String INTERFACE_NAME = "IOpenSpecialSupplyArea";
    
    /**
     * 组件名称
     */
    public static String COMPONENT_NAME = "SpecialSupplyAreaComponent";

}
