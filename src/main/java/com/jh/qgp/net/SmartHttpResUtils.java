/*
 * Wraps a POST request in a task that returns the given request object from initRequest, then
 * queues it on the shared JHTaskExecutor. The task is returned, and failures fall back to a fixed
 * error message.
 */
package com.jh.qgp.net;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.network.netconent.RequestType;
import com.jh.system.application.AppSystem;

public class SmartHttpResUtils {
    public static SmartCommonHttpTask postHttpData(final Object requst, JHRequestSettingParam param, String url, ICallBack iCallBack, Class clz) {
        SmartCommonHttpTask mCommonHttpTask = new SmartCommonHttpTask(AppSystem.getInstance().getContext(),
                param, url,
                RequestType.POST,
                iCallBack,
                "未知错误，请稍后重试", clz) {
            @Override
            public Object initRequest() {
                return requst;
            }
        };
        // The task is queued before being returned, so the caller receives a handle to a task that
        // is already scheduled.
        JHTaskExecutor.getInstance().addTask(mCommonHttpTask);
        return mCommonHttpTask;
    }
}
