package com.jh.amapcomponent.supermap.api;

import com.jh.amapcomponent.supermap.api.callbacks.ICallBack;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.CommonHttpTask;

/** Sends a map request to a map service address and hands its parsed answer to the map's callback. */
public class MapHttpUtil {

    public static <T> CommonHttpTask getHttpData(Object request, String url, ICallBack<T> callBack, Class<T> resultClass) {
        // The parsed answer reaches callBack; the returned task stands for the request itself.
        return HttpRequestUtils.postHttpData(request, url, callBack, resultClass);
    }
}
