package com.jh.log.task.model;

import android.os.Build;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;

public class LogReq {
	/**
	 * 应用版本号
	 */	
	private String appVersion;
	
	/**
	 * 系统版本号
	 */	
	private String osVersion;

	/**
	 * 日志列表
	 */	
	private LogList logs;

	/**
	 * <p>
	 * 方法说明： 设置应用版本号
	 * </p>
	 * 
	 * @param appVersion
	 */
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	/**
	 * <p>
	 * 方法说明： 获取当前应用版本号，取不到时返回空字符串
	 * </p>
	 * 
	 * @return
	 */
	public String getAppVersion() {
		// Reads the live version name and ignores the field set by setAppVersion; never returns
		// null.
		String version = AppSystem.getInstance().getVersionName();
		if(!TextUtils.isEmpty(version)){
			
			return version;
		}
		return "";
		
	}

	/**
	 * <p>
	 * 方法说明： 获取系统版本号
	 * </p>
	 * 
	 * @return
	 */
	public String getOsVersion() {
		// Always the running device's release; setOsVersion's value is never read back.
		return Build.VERSION.RELEASE;
	}

	/**
	 * <p>
	 * 方法说明： 设置系统版本号
	 * </p>
	 * 
	 * @param osVersion
	 */
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	/**
	 * <p>
	 * 方法说明： 获取日志列表
	 * </p>
	 * 
	 * @return
	 */
	public LogList getLogs() {
		return logs;
	}

	/**
	 * <p>
	 * 方法说明： 设置日志列表
	 * </p>
	 * 
	 * @param logs
	 */
	public void setLogs(LogList logs) {
		this.logs = logs;
	}
}
