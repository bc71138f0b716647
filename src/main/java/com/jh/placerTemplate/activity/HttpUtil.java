/*
 * Builds service URLs from base addresses that AddressConfig holds under fixed keys. Every getter
 * reads the configuration again on each call, so a changed address shows up in the next URL built.
 * Each endpoint method appends a fixed path to one of the base getters.
 */
package com.jh.placerTemplate.activity;

import com.jh.common.app.application.AddressConfig;

public class HttpUtil {

	public static String getURL_BASE(){
		return AddressConfig.getInstance().getAddress("NewsAddress");
	}

	public static String getURL_BASE_ORG() {
		return AddressConfig.getInstance().getAddress("OrgAddress");
	}

	public static String getURL_BASE_EBC() {
		return AddressConfig.getInstance().getAddress("EBCAddress");
	}

	public static String getURL_BASE_CBC() {
		return AddressConfig.getInstance().getAddress("CBCAddress");
	}
	public static String getURL_BASE_ES() {
		return AddressConfig.getInstance().getAddress("CCPESAddress");
	}
	
	public static String getURL_BASE_API() {
		return AddressConfig.getInstance().getAddress("CCPAPIAddress");
	}
	
	public static String getFiveBalckBoxAddress() {
		return AddressConfig.getInstance().getAddress("FiveBalckBoxAddress");
	}
	
	public static String GETLISTBUTTON(){
		// No separator is inserted, so the CCPESAddress base must end with one for the path to
		// join correctly.
		return  getURL_BASE_ES() + "Pelmedor.AMP.CCP.SV.MenuSV.svc/GetListButton";
	}

	public static String COMPANY_NUMBER(){
		return  getURL_BASE_ES() + "Pelmedor.AMP.CCP.SV.MenuSV.svc/GetEnterpriseInfo";
	}
	
	public static String GETVIEWURLCODE(){
		return  getURL_BASE_API() + "Pelmedor.AMP.OAPI.SV.AuthSV.svc/GetCode";
	}
	
	public static String GET_ORG(){
		return  getURL_BASE_ORG() + "WorkItem/Index";
	}
}
