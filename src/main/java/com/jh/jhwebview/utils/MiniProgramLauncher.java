/*
 * Turns a mini-program URL into a WeChat launch request and then closes the hosting Activity.
 * UrlScheme.parseQueryObject fills a MiniprogramParams from the URL's query, launcher checks it,
 * builds a WXLaunchMiniProgram.Req and sends it through an IWXAPI created with the parsed appId.
 */
package com.jh.jhwebview.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class MiniProgramLauncher implements MiniProgramSence {

    /**
     * Held weakly so a pending launcher does not keep the Activity alive; once it is cleared,
     * launcher does nothing.
     */
    private final WeakReference<Activity> weakReference;

    public MiniProgramLauncher(Activity activity) {
        this.weakReference = new WeakReference<>(activity);
    }

    @Override
    public void launcher(String subUrl) {
        MiniprogramParams params = UrlScheme.parseQueryObject(subUrl, MiniprogramParams.class);
        final Activity activity = weakReference.get();
        // When the Activity is gone, the parsed params are dropped and no request is sent.
        if (activity != null) {
            if (params != null) {
                // Invalid params show a toast asking to check the appId and userName settings,
                // then finish the Activity and return before any API object is created.
                if (params.isInvalid()) {
                    BaseToastV.getInstance(activity.getApplicationContext()).showToastShort("请检查appId、userName是否配置");
                    activity.finish();
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(activity, params.getAppId());
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = params.getUserName(); // 填小程序原始id
                String path = params.getPath();
                // A null or empty path is sent as "", which opens the mini program's home page.
                req.path = TextUtils.isEmpty(path) ? "" : path;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
            // Also reached when params is null, so the Activity closes whether or not a request
            // was sent.
            activity.finish();
        }
    }
}
