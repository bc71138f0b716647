package com.jh.electronicwalletcomponentinterface;

/**
 * 电子钱包组件对外提供的接口
 */
public class Content {

	/**
	 * 接口的名称
	 */
	public static String INTERFACE_NAME = "IOpenMyWalletActivity";

	/**
	 * 组件名称
	 */
	public static String COMPONENT_NAME = "ElectronicWallet";
}
