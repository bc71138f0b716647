/*
 * Starts the splash-screen side services. It passes the activity, container and listener to an
 * advertisement interface obtained through AdvertisementReflection. After the first frame it
 * queues background network and login work, then posts a creation event with the application
 * context. It also clears the ad callback manager's current activity once dex is loaded, and loads
 * a layout parser by class name. The methods share no state with each other, so the caller decides
 * their order.
 */
package com.jh.startpage.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginAPPTypeManager;
import com.jh.common.login.LoginAppTypeCallBack;
import com.jh.common.messagecenter.MesReceiveControlPre;
import com.jh.eventControler.EventControler;
import com.jh.getcode.GetCodeManager;
import com.jh.log.appender.impl.upload.LogUpload;
import com.jh.multidex.MultiDexApplication;
import com.jh.net.NetStatus;
import com.jh.placertemplateinterface.Interface.IPlacerExternal;
import com.jh.startpage.net.task.GetADConfigTask;
import com.jh.startpage.net.task.GetAppIcon;
import com.jh.startpage.utils.AdvertisementReflection;
import com.jh.startpageInterface.event.OnCreateEvent;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.AdsFisrtPageCallBackManager;
import com.norradex.publicAdvertisementInterface.interfaces.ISubmitAdvertise;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;

public class ServiceImplUtil {
    private AdvertiseResponseDTO advertisebean;
    //全屏广告是否展示
    private boolean showFullScreenAd;
    private RelativeLayout advertiseView;
    public boolean getShowFullScreenAd() {
        return showFullScreenAd;
    }

    public RelativeLayout getAdvertiseView() {
        return advertiseView;
    }
    /**
     * When AdvertisementReflection returns null, no ad is requested and nothing here ever calls
     * mAdListener, so callers should not rely on it firing.
     */
    public void advertisement(FragmentActivity activity, OnJhAdSdkSplashListener mAdListener, ViewGroup container) {
        Log.e("InitActivity$","真正调起广告");
        ISubmitAdvertise iSubmitAdvertise = AdvertisementReflection.getAdvertisement();
        if(iSubmitAdvertise!=null){
            iSubmitAdvertise.showPositiveEnergyAdSdkSplash(activity,container,mAdListener);
        }
    }
    public void delayLoad(final Activity activity) {
        // Posting to the decor view runs the block on the UI thread after the current message,
        // once the view is attached, so startup drawing comes first.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ConcurrenceExcutor executor = ConcurrenceExcutor.getInstance();
                // 上传日志
                LogUpload.upLoadCrashLog(activity);
                // Ad configuration and app icon tasks are queued only when a connection exists at
                // this moment; nothing here retries them later.
                if (NetStatus.hasNet(activity)) {
                    // 广告配置接口
                    executor.addTask(new GetADConfigTask());
                    // 获得应用图标
                    executor.addTask(getGetAppIconTask(activity));
                }
                // Feedback and push message receiving are switched on every time, regardless of
                // login state.
                MesReceiveControlPre.getInstance(activity).setFeedbackMessageEnable(true);
                MesReceiveControlPre.getInstance(activity).setPushMessageEnable(true);
                if (ILoginService.getIntance().isUserLogin()) {
                    // 如果已经登录。 获取用户是否可以注册用户身份
                    LoginAPPTypeManager.getInstance().getUserIdentity(new LoginAppTypeCallBack() {
                        @Override
                        public void apptype(int apptype, String regsiterCode, String messageContent) {
                            // Only apptype 2 clears the stored code and requests a new one with a
                            // null argument; any other value leaves the code untouched.
                            if (apptype == 2) {
                                // 有身份的用户 从新添加渠道
                                GetCodeManager.clearOaCode();
                                GetCodeManager.getCode(null);
                            }
                        }
                    });
                }
            }
        });
    }

    private BaseTask getGetAppIconTask(Activity activity) {
        return new GetAppIcon(activity, null);
    }

    /**
     * The event carries the application context rather than an activity, and is built with an
     * empty string and 0.
     */
    public void initEvents() {
        Context context = AppSystem.getInstance().getContext();
        OnCreateEvent createEvent = new OnCreateEvent("", 0);
        createEvent.setContext(context);
        EventControler.getDefault().post(createEvent);
    }

    public void setCurrentActivity() {
        // Before dex loading completes, the callback manager class is not touched at all.
        if(MultiDexApplication.dexLoad) {
            AdsFisrtPageCallBackManager.getInstance().setCurrentActivity(null);
        }
    }

    public void placerExternal() {
        IPlacerExternal placerExternal = null;
        try {
            // The class is resolved by name at runtime; if it is absent, not an IPlacerExternal,
            // or cannot be instantiated, the error is printed and layout parsing is skipped.
            Class<?> cls = Class.forName("com.jh.placerTemplate.external.ExternalImpl.PlacerExternalImpl");
            placerExternal = (IPlacerExternal) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (placerExternal != null) {
            //布局解析
            placerExternal.parseLayoutMenu();
        }
    }
}
