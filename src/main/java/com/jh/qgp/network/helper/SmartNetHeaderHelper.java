/*
 * Builds the common header map. JH-AppId always comes from AppSystem. JH-ShopId is taken from the
 * appId argument, or from Utils.getShopId() when that argument is empty. JH-Token is added only
 * for a logged-in user, taken from the token argument, else from the "token" entry in
 * "token_info_file", else from the fourth "@@"-separated field of getTokeMsg().
 */
package com.jh.qgp.network.helper;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.qgp.utils.Utils;
import com.jh.system.application.AppSystem;

import java.util.Map;

public class SmartNetHeaderHelper {

	public static Map<String, String> getHeader(String appId, String token) {
		Map<String, String> head = new ArrayMap<String, String>();
		head.put("JH-AppId", AppSystem.getInstance().getAppId());

		if(!TextUtils.isEmpty(appId)){
			head.put("JH-ShopId", appId);
		} else {
			head.put("JH-ShopId", Utils.getShopId());
		}

		if (ILoginService.getIntance().isUserLogin()) {
			if (!TextUtils.isEmpty(token)) {
				head.put("JH-Token", token);
			} else {
				String tokenOne = SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "token");
				if (TextUtils.isEmpty(tokenOne)) {
					// A null message or one with fewer than four fields throws here, and the
					// exception is swallowed. For example, "a@@b@@c@@t" yields "t", but "a@@b"
					// leaves tokenOne empty.
					try {
						String tokeMsg = SharedPreferencesUtil.getInstance().getTokeMsg();
						String[] tokens = tokeMsg.split("@@");
						// 这里第3位存储的是 token
						tokenOne = tokens[3];
					} catch (Exception e) {
					}
				}
				
				// When every source is empty, the JH-Token header is left out.
				if (!TextUtils.isEmpty(tokenOne)) {
					head.put("JH-Token", tokenOne);
				}
			}
		}

		return head;
	}

}
