package com.jh.common.collect.db.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

import java.util.List;

/**
 * 把一批采集数据以 JSON 数组发给行为服务的 method 接口; 成功后由子类处理已上传的数据.
 */
abstract class UpLoadDataTask<T> extends JHBaseTask {
    protected final Context context;
    protected final List<T> list;
    private final String method;

    UpLoadDataTask(Context context, List<T> list, String method) {
        // Holds the application context, so a queued task keeps no Activity alive.
        this.context = context.getApplicationContext();
        this.list = list;
        this.method = method;
    }

    @Override
    public void doTask() throws JHException {
        // The method name is the last path segment of the behaviour service address.
        String url = AddressConfig.getInstance().getBRCAddress() + PublicUrls.packageAddress + "/" + method;
        JHHttpClient client = new JHHttpClient();
        client.request(url, "{\"list\":" + GsonUtil.format(list) + "}");
        // Any status outside 200 to 299 fails the task. For example 204 / 100 = 2 passes, but 301
        // / 100 = 3 throws, and uploaded() is skipped.
        if (client.getResponseCode() / 100 != 2) {
            throw new JHException("upload failed: " + client.getResponseCode());
        }
        uploaded();
    }

    /**
     * 上传成功后在后台线程上调用
     */
    protected void uploaded() {
    }
}
