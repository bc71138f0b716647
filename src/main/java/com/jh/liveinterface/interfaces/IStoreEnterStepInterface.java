/*
 * Contract for the store setup screens: risk lists, a stepped entry flow, adding live devices and
 * a scale screen. toIStoreEnterStep carries a StoreType, an int edit flag and the step to start
 * at, and its second overload appends an int isRisk.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.liveinterface.contants.StoreType;

/**
 * 直播设置
 * 
 */
public interface IStoreEnterStepInterface {
	public final static String InterfaceName = "IStoreEnterStepInterface";


	// 设备风险
	void toStoreRiskListActivity(Context activity, String appId);
	void toStoreRiskListActivity(Context activity, String appId, String supplierid);
	void toIStoreEnterStep(Activity activity, int isEdit, String appId, int appIdOverride, String userId, StoreType storeType, String checkTaskId, int currentStep);
	void toIStoreEnterStep(Activity activity, int isEdit, String appId, int appIdOverride, String userId, StoreType storeType, String checkTaskId, int currentStep, int isRisk);
	/**
	 * Needs an Activity and a request code, unlike the Context-only risk and scale starters.
	 */
	void toAddLiveListActivity(Activity activity, int requestCode, String appId, String userId, StoreType storeType, String address, String telephone, int appIdOverride, String videoUrl, String videoTpye, int eduId, int index, String equipmentSource);

	void toStoreScaleActivity(Context context, String appId, String userId, int showType, int appIdOverride, String userAddres, String telephone, int timeType);
}
