/*
 * Decides whether the app runs in approval mode and builds the update, share and start-image URLs
 * on top of AddressConfig domains. init must run before the getters. It loads an id-to-string map
 * from approvaladdress.xml, or its cached JSON copy, and sets approvalFlag when the map's entry
 * for AppSystem's publish value equals "1", ignoring case. In approval mode the share and face
 * getters append paths from the map, and otherwise they append fixed service paths.
 */
package com.jh.common.app.application;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.cache.ACacheHelper;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ApprovalAddress {
	private static ApprovalAddress config = new ApprovalAddress();
	private boolean approvalFlag=false;
	HashMap<String, String> appMaps;
	public boolean isApprovalFlag() {
		return approvalFlag;
	}
	public String getUpdateUrl(){
		String updateUrl="";
		if(approvalFlag){
			updateUrl=AddressConfig.getInstance().getAddress("APPAddressPro");
		}else{
			updateUrl=AddressConfig.getInstance().getAddress("APPAddressPro");
		}
		// The map's updateUrl path is appended only when init has filled the map.
		if(appMaps!=null)
		updateUrl+=appMaps.get("updateUrl");
		return updateUrl;
	}
	public String getGetShareUrl(){
		String updateUrl="";
		if(approvalFlag){
			// This branch reads appMaps, so init must have run before this call.
			updateUrl=AddressConfig.getInstance().getAddress("FaceShareUrl")+appMaps.get("getshareUrl");
		}else{
			updateUrl=AddressConfig.getInstance().getAddress("FaceShareUrl")+"Pelmedor.AMP.App.SV.ShareInfoSV.svc/GetAppShareContentInfos";
		}
		return updateUrl;
	}
	public String getGetFaceUrl(){
		String updateUrl="";
		if(approvalFlag){
			updateUrl=AddressConfig.getInstance().getAddress("FaceShareUrl")+appMaps.get("getappFaceUrl");
		}else{
			updateUrl=AddressConfig.getInstance().getAddress("FaceShareUrl")+"Pelmedor.AMP.App.SV.StartImgSV.svc/GetOldAppFaceAndStartImg";
		}
		return updateUrl;
	}
	public static ApprovalAddress getInstance() {
		return config;
	}
	
	private ApprovalAddress(){
	}
	public void init(Context context) {
		String key="com.jh.common.app.application_approvaladdress_note";
		key = ACacheHelper.formatKey(key);
		String str = ACacheHelper.getInstance().getAsString(key);
		// Uses the same cache pattern as AddressConfig: the XML is parsed once, then read back as
		// a LinkedHashMap from JSON.
		if(str==null){
			appMaps = AppSystem.getInstance().readXMLListFromAssets(
					"approvaladdress.xml", "note");
			ACacheHelper.getInstance().putObject(key, appMaps);
		}else{
			Gson gson = ACacheHelper.getInstance().getGson();
			appMaps = gson.fromJson(str, new TypeToken<LinkedHashMap<String, String>>(){}.getType());
		}
		String publish=AppSystem.getInstance().getIsPublish();
		String publish2=appMaps.get(publish);
		// approvalFlag is only ever set to true, so running init again never clears it.
		if(!TextUtils.isEmpty(publish2)&&publish2.equalsIgnoreCase("1")){
			approvalFlag=true;
		}
	}
}
