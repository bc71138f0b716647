/*
 * Decides where the splash screen goes next and starts the services it needs. goToNextPager
 * compares the version stored under "ISFirst" in the "txad" preferences with the app version. On a
 * new version with guide assets it opens the guide; otherwise, once dex is loaded, it runs
 * initService and starts the main activity, and before that it registers the activity on the event
 * bus. assets() computes the guide asset count and version on a background executor, and
 * goToNextPager repeats that synchronously if it has not finished. initService creates one
 * ServiceImplUtil and starts ads, events, network tasks and deferred setup behind a static flag.
 */
package com.jh.startpage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jh.app.util.AllTaskFinish;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.app.util.RunnableExecutor;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.about.service.AppPackFaceStartImgDTO;
import com.jh.common.about.service.GetFaceTask;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.callback.ICallBack;
import com.jh.common.messagecenter.notification.NotifyManager;
import com.jh.common.utils.NotificationUtils;
import com.jh.component.format.Format;
import com.jh.component.format.FormatConfigLoader;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.multidex.MultiDexApplication;
import com.jh.net.NetStatus;
import com.jh.startpage.activity.GuideActivity$;
import com.jh.startpage.activity.InitAcitivity$;
import com.jh.startpage.net.task.GetFirstPageBitmapTask;
import com.jh.superviseappinterface.callback.IStartSuperviseLoginActivity;
import com.jh.superviseappinterface.callback.OnRequestListener;
import com.jh.util.LogUtil;
import com.jh.utils.AfterStartpageUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;
import com.pelmedor.commonlib.startpagecomponent.R;

import java.io.IOException;
import java.util.HashMap;

/**
 * 开屏服务
 */
public class ServiceImpl_modify {
    /**
     * Number of entries in assets/guide; it stays 0 when the listing fails or returns null, and
     * then the guide is never shown.
     */
    private int num = 0;
    /**
     * Static, so the value set through setClickAd is shared by every instance.
     */
    private static boolean isClickAd = false;
    public static final int START_GUIDE_ACTIVITY = 0;// 引导页
    public static final int SHOW_FULL_SCREENAD = 1;// 全屏广告
    public static final int DEX_LOAD_ALREADY = 2;// dex加载后
    public static final int REGISTER_EVENT = 3;// 接着注册event
    private OnJhAdSdkSplashListener mAdListener;
    private ServiceImplUtil serviceImplUtil;
    /**
     * Returns null until initService has created serviceImplUtil.
     */
    public RelativeLayout getAdvertiseView() {
        return serviceImplUtil!=null?serviceImplUtil.getAdvertiseView():null;
    }
    public boolean getShowFullScreenAd() {
        return serviceImplUtil!=null?serviceImplUtil.getShowFullScreenAd():false;
    }
    public void setClickAd(boolean isClick) {
        isClickAd = isClick;
    }

    /**
     * Volatile because assets() writes these on a background thread while goToNextPager reads them
     * on the caller's thread.
     */
    private volatile SharedPreferences sharedPreferences;
    private volatile String version;

    /**
     * The callback is set on the process-wide ConcurrenceExcutor instance, the same one the
     * network tasks here are added to.
     */
    public void allTaskFinish(AllTaskFinish taskFinish) {
        ConcurrenceExcutor.getInstance().setTaskFinishCallBack(taskFinish);
    }

    public void assets() {
        final Context context = AppSystem.getInstance().getContext();
        RunnableExecutor.getInstance().executeTask(new Runnable() {

            @Override
            public void run() {
                // There is no lock, so this task and goToNextPager can both run listAssets; both
                // write values read from the same sources.
                if (version == null) {
                    listAssets(context);
                }

            }
        });
    }

    /**
     * version is assigned last, so once it is non-null, num and sharedPreferences have already
     * been set for any thread that sees it.
     */
    private void listAssets(Context context) {
        AssetManager am = context.getAssets();
        String[] files = null;
        try {
            files = am.list("guide");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (files != null) {
            // For example, a guide folder holding three images gives num 3, which
            // startGuideActivity passes to the guide as "num".
            num = files.length;
        }
        sharedPreferences = context.getSharedPreferences("txad", Context.MODE_PRIVATE);
        version = AppSystem.getInstance().getVersionName();
    }

    public int goToNextPager(FragmentActivity activity,ViewGroup container) {// 返回0 跳转引导页；返回2 dex已加载，跳转主页面；返回3 注册event等待dex
        Context context = AppSystem.getInstance().getContext();
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("txad", Context.MODE_PRIVATE);
        }
        // Holds the version name for which the guide was last shown; it is null before the guide
        // has ever been shown.
        String builVersionName = sharedPreferences.getString("ISFirst", null);
        // Covers the case where the background assets() task has not finished, so num and
        // version are read here synchronously, before the version is compared.
        if (version == null) {
            listAssets(context);
        }
        // Example: stored "1.0" and current "1.1" with num 3 stores "1.1" and opens the guide.
        // With num 0 nothing is stored, so the check repeats on each launch.
        if (builVersionName == null || !builVersionName.equals(version)) {
            if (num > 0) {// 进引导页
                // commit() writes synchronously before the guide starts, so a later launch of the
                // same version skips the guide.
                sharedPreferences.edit().putString("ISFirst", version).commit();
                startGuideActivity(activity, num);
                Log.e("devuser","startGuideActivity");
                return START_GUIDE_ACTIVITY;
            }
        }
        if (MultiDexApplication.dexLoad) {// dex加载好
            // mAdListener is this instance's field, which stays null unless initService or
            // advertisement has been called before.
            initService(activity,mAdListener,container);
            startMainActivity(activity, "");
            return DEX_LOAD_ALREADY;
        } else {
            try {
                Log.e("EventControler","register1");
                // A registration failure is only printed, and REGISTER_EVENT is still returned.
                EventControler.getDefault().register(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return REGISTER_EVENT;
    }

    /**
     * 打开引导页的Activity
     *
     * @param ac
     * @param num
     */
    private void startGuideActivity(Activity ac, int num) {
        Intent it = new Intent(ac, GuideActivity$.class);
        it.putExtra("num", num);
        ac.startActivity(it);
        final Activity activity = ac;
        // new Handler() binds to the calling thread's looper, so this must be called on a looper
        // thread; the splash finishes 1000 ms after the guide is launched.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activity.finish();
            }
        }, 1000);

    }

