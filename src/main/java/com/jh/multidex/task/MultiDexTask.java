/*
 * Runs the shared public initialisation and then the business component setup once, as a delayed
 * task, after privacy consent is recorded. The Iinit given at construction does the public step,
 * and Configuration does the business step with the held Application.
 */
package com.jh.multidex.task;

import android.app.Application;

import com.jh.app.taskcontrol.task.DelayTask;
import com.jh.common.app.application.JHApplication;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.Configuration;
import com.jh.exception.JHException;
import com.jh.log.Logger;
import com.jh.multidex.MultiDexApplication;
import com.jh.multidex.core.Iinit;

/**
 * 隐私授权后执行一次公共初始化和业务组件初始化
 */
public class MultiDexTask extends DelayTask{

	private Logger log = Logger.getLogger(PublicApplication.class, "MultiDexTask执行");

	private Application application;
	private Iinit init;

	public MultiDexTask (Application application,Iinit init){
		this.application=application;
		this.init=init;
	}

	@Override
	public void doTask() throws JHException {
		// Both the process-wide done flag and the stored consent status must pass. Without consent
		// nothing runs, and a later run can try again.
		if(!JHApplication.MultiDexTaskAlreadyDone && SharedPreferencesUtil.getInstance().getPrivacyPermissionStatus()){
			try {
		        // The flag is set before init runs, so an exception inside publicApplicationInit
		        // still marks the task done and it is not retried.
		        JHApplication.MultiDexTaskAlreadyDone=true;
		        MultiDexApplication.dexLoad = true;
		        init.publicApplicationInit();
			}catch (Exception e){
				e.printStackTrace();
			}
			// This call is outside the try block, so business initialisation goes ahead even when
			// the public step threw.
			initBusinessApplication();
		}
	}

	public void initBusinessApplication(){
		Configuration.getInstance(application.getApplicationContext()).initApp(application, null);
	}

	@Override
	public void success() {
		super.success();
	}

	@Override
	public void fail(String time) {
		super.fail(time);
	}
}
