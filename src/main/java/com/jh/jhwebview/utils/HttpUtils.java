/*
 * Builds service endpoint URLs by appending fixed paths to configured base addresses, so each base
 * must end with a slash.
 */
package com.jh.jhwebview.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUtils {
	
	/**
	 * Read once when the class loads, whereas identityUrl looks up its base on every call.
	 */
	private static final String URL_BASE = AddressConfig.getInstance().getAddress(
			"FiveInfoAddress");
	
	private HttpUtils(){
		
	}
	/*获取配置是拍照还是抓拍接口*/
	public static String getBusinessElement() {
		return URL_BASE + "api/FLElement/GetBusinessElement";
	}
	/*识别身份证之后将数据上传数据库*/
	public static String upLoadElementsInfo() {
		return URL_BASE + "api/FLApp/Add";
	}
	/*1:N 识别人脸之好获取人脸信息*/
	public static String identityUrl() {
		return AddressConfig.getInstance().getAddress(
				"FaceCheckAddress")
				+ "Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetFaceInfoExist";
	}

}
