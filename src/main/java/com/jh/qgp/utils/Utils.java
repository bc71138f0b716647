/*
 * Static helpers for the current store and user, and for closing activities. The store getters
 * fetch an ISelectStoreCallback through ImplerControl. They answer only when it yields store info
 * with a non-empty store id and the "is_store" flag in the "smart_home" preferences is set.
 * getUserRole reads a user JSON from the same preferences, and the finish methods walk the list of
 * created activities from the newest back.
 */
package com.jh.qgp.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.jhwebview.qgp.bean.QGPUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class Utils {
	
	/**
	 * Any failed check, including a missing callback, returns the constant zero id rather than
	 * null.
	 */
	public static String getStoreId() {
		ISelectStoreCallback selectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
				"ISelectStoreCallback", null);
		if (selectStoreCallback != null){
			StoreBaseInfo storeBaseInfo = selectStoreCallback.getStoreInfo();
			if (storeBaseInfo != null){
				if(!TextUtils.isEmpty(storeBaseInfo.getStoreId())){
					boolean isStore = SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home","is_store");
					if (isStore){
						return storeBaseInfo.getStoreId();
					}else {
						return "00000000-0000-0000-0000-000000000000";
					}
				}else {
					return "00000000-0000-0000-0000-000000000000";
				}
			}
		}
		return "00000000-0000-0000-0000-000000000000";
	}
	
	/**
	 * The check is on the store id, not the name, so a store with no name passes and returns
	 * whatever getStoreName gives. Failed checks return "".
	 */
	public static String getStoreName() {
		ISelectStoreCallback selectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
				"ISelectStoreCallback", null);
		if (selectStoreCallback != null){
			StoreBaseInfo storeBaseInfo = selectStoreCallback.getStoreInfo();
			if (storeBaseInfo != null){
				if(!TextUtils.isEmpty(storeBaseInfo.getStoreId())){
					boolean isStore = SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home","is_store");
					if (isStore){
						return storeBaseInfo.getStoreName();
					}else {
						return "";
					}
				}else {
					return "";
				}
			}
		}
		return "";
	}
	
	/**
	 * This is also gated on the store id; the shop app id itself is not checked before it is
	 * returned.
	 */
	public static String getShopId() {
		ISelectStoreCallback selectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
				"ISelectStoreCallback", null);
		if (selectStoreCallback != null){
			StoreBaseInfo storeBaseInfo = selectStoreCallback.getStoreInfo();
			if (storeBaseInfo != null){
				if(!TextUtils.isEmpty(storeBaseInfo.getStoreId())){
					boolean isStore = SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home","is_store");
					if (isStore){
						return storeBaseInfo.getShopAppId();
					}else {
						return "00000000-0000-0000-0000-000000000000";
					}
				}else {
					return "00000000-0000-0000-0000-000000000000";
				}
			}
		}
		return "00000000-0000-0000-0000-000000000000";
	}

	public static String getUserRole() {
		String role = "";
		String jsonString = SharedPreferencesUtil.getInstance().getSharedData("smart_home",
				"user_info");
		QGPUserInfoBean.MRoleBeanBean selectBean = null;
		if (!TextUtils.isEmpty(jsonString)){
			// Gson parsing is not guarded, so malformed JSON throws. The first role marked
			// selected wins; with none selected, or with an empty name, the result is "".
			QGPUserInfoBean userInfoBean = new Gson().fromJson(jsonString, QGPUserInfoBean.class);
			if(userInfoBean.getMRoleBean() != null && userInfoBean.getMRoleBean().size() > 0){
				for (int i = 0; i < userInfoBean.getMRoleBean().size(); i++) {
					if (userInfoBean.getMRoleBean().get(i).isIsSelect()){
						selectBean = userInfoBean.getMRoleBean().get(i);
						break;
					}
				}
			}
		}
		if (selectBean != null && !TextUtils.isEmpty(selectBean.getName())){
			role = selectBean.getName();
		}

		return role;
	}

	/**
	 * Finishes, newest first, every activity created after the newest one whose class name equals
	 * fristActivity, and keeps that one. With [A, B, C, D] and B, it finishes D and C and returns
	 * true. If no class matches, the list holds every activity, nothing finishes and it returns
	 * false. If the newest matches, nothing finishes but it still returns true. A null name
	 * throws.
	 */
	public static boolean finishActivity(String fristActivity) {
		List<Activity> activityList = new ArrayList<Activity>();
		for (int i = PublicActivityLifeCycleCallback.getCreateActivitys().size() - 1; i >= 0; i--) {
			Activity a = PublicActivityLifeCycleCallback.getCreateActivitys().get(i);
			if (fristActivity.equals(a.getClass().getName())) {
				break;
			}
			activityList.add(a);
		}
		Log.e("kkk",activityList.size()+"--"+PublicActivityLifeCycleCallback.getCreateActivitys().size());
		if (activityList.size()<PublicActivityLifeCycleCallback.getCreateActivitys().size()){
			for (Activity a : activityList){
				Log.e("kkk",a.getClass().getName());
				a.finish();
			}
			return true;
		}else {
			return false;
		}

	}

	/**
	 * Works like finishActivity but also finishes the matching activity: [A, B, C, D] with B
	 * finishes D, C and B. When the oldest activity matches, or none does, the list covers every
	 * activity and nothing is finished.
	 */
	public static void finishAllActivity(String fristActivity) {
		List<Activity> activityList = new ArrayList<Activity>();
		for (int i = PublicActivityLifeCycleCallback.getCreateActivitys().size() - 1; i >= 0; i--) {
			Activity a = PublicActivityLifeCycleCallback.getCreateActivitys().get(i);
			activityList.add(a);
			if (fristActivity.equals(a.getClass().getName())) {
				break;
			}
		}
		Log.e("kkk",activityList.size()+"--"+PublicActivityLifeCycleCallback.getCreateActivitys().size());
		if (activityList.size()<PublicActivityLifeCycleCallback.getCreateActivitys().size()){
			for (Activity a : activityList){
				Log.e("kkk",a.getClass().getName());
				a.finish();
			}
		}

	}
}
