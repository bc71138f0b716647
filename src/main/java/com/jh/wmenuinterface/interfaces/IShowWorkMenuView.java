package com.jh.wmenuinterface.interfaces;

import android.content.Context;

public interface IShowWorkMenuView {

	/**
	 * 接口名称
	 */
	public static final String InterfaceName = "IShowMapSignView";
	
	void startMapSignActivity(Context context);

	void startMapSignIntelligenceActivity(Context context);

	void startMapSignIntelligenceActivity(Context context, String type);

	/**
	 * 老dc打卡记录
	 * 
	 * @param context
	 * @param type
	 * @param title
	 */
	void startSignRecordsActivity(Context context, String type, String title);

	/**
	 * 老dc打卡记录
	 * 
	 * @param context
	 * @param type
	 * @param title
	 * @param userCode
	 */
	void startSignRecordsActivity(Context context, String type, String title, String userCode);

	/**
	 * 跳转至组织架构页面
	 * 
	 * @param context
	 * @param showOrgUserType  1-应用作用范围  2-公共范围
	 */
	void toStartOrgEmployeeActivity(Context context, int showOrgUserType);


	/**
	 * 跳转至工作菜单
	 * 
	 * @param context
	 */
	void startWorkMenuActivity(Context context);

	/**
	 * 跳转至工作日记
	 * @param context
	 * @param workLogId
	 * @param type
	 * @param appType
	 */
	void toStartJournalActivity(Context context,String workLogId,String type,String appType);
}
