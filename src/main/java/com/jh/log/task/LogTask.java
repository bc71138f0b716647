/*
 * Background task that sends a log string to an error-log service whose URL is built from the
 * configured OMS address, and deletes the local crash upload file in its success callback.
 */
package com.jh.log.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.log.Logger;
import com.jh.log.appender.impl.upload.FileServiceImpl;

public class LogTask extends BaseTask {

	static Logger logger = Logger.getLogger(LogTask.class.getName(),
			"pelmedor_logs");
	
	private Context context;
	
	private String log;
	
	private String urlAddress;
	
	public LogTask(String log) {
		this.urlAddress = AddressConfig.getInstance().getAddress("OMSAddress") + "Pelmedor.AMP.OMS.SV.AppErrorLogSV.svc/Do";
		this.context = Logger.Android.getApplication();
		this.log  = log;
	}
	
	@Override
	public void doTask() throws JHException {
		try {
			// If the web client is not initialised, the exception is logged and doTask still
			// returns normally.
			ContextDTO.getWebClient().request(urlAddress, log);
		} catch (ContextDTO.UnInitiateException e) {
			logger.error(e.getMessage(), e, "CrashLogTask");
		}
	}

	@Override
	public void success() {
		FileServiceImpl.deleteCrashLogFile("crashLogUpload.txt");
	}

	@Override
	public void fail(String errorMsg) {
		//不处理
	}

}
