/*
 * Static Android helpers that check whether an activity class is on top of the most recent task,
 * read the current screen orientation, exit through AppManager and look up an installed package by
 * name.
 */
package com.jh.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.jh.common.appmanager.AppManager;

import java.util.List;

public class ActivityUtils {
	public static boolean isForeground(Activity activity) {
		return isForeground(activity, activity.getClass().getName());
	}

	public static boolean isForeground(Context context, String className) {
		// A null context or an empty class name returns false before any system service is
		// touched.
		if (context == null || TextUtils.isEmpty(className)) {
			return false;
		}

		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is requested; on newer Android versions this call reports only
		// the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
		if (list != null && list.size() > 0) {
			ComponentName cpn = list.get(0).topActivity;
			if (className.equals(cpn.getClassName())) {
				return true;
			}
		}

		return false;
	}

	public static boolean isLandScape(Context context) {
		int orientation = context.getResources().getConfiguration().orientation;
		return orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/**
	 * 重启Activity，达到重新布局的效果
	 * 
	 * @param activity
	 */
	public static void restartAct(Activity activity) {
		AppManager.exitApp(activity);
	}

	/**
	 * 判断包名是否存在
	 * 
	 * @param context
	 * @param packagename
	 * @return
	 */
	public static boolean checkPackage(Context context, String packagename) {
		if (context == null) {
			return false;
		}
		
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		// Linear scan over every installed package; the first exact name match returns true, and
		// no match returns false.
		for (PackageInfo info : packages) {
			if (packagename.equals(info.packageName)) {
				return true;
			}
		}

		return false;
	}
}
