package com.jh.jhtool.netwok;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.util.GsonUtil;

/**
 * Sends a request in the background and answers on the main thread through the callback:
 * postHttpData posts the request object as JSON (a String as it is), getHttpData gets the URL.
 */
public class HttpRequestUtils {

    public static <T> CommonHttpTask postHttpData(Object request, String url, ICallBack<T> callBack,
            Class<T> resultClass) {
        return postHttpData(request, null, url, callBack, resultClass);
    }

    public static <T> CommonHttpTask postHttpData(Object request, JHRequestSettingParam setting, String url,
            ICallBack<T> callBack, Class<T> resultClass) {
        // A String request is sent as it is; any other object becomes JSON through GsonUtil.
        String body = request instanceof String ? (String) request : GsonUtil.format(request);
        return execute(new CommonHttpTask(url, body, setting, callBack, resultClass));
    }

    public static <T> CommonHttpGetTask getHttpData(String url, ICallBack<T> callBack, Class<T> resultClass) {
        return execute(new CommonHttpGetTask(url, callBack, resultClass));
    }

    /**
     * The queued task is returned so the caller can stop it with cancleTask.
     */
    private static <K extends CommonHttpTask> K execute(K task) {
        JHTaskExecutor.getInstance().addTask(task);
        return task;
    }
}
