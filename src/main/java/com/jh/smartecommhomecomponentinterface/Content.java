package com.jh.smartecommhomecomponentinterface;

/**
 * 智慧街区首页组件对外提供的接口
 */
public class Content {

	/**
	 * 接口的名称
	 */
	public static String INTERFACE_NAME = "IOpenSmartECommHome";

	/**
	 * 组件名称
	 */
	public static String COMPONENT_NAME = "SmartECommerceHome";
}
