package com.jh.publicintelligentsupersion.utils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;

/**
 * The requests of the shared screens.
 */
public class HttpUtil {

    /**
     * Posts the request (a String as it is, else as JSON) to url in the background, and hands the
     * answer, read as resultClass, to the callback on the main thread.
     */
    public static <T> void getHttpData(Object request, String url, ICallBack<T> callBack, Class<T> resultClass) {
        // Passes everything straight through; the threading and parsing described above happen in
        // HttpRequestUtils.
        HttpRequestUtils.postHttpData(request, url, callBack, resultClass);
    }
}
