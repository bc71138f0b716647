/*
 * Builds endpoint URLs for sharing-related services by appending a fixed service path to a base
 * address that AddressConfig looks up by key. The methods hold no state and build a new string on
 * each call.
 */
package com.jh.common.utils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.LoginAPPTypeManager;

public class ShareUrls {

	public static String GetShareAppIds() {

		StringBuilder sb = new StringBuilder();
		// The path is appended directly with no separator, so the configured base address must end
		// with a slash for the URL to be well formed.
		sb.append(AddressConfig.getInstance().getAddress("FaceShareUrl"))
				.append("Pelmedor.AMP.App.SV.ShareInfoSV.svc/GetShareAppIds");
		return sb.toString();
	}

	public static String GenShortUrl() {
		return "";
	}

	public static String AddPicFromUrl() {

		StringBuilder sb = new StringBuilder();
		sb.append(AddressConfig.getInstance().getAddress("IUSAddress"))
				.append("Pelmedor.AMP.IUS.SV.IUSAddDataSV.svc/AddPicFromUrl");
		return sb.toString();
	}

	public static String ShareURL() {
		StringBuilder sb = new StringBuilder();
		sb.append(AddressConfig.getInstance().getAddress("ShareAddr"))
				.append("Pelmedor.AMP.SNS.SV.ShareSV.svc/ShareURL2");
		return sb.toString();
	}

    public static String shortUrl(){
        return AddressConfig.getInstance().getAddress("urlAddress") + "Pelmedor.JAP.ShortUrl.SV.ShortUrlManageSV.svc/GenShortUrl";
    }
    
    public static String getShareToWebUrl(){
		// isOrgUser becomes 1 only when the identity is 2, for example 2 gives 1 and 0 gives 0.
		int isOrgUser = LoginAPPTypeManager.getInstance().getUserIdentitySync() == 2 ? 1 : 0;
		// The jhParams list is appended as literal text, brackets and pipes included, with no URL
		// encoding.
		return AddressConfig.getInstance().getAddress("SNSAddress") + 
				"proxy/index?type=1&businessType=insideShare&isOrgUser="+isOrgUser+"&jhParams=[userId|sessionId|appId|changeOrg|orgId]";
	}
    
    public static String getShareTxt() {
    	return AddressConfig.getInstance().getAddress("GMAddress") + "api/GroupsShareText/GetGroupsShareText";
 	}
}