    /**
     * Static guard: once set, later initService calls on any instance only replace mAdListener and
     * start nothing.
     */
    public static boolean initService=false;
    public void initService(FragmentActivity activity, OnJhAdSdkSplashListener mAdListener,ViewGroup container) {
        this.mAdListener = mAdListener;
        if (!initService) {
            // serviceImplUtil must exist before advertisement, initEvents and delayLoad, because
            // each of them does nothing when it is null.
            if(serviceImplUtil == null){
                serviceImplUtil = new ServiceImplUtil();
                serviceImplUtil.placerExternal();//布局解析
            }
            //开始广告
            advertisement(activity,mAdListener,container);

            initEvents();
            initNetTask();
            doOthers(activity);
            //服务初始化成功标记
            initService = true;
        }
    }
    /**
     * The start-face task is queued only when a connection exists at call time.
     */
    public void initNetTask(){
        if (NetStatus.hasNet(AppSystem.getInstance().getContext())) {
            ConcurrenceExcutor.getInstance().addTask(getGetStartFaceTask());
        }
    }
    public void initEvents(){
        if(serviceImplUtil!=null){
            serviceImplUtil.initEvents();
        }
    }
    public void doOthers(Activity activity){
        delayLoad(activity);
        // Any exception, such as a null intent, is printed, and notifykey stays null.
        String notifykey = null;
        try {
            Intent intent = activity.getIntent();
            notifykey = intent.getStringExtra("notifykey");
            SharedPreferencesUtil.getInstance().saveNotifykey(notifykey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This makes the stored key the empty string whenever the launching intent carries no
        // non-empty key.
        if (TextUtils.isEmpty(notifykey)) {
            SharedPreferencesUtil.getInstance().saveNotifykey("");
        }
    }
    private void delayLoad(Activity activity) {
        if(serviceImplUtil!=null){
            serviceImplUtil.delayLoad(activity);
        }
    }

    public void startMainActivity(final Activity ac, String path) {
        Log.e("kkkk","startMainActivity--------");
        // Two specific app ids get a separate login entry loaded by reflection. If reflection
        // fails, the error is printed and nothing starts. The splash finishes only through the
        // success callback.
        if (AppSystem.getInstance().getAppId().equals("YOUR_SUPERVISE_APP_ID_1") ||
                AppSystem.getInstance().getAppId().equals("YOUR_SUPERVISE_APP_ID_2")) {
            // 监管专用入口
            try {
                Class<?> cls = Class.forName("com.jh.supervise.impl.StartSuperviseLoginActivityImpl");
                IStartSuperviseLoginActivity iStartSupervise = (IStartSuperviseLoginActivity) cls.newInstance();
                iStartSupervise.startSuperviseLoginActivity(ac, new OnRequestListener() {
                    @Override
                    public void onSuccessCallback() {
                        ac.finish();
                    }
                });
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        } else {
            Log.e("kkkk","startMainActivity--------22222");
            parsingOfflineMessagees_ThirdPartyPlatform(ac);

            // When the check returns true, AfterStartpageUtil takes over navigation, and the
            // callback finishes the splash when asked. When it returns false, the main activity is
            // started here.
            if (!AfterStartpageUtil.checkIsHaveAfterStartpage(ac, new ICallBack<String>() {
                @Override
                public void success(boolean finish) {
                    if (finish) {
                        ac.finish();
                    }
                }
                @Override
                public void fail(String str) {
                }
            })) {
                Intent intent = new Intent();
                // The activity class comes from the format whose key is the "layoutType" value in
                // appId.xml.
                HashMap<String, Format> map = FormatConfigLoader.newInstance().getFormats();
                String cfgName = AppSystem.getInstance().readXMLFromAssets("appId.xml", "layoutType");
                try {
                    // A missing format key makes map.get return null. The resulting exception is
                    // caught, and another attempt is scheduled 500 ms later. Every failure
                    // schedules a further attempt, with no limit.
                    intent.setClass(ac, Class.forName(map.get(cfgName).getActivity()));
                    ac.startActivity(intent);
                    // With a non-empty path, a web view also opens on top of the main activity.
                    // Its address ends with the path followed by "A".
                    if (!TextUtils.isEmpty(path)) {
                        JHWebViewData data = new JHWebViewData();
                        data.setUrl("https://dss.startpage.example/html/AccessControl/AccessControl.html?jhParams=[userId|sessionId|orgId|changeOrg|curChangeOrg|account|appId]&jhWebView=1&hidjhnavigation=1&jhFragment=1&hideTitle=1&needLogin=1&keeplocalfilepath=" + path + "A");
                        IStartJHWebViewActivity start = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
                        if (start != null) {
                            start.startJHWebViewActivity(ac, data, false);
                        } else {
                            System.err.println("start jhwebactivity error");
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startMainActivity(ac, "");
                        }
                    }, 500);
                    return;
                } catch (Exception e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startMainActivity(ac, "");
                        }
                    }, 500);
                    return;
                }
                // The splash is finished only after the main activity has started; the retry
                // branches return before reaching this.
                ac.finish();
            }
            // The fade transition applies in both outcomes of the after-startpage check, but not
            // after a reflection failure or a scheduled retry.
            ac.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    //第三方平台入口
    public static void parsingOfflineMessagees_ThirdPartyPlatform(Activity activity) {
        // A non-empty "packageData" extra is forwarded with 1000 as the second argument; with a
        // null intent the message is only logged.
        Intent intent = activity.getIntent();
        if (intent != null) {
            String string = intent.getStringExtra("packageData");
            LogUtil.println(InitAcitivity$.class.getName() + "             parsingOfflineMessagees_ThirdPartyPlatform 收到了离线消息 ：     " + string);
            if (!TextUtils.isEmpty(string))
                NotificationUtils.parsingOfflineMessagees_ThirdPartyPlatform(string, 1000 * 1);
        } else {
            LogUtil.println(InitAcitivity$.class.getName() + "             parsingOfflineMessagees_ThirdPartyPlatform 收到了离线消息 ：     " + null);
        }
    }
    public void advertisement(FragmentActivity activity, OnJhAdSdkSplashListener mAdListener, final ViewGroup container) {
        // The listener is stored even when serviceImplUtil is null, and no ad is requested in that
        // case.
        this.mAdListener = mAdListener;
        if(serviceImplUtil!=null){
            serviceImplUtil.advertisement(activity,mAdListener,container);
        }
    }

    /**
     * 获取开屏广告的配置
     *
     * @return
     */
    public GetFaceTask getGetStartFaceTask() {
        // The empty success override means any result is handled only inside GetFaceTask itself.
        return new GetFaceTask() {
            @Override
            public void success(AppPackFaceStartImgDTO dto) {}
        };
    }
    /**
     * 获取启动页图片
     *
     * @param activity
     */
    public void setStartPagerImg(final Activity activity) {

        GetFirstPageBitmapTask task = new GetFirstPageBitmapTask() {
            @Override
            public void success() {
                // super.success() runs first, and afterwards mBitmap is checked. A null bitmap
                // falls back to the packaged loading drawable as the window background.
                super.success();
                if (mBitmap == null) {
                    activity.getWindow().setBackgroundDrawableResource(R.drawable.activity_loading_first);
                } else {
                    BitmapDrawable drawable = new BitmapDrawable(mBitmap);
                    activity.getWindow().setBackgroundDrawable(drawable);
                }
            }
        };
        ConcurrenceExcutor.getInstance().addTask(task);
    }

    public void setStartPagerImg(Context context, ImageView imageView) {
        // The address is read from the "startPageActivityBackgroundUrl" key of the "FACEIMGURL"
        // preferences. DiskCacheStrategy.DATA keeps the downloaded source data on disk, and the
        // memory cache stays enabled.
        String imageUrl = AppSystem.getInstance().getContext().getSharedPreferences("FACEIMGURL", Context.MODE_PRIVATE).getString("startPageActivityBackgroundUrl", "");
        Glide.with(context).load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
    }
    public void setCurrentActivity() {
        // This does nothing until initService has created serviceImplUtil.
        if(serviceImplUtil!=null){
            serviceImplUtil.setCurrentActivity();
        }
    }
    /**
     * 设置通知的默认状态
     */
    private void setDefaultNotifyState() {
        // Both switches default to true when nothing has been stored under their keys.
        SharedPreferences preferences = AppSystem.getInstance().getContext().getSharedPreferences("notifiOnOff", Context.MODE_PRIVATE);
        FeedBackActivityNew.soundAndLED = preferences.getBoolean("feedbackKey", true);// 意见反馈
        NotifyManager.getManager().setSoundAndLED(preferences.getBoolean("pushKey", true));// 应用推送
    }
}
