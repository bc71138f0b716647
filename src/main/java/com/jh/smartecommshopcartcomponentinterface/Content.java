package com.jh.smartecommshopcartcomponentinterface;

/**
 * 智慧商圈购物车对外提供的接口
 */
public class Content {

	/**
	 * 接口名称
	 */
	public static String INTERFACE_NAME = "IOpenSmartECommShopCart";
	
	/**
	 * 组件名称
	 */
	public static String COMPONENT_NAME = "SmartECommShopCart";
}
