/*
 * Opens a URL carried in a nested JSON payload in a new web-view page; the back and destroy
 * callbacks do nothing.
 */
package com.jh.jhwebview.utils;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.impl.StartJHWeActivityImpl;
import com.jh.webviewinterface.dto.JHWebViewData;

import org.json.JSONObject;

public class GoToNewActivityPage implements IBusinessDeal {

	@Override
	public void onStart(Activity activity, String json, String urlTag) {
		try {
			if (json.contains("url")) {
				JSONObject jsonObject = new JSONObject(json);
				String businessJson = jsonObject.getString("businessJson");
				// The businessJson value is a string holding JSON, so it is parsed a second time
				// to reach its url field.
				JSONObject jsonObject2 = new JSONObject(businessJson);
				String url = jsonObject2.getString("url");
				if (url != null) {
					StartJHWeActivityImpl impl = new StartJHWeActivityImpl();
					impl.startJHWebViewActivity(activity,
							new JHWebViewData(url, "详细信息"), true);
				}
			}

		} catch (Exception e) {
			// Malformed JSON or a missing businessJson or url key throws here, and no page is
			// opened.
			e.printStackTrace();
		}
	}

	@Override
	public void onBack() {

	}

	@Override
	public void onDestory() {
	}

}
