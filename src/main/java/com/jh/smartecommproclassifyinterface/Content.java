package com.jh.smartecommproclassifyinterface;

/**
 * 智慧商圈-商品分类对外提供的接口
 */
public class Content {

	/**
	 * 接口名称
	 */
	public static String INTERFACE_NAME = "IOpenSmartECommProClassify";
	
	/**
	 * 组件名称
	 */
	public static String COMPONENT_NAME = "SmartECommProClassify";
}
