/*
 * Thin static wrappers that pass share settings to an IshareView. The share type codes 2000 to
 * 2004 select the text in getShareShortUrlContent and key the map from executeGetShareContent.
 * executeSetShareContentMap chooses between the mini-program call and the plain content call.
 */
package com.jh.qgp.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IshareView;

import java.util.HashMap;

public class ShareReflectionUtil {

	public static boolean executeCheckSupportShare(IshareView ishareView) {
		return ishareView.checkSupportShare();
	}

	public static void setShareSquareUrl(IshareView ishareView, String url) {
		// An empty or null URL is skipped, so whatever the view already holds stays.
		if(!TextUtils.isEmpty(url)){
			ishareView.setSquareShareUrl(url);
		}
	}

	/** 获取分享短链内容 **/
	public static String getShareShortUrlContent(String inStoreId, String inShortUrl, String inShortName,
			String inPurchaseShort, String bsdUrl, String env, int ishareType) {
		// Types 2002 and 2003 put "#env#" in front: env "E", name "N" and URL "u" give "#E#【N】u".
		// Type 2000 gives "【N】u", and any other type returns inPurchaseShort unchanged.
		if (ishareType == 2003) {
			return "#" + env + "#" + "【" + inShortName + "】" + inShortUrl;
		} else if (ishareType == 2000) {
			return "【" + inShortName + "】" + inShortUrl;
		} else if (ishareType == 2002) {
			return "#" + env + "#" + "【" + inShortName + "】" + inShortUrl;
		} else {
			return inPurchaseShort;
		}
	}

	public static void executeSetShareContentMap(IshareView share, String shareId, String shareContent,
			HashMap<Integer, String> map, String thumBytes, String shareName, String imageName, int shareType,
			int mthumType, String mshorName, String minePro, String wxMineProId, String wxMineProlink,
			int miniProtype) {

		// With no thumbnail, falls back to the "StraightIcon" entry of the private preferences
		// file of the same name, or to "" when that entry is absent.
		if (TextUtils.isEmpty(thumBytes)) {
			SharedPreferences shared = AppSystem.getInstance().getContext()
					.getSharedPreferences("StraightIcon", Activity.MODE_PRIVATE);
			String URL = shared.getString("StraightIcon", "");
			thumBytes = URL;
		}
		Log.e("share",shareContent + "---" + shareName);
		// The mini-program call is used only when both mshorName and minePro are non-empty, and it
		// passes thumb type 4 in place of mthumType.
		if (!TextUtils.isEmpty(mshorName) && !TextUtils.isEmpty(minePro)) {
			share.setShareContentMapMinePro(shareId, shareContent, map, thumBytes, shareName, imageName, shareType,
					4, mshorName, minePro, wxMineProId, wxMineProlink, miniProtype);
		} else {

			share.setShareContentMap(shareId, shareContent, map, thumBytes, shareName, imageName, shareType,
					mthumType);
		}
	}

	public static HashMap<Integer, String> executeGetShareContent(String inStoreId, String inShortUrl,
			String inPurchaseShort, String bsdUrl) {
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		// All five share types get the same text.
		map.put(2000, inPurchaseShort);
		map.put(2001, inPurchaseShort);
		map.put(2002, inPurchaseShort);
		map.put(2003, inPurchaseShort);
		map.put(2004, inPurchaseShort);

		return map;
	}

	public static void executeSetGridViewAndSetCancleButton(IshareView share, cancleButton canccontroller) {
		share.setGridView(3, 10);
		share.setCancleButton(canccontroller);
	}

}
