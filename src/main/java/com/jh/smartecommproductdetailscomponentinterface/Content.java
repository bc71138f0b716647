package com.jh.smartecommproductdetailscomponentinterface;

/**
 * 智慧商圈商品详情对外提供的接口
 */
public class Content {

	/**
	 * 接口名称
	 */
	public static String INTERFACE_NAME = "IOpenSmartECommProductDetails";
	
	/**
	 * 组件名称
	 */
	public static String COMPONENT_NAME = "SmartECommProductDetails";
}
