/*
 * Keeps the message services alive. A background thread wakes every 30 seconds and starts
 * MessageReceiverService if it is not running. It also starts a second service, loaded by class
 * name, when that one is not running and the user is logged in. The same two checks are exposed
 * through the GuardService_ binder, whose stopService stops MessageReceiverService instead.
 * onDestroy only sets the thread's cancel flag, so the loop ends at its next flag check rather
 * than at once.
 */
package com.jh.common.messagecenter;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.messagecenter.util.RunningUtil;
import com.jh.common.utils.NotificationUtils;
import com.jh.utils.ServiceUtils;

public class GuardService extends Service{
	
	private String TAG = this.getClass().getName();
	private final String MESSAGERECEIVERSERVICE_SERVICENAME = MessageReceiverService.class.getName();
	private  final String WINXINMESSAGESERVICE_SERVICENAME = "com.jh.ccp.service.MessageService";
	/**
	 * Binder handed to clients in onBind. startService runs both restart checks in turn, and the
	 * watch thread calls it on every pass.
	 */
	private GuardService_ guardService_ = new GuardService_.Stub() {
		
		@Override
		public void stopService() throws RemoteException {
			Intent sevice = new Intent(GuardService.this, MessageReceiverService.class);
			GuardService.this.stopService(sevice);
		}

		@Override
		public void startService() throws RemoteException {
			messageReceiverServiceRestart();
			weixinMessageReceiverServiceRestart();
		}
	};

	/**
	 * 启动检查的&他们的守护service
	 */
	private void weixinMessageReceiverServiceRestart(){
		boolean running = RunningUtil.isServiceRunning(this, WINXINMESSAGESERVICE_SERVICENAME);
		if(!running){
			if(SharedPreferencesUtil.getInstance().isLogin()){
				try {
					// The class is resolved at run time. If it is not present, the exception is
					// printed and nothing is started.
					Class<?> messageService = Class.forName(WINXINMESSAGESERVICE_SERVICENAME);
					ServiceUtils.startService(this, new Intent(this, messageService));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 启动检查的service
	 */
	private void messageReceiverServiceRestart(){
		boolean running = RunningUtil.isServiceRunning(this, MESSAGERECEIVERSERVICE_SERVICENAME);
		if(!running){
			Intent sevice = new Intent(this, MessageReceiverService.class);
			try {
				ServiceUtils.startService(this, sevice);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	StartServiceThread thread;

	@Override
	public void onCreate() {
		// Each pass runs the checks first, then reads the cancel flag, then sleeps 30,000 ms. A
		// cancel set during the sleep therefore lets one more round of checks run before the loop
		// exits.
		thread = new StartServiceThread() {
			
			@Override
			public void run() {
				while (true) {
					try {
						guardService_.startService();
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					if(isCancelFlag()){
						break;
					}else{
						try {
							Thread.sleep(30*1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		thread.start();
	}
	@Override
	public int onStartCommand( Intent intent, int flags, int startId) {
		try {
			// On API 26 and above the service briefly enters the foreground with notification id
			// 101 and leaves it at once; any exception here is ignored.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				startForeground(101, NotificationUtils.getNotification(this));
				stopForeground(true);
			}
		}catch (Exception e){}
		// START_STICKY asks the system to recreate the service after it is killed, which makes
		// onCreate start a fresh watch thread.
		return START_STICKY;
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// The anonymous Stub created above is itself the binder returned to callers.
		return (IBinder) guardService_;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			stopForeground(true);
		}
		// thread is assigned in onCreate, which runs before onDestroy.
		thread.setCancelFlag(true);
	}



	/**
	 * Helper service that does all its work in onCreate: on API 26 and above it briefly goes
	 * foreground, then stops itself.
	 */
	public static class InnerService extends Service {


		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		public InnerService() {
			super();
		}

		@Override
		public void onCreate() {
			super.onCreate();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				startForeground(101, NotificationUtils.getNotification(this));
				stopForeground(true);
			}
			stopSelf();
		}

		@Override
		public void onDestroy() {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				stopForeground(true);
			}
			super.onDestroy();
		}
	}
}
