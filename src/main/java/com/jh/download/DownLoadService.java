package com.jh.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 文件下载服务: 运行时持有下载管理器
 */
public class DownLoadService extends Service {
    /**
     * Shared through a static field: set in onCreate, cleared in onDestroy.
     */
    private static DownLoadManager downLoadManager;

    /**
     * 服务没有运行时为 null
     */
    public static DownLoadManager getDownLoadManager() {
        // Callers check for null, as DownLoadedFragment does.
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(getApplicationContext());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gets no interface; the manager is reached only through the static getter.
        return null;
    }

    @Override
    public void onDestroy() {
        if (downLoadManager != null) {
            // Running downloads are stopped and their progress saved before the manager is
            // dropped.
            downLoadManager.stopAllTask();
            downLoadManager = null;
        }
        super.onDestroy();
    }
}
