package com.jh.common.update;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.app.util.MainHandler;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.UpdateReponse;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查新版本: 向更新服务报告应用与版本, 按回答分为无更新, 可选更新(IsValidApp 1)和强制更新(2).
 * 子类在这些回调里提示用户.
 */
public class ClickUpdateTask extends BaseTask {
    /** 正式发布版(assets/appId.xml 的 isPublish 为 1); 否则为测试版 */
    public static boolean isPublish = readPublish();

    protected final Context context;
    /** 由主界面发起(不显示进度与"已是最新") */
    protected boolean isMainActivity;
    /**
     * Set only in doTask; success reads it, and doTask never leaves it null without throwing.
     */
    private UpdateReponse updateinfo;

    public ClickUpdateTask(Context context) {
        this.context = context;
    }

    private static boolean readPublish() {
        try {
            // Any value but "0" counts as a published build.
            return !"0".equals(AppSystem.getInstance().getIsPublish());
        } catch (RuntimeException e) {
            return true;
        }
    }

    public UpdateReponse getUpdateinfo() {
        return updateinfo;
    }

    /**
     * 开始检查前在主线程上调用
     */
    public void prepareTask(Void... params) {
    }

    @Override
    public void doTask() throws JHException {
        // Only posted to the main thread; the request does not wait for it, so prepareTask may run
        // after the request has begun.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                prepareTask();
            }
        });
        // E.g. {"appId":...,"version":...,"platform":"android"}; HashMap does not fix the key
        // order.
        Map<String, String> request = new HashMap<>();
        request.put("appId", AppSystem.getInstance().getAppId());
        request.put("version", AppSystem.getInstance().getVersionName());
        request.put("platform", "android");
        String result = new JHHttpClient().request(PublicUrls.CheckUpdateApp(), GsonUtil.format(request));
        try {
            updateinfo = GsonUtil.parseMessage(result, UpdateReponse.class);
        } catch (GsonUtil.JSONException e) {
            throw new JHException(e);
        }
        // An empty answer becomes a failure, so success never sees a null updateinfo.
        if (updateinfo == null) {
            throw new JHException("no update answer");
        }
    }

    @Override
    public void success() {
        // 2 is forced, 1 optional; any other value, 0 included, means no update.
        if (updateinfo.getIsValidApp() == 2) {
            forceUpdate();
        } else if (updateinfo.getIsValidApp() == 1) {
            normalUpdate();
        } else {
            noUpdate();
        }
    }

    /**
     * Failures are ignored unless a subclass overrides this.
     */
    @Override
    public void fail(String errorContent) {
    }

    public void noUpdate() {
    }

    public void forceUpdate() {
    }

    public void normalUpdate() {
    }
}
