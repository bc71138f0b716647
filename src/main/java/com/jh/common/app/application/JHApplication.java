/*
 * Serves as the base application object: on creation it hands the application context to both
 * AppSystem singletons, and it holds global static flags plus helpers that subclasses share.
 * getLastUserId reads the saved session JSON. onLowMemory calls clearLoad on the image loader.
 * onTerminate unregisters an upload-data login callback. getResources copies a non-default system
 * font scale into the font-size utilities.
 */
package com.jh.common.app.application;

import android.content.res.Resources;

import com.jh.common.bean.ContextDTO;
import com.jh.common.bean.UpdateReponse;
import com.jh.common.collect.db.UpLoadData;
import com.jh.common.image.ImageLoader;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.jhstyle.app_text_size.AppSetFontSizeUtils;
import com.jh.log.Logger;
import com.jh.multidex.MultiDexApplication;
import com.jh.util.GsonUtil;

/**
 * Application类，定义一些全局的数据
 */
public class JHApplication extends MultiDexApplication {
    public static final int UnInit = -1;
    public static int UpdateFlag = UnInit;
    public static boolean isScreen = false;
    public static String ScreencapPath;
    public static UpdateReponse UpdateResponse;
    public static boolean isShowed = false;

    /**
     * Written only by PublicApplication.publicApplicationInit, which sets it when the running
     * process name equals the package name; it stays false otherwise.
     */
    public boolean defaultProcess = false;
    @Override
    public void onCreate() {
        super.onCreate();
        AppSystem.getInstance().setContext(getApplicationContext());
        com.jh.system.application.AppSystem.getInstance().setContext(this.getApplicationContext());
        Logger log = Logger.getLogger(JHApplication.class, "JHApplication执行");
    }
   public boolean isDefaultProcess() {
      return defaultProcess;
   }

    // 获取上一次的用户ID
    public String getLastUserId() {

        String session = SharedPreferencesUtil.getInstance().getSession();

        // A missing or empty session means there was no earlier login, so an empty string is
        // returned instead of parsing.
        if (session == null || session.equals("")) {
            return "";
        }

        // The session is stored as JSON that parses into ContextDTO.ReturnInfo, and the user id
        // comes from its nested ContextDTO.
        ContextDTO contextDTO = GsonUtil.parseMessage(session,
                ContextDTO.ReturnInfo.class).getContextDTO();

        return contextDTO.getUserId();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.getInstance(this).clearLoad();
    }

    @Override
    public void onTerminate() {
        LoginReceiver.unregisterCallBack(this, new UpLoadData());
    }
    public static boolean MultiDexTaskAlreadyDone = false;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Only a scale other than 1 is copied. After a change to 1.3 the stored value stays 1.3,
        // even if a later configuration reports 1.
        if (null != res && res.getConfiguration().fontScale != 1) {
            AppSetFontSizeUtils.fontScale = res.getConfiguration().fontScale;
        }
        return super.getResources();
    }
}
