/*
 * Extends the base application to set up logging, login, networking, messaging services and
 * components for each process of the app. onCreate clears stored shared and socket data, then
 * picks a path by process name. The process named after the package only initialises the image
 * loader, while every other process goes through publicApplicationInit, which branches again on
 * the process name suffix. Every process then installs a default TLS socket factory, may request a
 * hot fix, and starts the download service. getUserInfo either reports the logged-in user or opens
 * the login screen.
 */
package com.jh.common.application;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.request.target.ViewTarget;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.taskcontrol.TaskClient;
import com.jh.app.util.WaitBackTaskExcutor;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.ApprovalAddress;
import com.jh.common.app.application.JHApplication;
import com.jh.common.collect.CollectConfig;
import com.jh.common.collect.CollectService;
import com.jh.common.collect.db.UpLoadData;
import com.jh.common.collect.db.task.GetIPAddressTaskNew;
import com.jh.common.hotfix.network.HotFixHttp;
import com.jh.common.login.ILoginService;
import com.jh.common.login.IdealLogin;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginBroadCastHandler;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.aidl.ISharedLoginService;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.common.messagecenter.GuardService;
import com.jh.common.messagecenter.IFeedbackCallback;
import com.jh.common.messagecenter.MessageReceiverService;
import com.jh.common.messagecenter.notification.NotifyManager;
import com.jh.common.messagecenter.notification.unusedforlongtime.UnusedForLongTimeService;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.component.Components;
import com.jh.component.Configuration;
import com.jh.download.DownLoadService;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.location.JHLocationService;
import com.jh.log.Logger;
import com.jh.net.IUpLoadErrForReq;
import com.jh.net.IUpLoadWaitTaskTimeOutLog;
import com.jh.net.JHHttpClient;
import com.jh.net.bean.UploadErrForReq;
import com.jh.permission.JHPermission;
import com.jh.userinfo.BasicUserInfo;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GsonUtil;
import com.jh.utils.FileService;
import com.jh.utils.RequestSharedHandleUtil;
import com.jh.utils.ServiceUtils;
import com.pelmedor.commonlib.publiccomponent.R;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class PublicApplication extends JHApplication{
    private String SDCARD = Environment.getExternalStorageDirectory().getPath() + "/";
    public ISharedLoginService lService;
    /**
     * Assigned in attachBaseContext, which runs before onCreate, so getInstance returns null until
     * then.
     */
    private static PublicApplication mInstance;
    private IdealLogin idealLogin;
    private Logger log;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mInstance=this;
    }

    public static PublicApplication getInstance(){
        return mInstance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so the logging done in JHApplication.onCreate happens after
        // the logger already has the application.
        Logger.Android.setApplication(this);
        log = Logger.getLogger(PublicApplication.class,"PublicApplication执行");
        super.onCreate();
        // Stored shared and socket data are cleared on every process start, before any of the
        // setup below runs.
        SharedPreferencesUtil.getInstance().clearSharedData();
        SharedPreferencesUtil.getInstance().clearSocketData();
        String process = getProcessName(this, android.os.Process.myPid());
        // A null process name is treated as not the main process.
        boolean mainProcess = process != null ? process.equals(AppSystem.getInstance().getPackageName()) : false;
        if (mainProcess) {
            ViewTarget.setTagId(R.id.glide_tag);
            JHImageLoader.init(this);
        }else{
            // Any process whose name differs from the package name, including one whose name is
            // unknown, takes this path. Its defaultProcess check then decides how much gets set
            // up.
            publicApplicationInit();
        }
        // Runs in every process, after the branch above.
        handleSSLHandshake();

        requestHotFix();
        Intent intent = new Intent(this, DownLoadService.class);
        startService(intent);
    }

    private void requestHotFix(){
        // 热修复放在Application 处理
        String[]storageAppliy = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        JHPermission jhPermission = JHPermission.getInstance(this);
        boolean isPermission = jhPermission.checkPermission(storageAppliy);
        SharedPreferencesUtil sharedPre = SharedPreferencesUtil.getInstance();
        boolean isPrivacy = sharedPre.getPrivacyPermissionStatus();
        // The hot-fix request starts only when the storage permission check passes and the stored
        // privacy status is accepted. Otherwise nothing is requested, since this method is called
        // only from onCreate.
        if(isPermission&&isPrivacy){
            HotFixHttp hotFixHttp = new HotFixHttp();
            hotFixHttp.requetHotDex(this);
        }
    }
    @Override
    public void publicApplicationInit() {
        // These first steps run in every process that reaches this method, before the process-name
        // branches return early.
        NotifyManager.getManager().init(this);
        WaitBackTaskExcutor.getInstance().setUpLoadWaitTaskTimeOutLog(new IUpLoadWaitTaskTimeOutLog(){
            Logger log=Logger.getLogger(WaitBackTaskExcutor.class,"JHApi");
                @Override
                public void upLoadLog(UploadErrForReq err) {
                    // Each wait-task timeout report is serialised to JSON and logged under the
                    // WaitBackTaskTimeOut tag.
                    log.error(GsonUtil.format(err),"WaitBackTaskTimeOut",true);
                }
            });
            registerActivityLifecycleCallbacks(new PublicActivityLifeCycleCallback());
            String process = getProcessName(this, android.os.Process.myPid());
            AppSystem.getInstance().setContext(getApplicationContext());
            com.jh.system.application.AppSystem.getInstance().setContext(this.getApplicationContext());
            AddressConfig addConfig = AddressConfig.getInstance();
            // With a null process name none of the branches run and defaultProcess stays false, so
            // the method returns at the check below.
            if(process!=null) {
                defaultProcess = process.equals(AppSystem.getInstance().getPackageName());
                if(defaultProcess){
                    //默认进程
                    ApprovalAddress.getInstance().init(this);
                }else if(process.endsWith("NewsContentActivity_forVideo")){
                    ApprovalAddress.getInstance().init(this);
                    Configuration configuration = Configuration.getInstance(this);
                    configuration.initEachComponentObj(this);
                    configuration.initEachCompont(this,configuration.getComponentByName("admanager"));
                    configuration.initEachCompont(this,configuration.getComponentByName("bdad"));
                    configuration.initEachCompont(this,configuration.getComponentByName("tcad"));
                    configuration.initEachCompont(this,configuration.getComponentByName("share"));
                    configuration.initEachCompont(this,configuration.getComponentByName("advertisement"));
                    configuration.initEachCompont(this,configuration.getComponentByName("jhweb"));
                    configuration.initEachCompont(this,configuration.getComponentByName("ContactpublicComponent"));
                    configuration.initEachCompont(this,configuration.getComponentByName("gold"));
                    return;
                }else if(process.endsWith("GuardService")){
                    // The guard service process needs nothing beyond the steps already done above.
                    return;
                }else if(process.endsWith("FootMark")){
                    // The FootMark process initialises only the two location components, after the
                    // address setup.
                    ApprovalAddress.getInstance().init(this);
                    Configuration configuration = Configuration.getInstance(this);
                    configuration.initEachComponentObj(this);
                    configuration.initEachCompont(this,configuration.getComponentByName("AMapLocation"));
                    configuration.initEachCompont(this,configuration.getComponentByName("BDMapLocation"));
                    return;
                }
            }
            // Any remaining process name other than the package name stops here.
            if(!defaultProcess){
                //不是默认进程，直接返回
                return;
            }

            // From here on, only the process named after the package continues.
            JHTaskExecutor.getInstance().addTask(new GetIPAddressTaskNew(this));
             JHLocationService.mDistance = CollectConfig.getUpdateDistance(100);
             LoginReceiver.registerCallBack(this, new UpLoadData());
             // A crash handler whose callback returns true is registered only when no tingyun
             // component is present.
             if(!Components.hasComponent("tingyun")){
                Logger.Android.registerCrashHandler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        return true;
                    }
                });
             }

            // Request errors are logged as JSON under the JHHttpClientLog tag; the second method
            // also passes the throwable to the logger.
            JHHttpClient.setErrForReq(new IUpLoadErrForReq() {
                Logger log=Logger.getLogger(JHHttpClient.class,"JHApi");
                @Override
                public void upLoadErr(UploadErrForReq err) {
                    log.error(GsonUtil.format(err),"JHHttpClientLog",true);
                }

                @Override
                public void upLoadErrForTA(UploadErrForReq err,Throwable t) {
                    log.error(GsonUtil.format(err),t,"JHHttpClientLog",true);
                }
            });

            //默认的异常处理函数
            defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            // 注册广播
            LoginBroadCastHandler registReceiver = LoginBroadCastHandler.getInstance(this);
            // Login broadcasts are registered only in the main process. The default uncaught
            // exception handler captured just above is whichever one is installed after the crash
            // handler registration.
            registReceiver.registLoginBroadCast();
            // Kept in a field and handed to the socket API below, so incoming feedback raises a
            // notification through FeedBackActivityNew.
            callback = new IFeedbackCallback() {
                @Override
                public void hasFeed(Context context, String title, String content) {
                    FeedBackActivityNew.sendNotifcation(context, title, content);
                }
            };
            JHHttpClient.setSessionHandler(new JHHttpClient.SessionInvalideHandler(){
                @Override
                public void process() {

                }

                @Override
                public void handleRequest(String yzjSession, int returnCode) {
                    // A session problem reported by the HTTP client is passed with its return
                    // code, together with this application, to RequestSharedHandleUtil.
                    RequestSharedHandleUtil.handleRequest(yzjSession, returnCode, PublicApplication.this);
                }
            });
            sendFeedbackCallback(callback);
            // Removal of the socket cache file and cleanup of invalid collect data are handed to
            // TaskClient instead of running inline here.
            TaskClient.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    //删除socket本地缓存文件信息
                    new FileService(PublicApplication.this).deleteSochetInfosFile();
                    // 删除无效的采集数据
                    DataCollectManager.deleteInvalidData();
                }
            });
            // The four services start in this order. An exception from any of them is swallowed
            // and skips the services after it.
            try {
                Intent intent = new Intent(this, MessageReceiverService.class);
                ServiceUtils.startService(this, intent);
                Intent mService = new Intent(this, UnusedForLongTimeService.class);
                ServiceUtils.startService(this, mService);
                Intent mOrderService = new Intent(this, GuardService.class);
                ServiceUtils.startService(this, mOrderService);
                Intent mGuardService = new Intent(this, CollectService.class);
                ServiceUtils.startService(this, mGuardService);
            } catch (Exception e) {
            }
    }
    /**
     * Shared static value, overwritten by each getCCPAppid call.
     */
    private static String appId;
    public final static String getCCPAppid() {
        String packname = AppSystem.getInstance().getPackageName();
        // The listed package names map to fixed ids; any other package falls back to the app id
        // from AppSystem.
        if (packname.equals("com.jh.APP87e8f6ef07f64cecbafeacd3dc251e50.news")) {
            appId = "YOUR_CCP_APP_ID_1";
        } else if (packname
                .equals("com.jh.APP27c87ae907b948588dbe52a503033813.appcustom")) {
            appId = "YOUR_CCP_APP_ID_2";
        } else if (packname
                .equals("com.jh.APP67b888bd9b1c44baa0705dd6e1cdd459.news")) {
            appId = "YOUR_CCP_APP_ID_3";
        } else if (packname
                .equals("com.jh.APP87093d182b2d49a0ae1bf92e726fb8b7.news")) {
            appId = "YOUR_CCP_APP_ID_4";
        } else if (packname
                .equals("com.jh.APP64fc4389a5af41759eb34cdad6128003.appcustom")){
            appId = "YOUR_CCP_APP_ID_5";
        } else if (packname
                .equals("com.jh.APP463881.news")){
            appId = "YOUR_CCP_APP_ID_6";
        }else {
            appId = AppSystem.getInstance().getAppId();
        }
        return appId;
    }
    // 默认的异常处理函数
    Thread.UncaughtExceptionHandler defaultExceptionHandler;
    IFeedbackCallback callback;
    /**
     * When not logged in the login screen opens and userInfoCallback is never called; a null
     * userInfoCallback is only skipped when logged in.
     */
    public void getUserInfo(IUserInfo userInfoCallback) {
        if (ILoginService.getIntance().isUserLogin()) {
            BasicUserInfo basicUserInfo = UserInfoController.getDefault().getBasicUserInfo();
            if (userInfoCallback != null)
                userInfoCallback.userInfo(basicUserInfo.getUserId(), basicUserInfo.getName(), basicUserInfo.getHeadIcon());
        } else {
            LoginActivity.startLogin(this);
        }
    }
    public void sendFeedbackCallback(IFeedbackCallback callback) {
        // Stores the callback on the SocketApi instance for this context. publicApplicationInit
        // passes the feedback notification callback here.
        SocketApi.getInstance(this).setFeedBackCallBack(callback);
    }

    private Activity activity;

    public void setCurrentActivity(Activity currentActivity) {
    }

    public void setRootActivity(Activity activity) {
        this.activity = activity;
    }

    public IdealLogin getIdealLogin() {
        return idealLogin;
    }
    @Override
    public void onTerminate() {
        // The terminate event is posted before super.onTerminate, so listeners receive it before
        // the base class unregisters the login callback.
        TerminateEvent terminateEvent = new TerminateEvent();
        EventControler.getDefault().post(terminateEvent);
        super.onTerminate();
    }
    /**
     * Replaces the default SSL socket factory for every later HttpsURLConnection in this process.
     * If the TLS context cannot be created or initialised, the exception is ignored and the
     * previous factory stays in place.
     */
    public static void handleSSLHandshake() {
        try {
            // 使用系统默认的证书校验和主机名校验
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc
                    .getSocketFactory());
        } catch (Exception e) {
        }
    }
}
