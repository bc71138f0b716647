/*
 * Opens the message socket for the current app and user, and watches that the companion
 * GuardService process is alive. onCreate picks a foreground workaround by SDK level, then
 * initialises the socket, or calls stopSelf when the app id or user id is empty. It then starts a
 * 30-second watch thread and registers a time-tick receiver. The thread restarts GuardService
 * through the messageReceiverService_ binder whenever the named process is absent. onDestroy sends
 * a broadcast, cancels the thread and unregisters the receiver, undoing what onCreate set up.
 */
package com.jh.common.messagecenter;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.common.messagecenter.util.RunningUtil;
import com.jh.common.utils.NotificationUtils;
import com.jh.utils.ServiceUtils;

public class MessageReceiverService extends Service {
    private String TAG = this.getClass().getName();

    /**
     * The watch thread looks for a process with exactly this name, the package name followed by
     * ":GuardService". If GuardService runs under any other process name, the check fails on every
     * pass and a start is requested each time.
     */
    private String Process_Name = AppSystem.getInstance().getPackageName() + ":GuardService";

    private BroadcastReceiver broadcastReceiver = new ServiceBroadcastReceiver();
    /**
     * Binder returned from onBind. Its startService starts GuardService, and the watch thread
     * calls it directly.
     */
    private MessageReceiverService_ messageReceiverService_ = new MessageReceiverService_.Stub() {

        @Override
        public void stopService() throws RemoteException {
            Intent sevice = new Intent(MessageReceiverService.this, GuardService.class);
            MessageReceiverService.this.stopService(sevice);
        }

        @Override
        public void startService() throws RemoteException {
            try {
                Intent sevice = new Intent(MessageReceiverService.this, GuardService.class);
                ServiceUtils.startService(MessageReceiverService.this, sevice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private StartServiceThread thread;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Below API 18 the service goes foreground with an empty Notification. From API 18 to
            // 25 it starts the InnerService helper. From API 26 it goes foreground with id 101 and
            // leaves at once. Failures are ignored so that socket setup still runs.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                startForeground(101, new Notification());
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ServiceUtils.startService(this, new Intent(this, InnerService.class));
            } else {
                startForeground(101, NotificationUtils.getNotification(this));
                stopForeground(true);
            }
        } catch (Exception e) {

        }

        Log.i("IXRIRIOStart", "启动服务了哟");

        String appId = AppSystem.getInstance().getAppId();

        String s = ContextDTO.getInstance().getCurrentUserId();
        // Both ids must be non-empty. Otherwise stopSelf only schedules the destroy: the thread
        // and receiver below are still set up, and onDestroy later tears them down.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(s)) {
            Log.i("IXRIRIOStart", "有相应的数据");
            SocketApi socket = SocketApi.getInstance(getApplicationContext());
            // Any existing connection is closed before the socket is set up again.
            socket.closeSocket();
            // A logged-in user connects with the login service's user id, and a failure there is
            // only logged. The other branch reuses the ids read above and has no catch.
            if (ILoginService.getIntance().isUserLogin()) {
                try {
                    socket = SocketApi.getInstance(AppSystem.getInstance().getContext());
                    socket.initSocket(AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLoginUserId());
                } catch (Exception e) {
                    Log.e(TAG, "socket链接失败:" + e.toString());
                }
            } else {
                socket.initSocket(appId, s);
            }
        } else {
            Log.i("IXRIRIOStart", "没有数据启动失败");
            stopSelf();
        }
        thread = new StartServiceThread() {

            @Override
            public void run() {
                while (true) {
                    // Restart is requested only when the process is missing and both ids are still
                    // non-empty at that moment.
                    boolean proessRunning = RunningUtil.isProessRunning(MessageReceiverService.this, Process_Name);
                    if (!proessRunning) {
                        try {
                            String appId = AppSystem.getInstance().getAppId();
                            String s = ContextDTO.getInstance().getCurrentUserId();
                            Log.e("MessageReceiverService", s + "");
                            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(s)) {
                                Log.i(TAG, "重新启动GuardService服务: " + GuardService.class.getName());
                                // 启动另外进程
                                messageReceiverService_.startService();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    // The flag is read after each check, so a cancel during the 30 s sleep allows
                    // one more pass before the loop exits.
                    if (isCancelFlag()) {
                        break;
                    } else {
                        try {
                            Thread.sleep(30 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        thread.start();

        IntentFilter intentFilter = new IntentFilter();
        // ACTION_TIME_TICK fires once a minute and is delivered only to receivers registered at
        // run time, as here.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(broadcastReceiver, intentFilter);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        Log.i("IXRIRIOStart", "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("IXRIRIOStart", "onBind");
        return (IBinder) messageReceiverService_;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("IXRIRIOStart", "onStartCommand");
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Intent intent = new Intent();
        // A broadcast with this fixed action is sent before the other teardown steps.
        intent.setAction("com.jh.mvp.com.201407151620");
        getApplicationContext().sendBroadcast(intent);
        Log.i("IXRIRIOStart", "服务被杀死了吗");
        thread.setCancelFlag(true);
        // This pairs with registerReceiver in onCreate, which always runs before onDestroy.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    /**
     * Helper started from onCreate on API 18 to 25. It goes foreground only on API 26 and above,
     * then stops itself right away.
     */
    public static class InnerService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(101, NotificationUtils.getNotification(this));
                stopForeground(true);
            }
            stopSelf();
        }

        @Override
        public void onDestroy() {
            stopForeground(true);
            super.onDestroy();
        }
    }
}
