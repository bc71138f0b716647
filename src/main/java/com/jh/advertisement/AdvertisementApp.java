/*
 * Starts several ad SDKs on the main thread at app start, and tracks which activity is in front
 * and whether the app has gone to the background. A lifecycle callback keeps a count of started
 * minus stopped activities, and when the count reaches zero it records the stop time. When an
 * activity later starts with the count at zero, more than an hour after that time, a hot splash
 * activity is opened over it. The same callbacks keep a soft reference to the latest created,
 * started or resumed activity, or to its parent, and getNowTopContext hands that out.
 */
package com.jh.advertisement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.admobiletop.adsuyi.ADSuyiSdk;
import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

import com.beizi.fusion.BeiZis;
import com.jh.advertisement.activity.SplashHotActivity;
import com.jh.advertisement.util.ConfUtilsKt;
import com.jh.component.AppInit;
import com.kuaiyou.open.InitSDKManager;

import java.lang.ref.SoftReference;

import pro.dxys.ad.AdSdk;
import pro.dxys.ad.util.AdSdkLogger;

public class AdvertisementApp implements AppInit {
    /**
     * Held as a soft reference so the tracked activity can still be reclaimed. It is refreshed on
     * create, start and resume.
     */
    public SoftReference<Context> mContext;
    private String appId = "";
    /**
     * Started minus stopped activities. Zero means no activity is visible.
     */
    private int mActivityCount = 0;
    /**
     * Stays zero until the first background event, so the first zero-count check sees an elapsed
     * time far above the one-hour limit.
     */
    private long mAppStopTimeMillis = 0;
    private String firstActivityName = null;
    public static AdvertisementApp integralAppInit = null;
    @Override
    public void initApp(Application application, String appId) {

        // Lifecycle callbacks are registered before the static field is set and before the ad
        // setup is posted.
        initLifecycle(application);
        integralAppInit = this;
        initAd(application);
    }

    private void initAd(Application application) {
        // Posting to the main looper delays the SDK setup until the main thread runs the runnable,
        // which is after initApp returns when initApp is called on that thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //initSuYin
                ADSuyiSdk.getInstance().init(application,
                        new ADSuyiInitConfig.Builder()
                                .appId("YOUR_ADSUYI_APP_ID")   //主应用ID
                                .debug(false)    //调试模式
                                .filterThirdQuestion(true)      //过滤第三方的广告投诉接口
                                .floatingAdBlockList(false)      //是否要处理浮窗权限被拒回调
                                .build()
                );
                // Each SDK after the first is set up only if its ConfUtilsKt start flag is false
                // when the runnable runs. The callbacks below record the outcome in a separate
                // flag.
                if (!ConfUtilsKt.getAD_SUN_YIN_IS_START_INIT()) {
                    //init shuYin
                    AdSdk.init(application, "YOUR_SHUYIN_APP_ID", new AdSdk.OnAdSdkInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.e("kkk", "initSdk成功");
                            ConfUtilsKt.setAD_SHU_YIN_IS_INIT(true);
                        }

                        @Override
                        public void onFailed() {
                            ConfUtilsKt.setAD_SHU_YIN_IS_INIT(false);
                        }
                    });
                    AdSdkLogger.closeLog(); // 关闭sdk的运行日志

                }

                if (!ConfUtilsKt.getAD_KUAI_YOU_IS_START_INIT()) {
                    //init kuaiYou
                    InitSDKManager.getInstance().init(application);
                    InitSDKManager.needConfirmClicked(2);
                    InitSDKManager.setDownloadControlEnable(true);
                }
                if (!ConfUtilsKt.getAD_BEI_ZI_IS_START_INIT()) {
                    BeiZis.init(application, "YOUR_BEIZI_APP_ID");
                }
            }
        });
    }


    private void initLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (null != activity.getParent()) {
                    // An activity hosted inside a parent is replaced by that parent, so the stored
                    // context is always the outer activity.
                    mContext = new SoftReference<>(activity.getParent());
                } else {
                    mContext = new SoftReference<>(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (null != activity.getParent()) {
                    mContext = new SoftReference<>(activity.getParent());
                } else {
                    mContext = new SoftReference<>(activity);
                }
                if (null == activity) {
                    return;
                }
                Log.e("zlj",activity.getClass().getName() + "---onActivityStarted");
                // Runs only on the very first start. Any first activity other than the start-page
                // class sets the count to a nonzero value, so the zero-count check below does not
                // open the splash on a normal launch.
                if (TextUtils.isEmpty(firstActivityName)) {
                    firstActivityName = activity.getClass().getName();
                    if (!firstActivityName.equals("com.jh.startpage.activity.InitAcitivity$")) {
                        mActivityCount = 1;
                    }
                }
                if (activity.getClass().getName().equals("com.jh.wmenucompoent.signrecords.activity.SignRecordsMapActivity")) {
                    // For this one activity class, the check and the increment run inside a block
                    // synchronized on the callback object. Other activities take the same steps
                    // without the lock.
                    synchronized (this) {
                        // Opens the splash only when the count is zero, the last stop time is more
                        // than 3,600,000 ms (60 * 60 * 1000) ago, and the activity is not the
                        // start-page class. For example, returning after 90 minutes gives
                        // 5,400,000 > 3,600,000, so the splash opens; after 30 minutes, 1,800,000
                        // does not. The stop time is then stamped with the moment the splash was
                        // opened.
                        if (mActivityCount == 0 && System.currentTimeMillis() - mAppStopTimeMillis > 60 * 60 * 1000 &&  ! activity.getClass().getName().equals("com.jh.startpage.activity.InitAcitivity$")) {
                            SplashHotActivity.openSplashHotActivity(activity);
                            mAppStopTimeMillis = System.currentTimeMillis();
                            Log.e("zlj",activity.getClass().getName() + "---openSplashHotActivity");
                        }
                        mActivityCount++;
                    }
                } else {
                    if (mActivityCount == 0 && System.currentTimeMillis() - mAppStopTimeMillis > 60 * 60 * 1000 &&  ! activity.getClass().getName().equals("com.jh.startpage.activity.InitAcitivity$")) {
                        SplashHotActivity.openSplashHotActivity(activity);
                        mAppStopTimeMillis = System.currentTimeMillis();
                        Log.e("zlj",activity.getClass().getName() + "---openSplashHotActivity");
                    }
                    mActivityCount++;
                }


            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (null != activity.getParent()) {
                    mContext = new SoftReference<>(activity.getParent());
                } else {
                    mContext = new SoftReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (null == activity) {
                    return;
                }
                Log.e("zlj",activity.getClass().getName() + "---onActivityStopped");
                // Each stop undoes one start. Reaching zero stamps the time that the one-hour
                // check in onActivityStarted compares against.
                mActivityCount--;
                if (mActivityCount == 0) {
                    mAppStopTimeMillis = System.currentTimeMillis();
                    Log.e("zlj",activity.getClass().getName() + "---退到后台");
                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    /**
     * Returns null until initApp has run.
     */
    public static AdvertisementApp getAdvertisementApp() {
        return integralAppInit;
    }

    /**
     * Returns null before any activity has been seen, or once the soft reference has been cleared.
     */
    public Context getNowTopContext() {
        if (null == mContext) {
            return null;
        } else {
            return mContext.get();
        }
    }
}
