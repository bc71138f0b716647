/*
 * Resolves a short URL into its long form by posting it to a remote service and forwarding the
 * answer to an IResultCallBack. toLongUrl sends a one-entry body keyed shortUrl to a fixed path
 * under the LongUrlAddress base, and the response string or failure message is passed on
 * unchanged.
 */
package com.jh.jhwebview.presenter;

import android.content.Context;

import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AddressConfig;
import com.jh.jhtool.netwok.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

public class ShortUrlToLongUrlPresenter {

    private Context context;
    private IResultCallBack resultCallBack;

    public ShortUrlToLongUrlPresenter(Context context, IResultCallBack resultCallBack) {
        this.context = context;
        this.resultCallBack = resultCallBack;
    }

    public void toLongUrl(String shortUrl) {
        Map<String, String> body = new HashMap<String, String>();
        body.put("shortUrl", shortUrl);
        // The reply is read as a plain String, so any parsing of the long URL is left to the
        // callback.
        HttpRequestUtils.postHttpData(body, AddressConfig.getInstance().getAddress("LongUrlAddress")
                + "Pelmedor.JAP.ShortUrl.SV.ShortUrlManageSV.svc/GetLongUrl", new com.jh.jhtool.netwok.callbacks.ICallBack<String>() {
            @Override
            public void success(String s) {
                if (resultCallBack != null) {
                    resultCallBack.success(s);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // The retry flag is dropped, and a null resultCallBack makes both outcomes silent.
                if (resultCallBack != null) {
                    resultCallBack.fail(s);
                }
            }
        }, String.class);
    }
}
