/*
 * Wraps a location client that serves location to a WebView's pages. The constructor builds the
 * client from the application context with fixed options, and start and stop pass the work to it.
 * getInstance returns a new object on each call, so stop must be called on the instance that
 * started.
 */
package com.jh.jhwebview.utils;

import android.webkit.WebView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.jh.common.app.application.AppSystem;

public class JHWebViewAssistantLocationUtils {
	AMapLocationClient locationClient;

	public JHWebViewAssistantLocationUtils() {
		try {
			locationClient = new AMapLocationClient(AppSystem.getInstance()
					.getContext());
			AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
			setMapLocationOption(mapLocationClientOption);
			locationClient.setLocationOption(mapLocationClientOption);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static JHWebViewAssistantLocationUtils getInstance() {
		return new JHWebViewAssistantLocationUtils();
	}

	public void startAssistantLocation(WebView webview) {
		if (locationClient != null)
			locationClient.startAssistantLocation(webview);
	}

	public void stopAssistantLocation() {
		if (locationClient != null) {
			locationClient.stopAssistantLocation();
		}
	}

	public static void setMapLocationOption(AMapLocationClientOption option) {
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		option.setNeedAddress(true);
		option.setOnceLocation(false);
		option.setWifiActiveScan(true);
		option.setMockEnable(false);
		// Updates come every 20000 ms, that is 20 seconds, since once-only location is off.
		option.setInterval(20000);
	}
}
