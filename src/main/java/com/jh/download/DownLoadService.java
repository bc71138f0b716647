package com.jh.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 文件下载服务: 运行时持有下载管理器
 */
public class DownLoadService extends Service {
    private static DownLoadManager downLoadManager;

    /**
     * 服务没有运行(也没有先建管理器)时为 null
     */
    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    /**
     * 服务还没运行时先建好管理器, 服务起来后接着用它
     */
    public static DownLoadManager getDownLoadManager(Context context) {
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(context.getApplicationContext());
        }
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDownLoadManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (downLoadManager != null) {
            downLoadManager.stopAllTask();
            downLoadManager = null;
        }
        super.onDestroy();
    }
}
