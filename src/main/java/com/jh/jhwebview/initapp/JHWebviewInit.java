/*
 * Runs as a component startup hook that registers event and login receivers, then starts the X5
 * (TBS) browser core setup and records in a static flag whether it finished. On login and logout
 * it builds a setCookie page URL from the user id, session id, org id and encoded domain name. It
 * loads that URL in a new WebView that is never added to a layout, and logout also posts a close
 * event. The login callbacks use the context set in initApp, so initApp must run first.
 */
package com.jh.jhwebview.initapp;

import android.app.Application;
import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.TerminateEvent;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhwebview.interfaces.OAMessageInfoManger;
import com.jh.jhwebview.message.receive.MessageCenterReceiver;
import com.jh.jhwebview.userlogin.event.CloseEvent;
import com.jh.util.GUID;
import com.jh.webmessagecomponent.message.WebMessageReceiver;
import com.tencent.smtt.sdk.QbSdk;

import java.net.URLEncoder;
import java.util.HashMap;

public class JHWebviewInit implements AppInit,LoginCallback{

    private Context context;
    /**
     * Stays false until onViewInitFinished reports success, and nothing in this class sets it back
     * to false.
     */
    private static boolean isLoadX5Core = false;

    public static boolean isLoadX5Core() {
        return isLoadX5Core;
    }

    public static void setLoadX5Core(boolean loadX5Core) {
        isLoadX5Core = loadX5Core;
    }

    @Override
    public void initApp(Application application, String componentName) {
        // dealCookie and the termination handler both use this context, so a callback arriving
        // before initApp would find it null.
        this.context = application;
        // Registering this instance lets EventControler deliver TerminateEvent to
        // onEventMainThread.
        EventControler.getDefault().register(this);
        OAMessageInfoManger.getInstance().registerReceiver(application);
        EventControler.getDefault().register(new MessageCenterReceiver());
        LoginReceiver.registerCallBack(application,this);
        //开启收集通知
        EventControler.getDefault().register(new WebMessageReceiver());
        //初始化x5内核
       initX5webView();

    }
    private void initX5webView(){
        // 在调用TBS初始化、创建WebView之前进行如下配置
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        // Lets the core be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context.getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d("x5log","initX5Environment成功");
            }
            /**
             * 表示x5webView正式初始化完毕，可以加载Rul地址,
             */
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("x5log","onViewInitFinished----boolean:"+b);
                // Only a true result changes the flag, so a false result leaves the earlier value
                // in place.
                if(b){
                    setLoadX5Core(true);
                }
            }
        });
    }

    /**
     * Runs when a TerminateEvent is posted and undoes the receiver registration made in initApp.
     */
    public void onEventMainThread(TerminateEvent event) {
        OAMessageInfoManger.getInstance().unregisterReceiver(context);
    }

    private void dealCookie(int type) {
        String changeOrg = AppCommonParamUtils.getOrgId();
        // Falls back to a fresh GUID when no org id is set, so changeOrg is never empty in the
        // URL.
        if (TextUtils.isEmpty(changeOrg)){
            changeOrg = GUID.getGUID();
        }
        String appId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "DomainNameWithCookie");
        String app = appId;
        // If encoding throws, appId keeps the raw value read from assets.
        try {
            appId = URLEncoder.encode(app,"UTF-8");
        } catch (Exception e) {

        }
        // The millisecond timestamp makes each request URL differ between calls, and LOAD_NO_CACHE
        // below also stops a cached copy being reused.
        long timestamp = System.currentTimeMillis();
        //拼接对应的H5页面模版路径
        String url = AddressConfig.getInstance().getAddress("PIP-UIAddress")+"mypager/pages/setCookie.html" + "?type=" + type + "&userId=" + ILoginService.getIntance().getLoginUserId() + "&sessionId=" + ContextDTO.getCurrentSessionId() + "&changeOrg=" + changeOrg+ "&domainname=" + appId+ "&Timestamp=" + timestamp;;
        // A new WebView is created on every call and kept only in this local variable.
        final WebView webView = new WebView(context);
        WebSettings setting = webView.getSettings();

        setting.setSavePassword(false);
        setting.setDomStorageEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setJavaScriptEnabled(true);
        setting.setAppCacheEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    handler.cancel();//遇到SSL错误时取消加载
                }
            }
        });
        // Loading is asynchronous, so this method returns before the page has loaded.
        webView.loadUrl(url);

        Log.e("cookielog","setCookie type=" + type);
    }

    /* (non-Javadoc)
     * @see com.jh.common.login.callback.LoginCallback#logout(java.lang.String)
     */
    @Override
    public void logout(String snapShoot) {
        // The cookie request is started before the close event is posted.
        dealCookie(0);

        CloseEvent closeEvent = new CloseEvent();
        EventControler.getDefault().post(closeEvent);//发送关闭事件
    }

    /* (non-Javadoc)
     * @see com.jh.common.login.callback.LoginCallback#login(java.lang.String, boolean)
     */
    @Override
    public void login(String userName, boolean isAutoLogin) {
        // Only a manual login sends type=1, so a user who types a password gets 1, while an
        // auto-login gets 0, the same type that logout sends.
        if (isAutoLogin) {
            dealCookie(0);
        }else {
            dealCookie(1);
        }
    }

    /* (non-Javadoc)
     * @see com.jh.common.login.callback.LoginCallback#loginCancel()
     */
    @Override
    public void loginCancel() {

    }

}
