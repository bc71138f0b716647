/*
 * Builds service addresses from AddressConfig entries, reading the configuration afresh on each
 * call, and picks a customer service address.
 */
package com.jh.utils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.component.Components;

public class HttpUtil {
	public static String getURL_BASE_API() {
		return AddressConfig.getInstance().getAddress("CCPAPIAddress");
	}

	public static String GETVIEWURLCODE() {
		return getURL_BASE_API() + "Pelmedor.AMP.OAPI.SV.AuthSV.svc/GetCode";
	}

	public static String getStoreBaseAddress() {
		return AddressConfig.getInstance().getAddress("IuStoreAddress");
	}
	public static String getTranParameter() {
		return AddressConfig.getInstance().getAddress("TVDeviceAddress")+"SynPatrol/GetAppMenusList";
	}
	
	/**
	 * 获取客服请求地址
	*/
	public static String getCustomerServiceAddress(){
		String appId =  AppSystem.getInstance().getAppId();
		String customerServiceAddress = "http://203.0.113.10:9000";
		// The alternate address is used only when the app id equals this value and the named
		// component is present; otherwise the default stays. appId must be non-null for the equals
		// call.
		if(appId.equals("YOUR_APP_ID") && isHasYijieComponent()){
			customerServiceAddress = "http://chat.service.example:9000";
		}
		return customerServiceAddress;
	}
	/**
	 * 判断是否存在 qgpyijiecomponent 组件
	 * @return
	 */
	private static boolean isHasYijieComponent() {
		return Components.hasComponent("qgpyijiecomponent");
	}
}
