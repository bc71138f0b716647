/*
 * Turns a short URL into its long form by posting it to a remote service, then hands the string
 * result or the failure message to the callback given at construction.
 */
package com.jh.placerTemplate.presenter;

import android.content.Context;

import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.HashMap;
import java.util.Map;

public class ShortUrlToLongUrlPresenter {

	private Context context;
	private IResultCallBack view;
	public ShortUrlToLongUrlPresenter(Context context,IResultCallBack view){
		this.context = context;
		this.view = view;
	}
	
	public void toLongUrl(String shortUrl){
		Map<String, String> params = new HashMap<String, String>();
		params.put("shortUrl", shortUrl);
		// The body holds a single key, shortUrl. The endpoint is the configured LongUrlAddress
		// base joined with the GetLongUrl service path, and the response comes back as a raw
		// String.
		HttpRequestUtils.postHttpData(params, AddressConfig.getInstance().getAddress("LongUrlAddress") + "Pelmedor.JAP.ShortUrl.SV.ShortUrlManageSV.svc/GetLongUrl", new ICallBack<String>() {
			
			@Override
			public void success(String t) {
				// The callback may be null; results and failures are then dropped without notice.
				if (view!=null) {
					view.success(t);
				}
			}
			
			@Override
			public void fail(String msg, boolean isSuccess) {
				if (view!=null) {
					view.fail(msg);
				}
			}
		}, String.class);
	}
	
}
