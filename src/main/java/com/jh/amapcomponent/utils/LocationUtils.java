/*
 * Checks whether location can be used and, if it cannot, either reports the reason to a callback
 * or shows a dialog that leads to the matching settings screen. Both checkLocationPermission
 * overloads first require the GPS or network provider to be on (state 0). They then read two
 * app-op codes through checkOp and treat MODE_IGNORED from either one as a denied permission
 * (state 1). showCheckDialog and startSettingLocationAct use that state: 0 opens location source
 * settings, and any other value opens this app's details page. When every check passes, nothing is
 * reported.
 */
package com.jh.amapcomponent.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.AppOpsManagerCompat;

import com.jh.common.dialog.CommonDialogBuilder;

import java.lang.reflect.Method;

public class LocationUtils {

	public static String getLocationPermission(Context context){
		
		return context.getPackageName()+"permission.SendLocationPermission";
	}
	
	/**
	 * 检测定位权限
	 *
	 * @param context
	 * @param onCheckPromiss 回调监听，若不想弹框处理，可以监听getState再自行处理，若null，去打开权限或者定位服务由第三方处理
	 */
	public static void checkLocationPermission(Context context,
			OnCheckPromiss onCheckPromiss) {
		if (!isLocServiceEnable(context)) {
			if (onCheckPromiss != null) {
				onCheckPromiss.onCheckBack(0);
			} else {
				showCheckDialog(context, 0, "");
			}
			return;
		}
		// checkOp returns -1 when it cannot read a mode, and -1 is not MODE_IGNORED, so an
		// unreadable mode counts as allowed.
		int sdkCompat1 = checkOp(context, 2, "android:fine_location");
		int sdcCompat2 = checkOp(context, 1, "android:fine_location");

		if ((AppOpsManagerCompat.MODE_IGNORED == sdkCompat1)
				|| (AppOpsManagerCompat.MODE_IGNORED == sdcCompat2)) {
			if (onCheckPromiss != null) {
				onCheckPromiss.onCheckBack(1);
			} else {
				showCheckDialog(context, 1, "");
			}
			return;
		}
	}
	
	/**
	 * 检测定位权限
	 *
	 * @param context
	 * @param onCheckPromiss 回调监听，若不想弹框处理，可以监听getState再自行处理，若null，去打开权限或者定位服务由第三方处理
	 * @param function :功能名称
	 */
	public static void checkLocationPermission(Context context,
			OnCheckPromiss onCheckPromiss, String function) {
		// Runs the same checks as the overload above; function only changes the dialog wording.
		if (!isLocServiceEnable(context)) {
			if (onCheckPromiss != null) {
				onCheckPromiss.onCheckBack(0);
			} else {
				showCheckDialog(context, 0, function);
			}
			return;
		}
		int sdkCompat1 = checkOp(context, 2, "android:fine_location");
		int sdcCompat2 = checkOp(context, 1, "android:fine_location");

		if ((AppOpsManagerCompat.MODE_IGNORED == sdkCompat1)
				|| (AppOpsManagerCompat.MODE_IGNORED == sdcCompat2)) {
			if (onCheckPromiss != null) {
				onCheckPromiss.onCheckBack(1);
			} else {
				showCheckDialog(context, 1, function);
			}
			return;
		}
	}

	/**
	 * Resolves the app label from its resource id; any failure, such as a label that was not given
	 * as a resource, is printed and yields null.
	 */
	public static synchronized String getAppName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void showCheckDialog(final Context context,
			final int countryState, String function) {
		// The context is cast to Activity, so callers must pass an Activity or the cast throws
		// ClassCastException.
		final Activity activity = (Activity) context;
		AlertDialog.Builder builder = new CommonDialogBuilder(context);
		builder.setTitle("定位提示：");
		if (!TextUtils.isEmpty(function)) {
			builder.setMessage(getAppName(context) + "正向您申请定位权限，以提供更加精准的" + function + "服务");
		} else {
			// Without a function name, the message falls back to the attendance wording.
			builder.setMessage(getAppName(context) + "正向您申请定位权限，以提供更加精准的考勤服务");
		}

		// The dialog cannot be cancelled, so the user must pick one of the two buttons.
		builder.setCancelable(false);
		// The negative-slot button leads to settings and the positive-slot button cancels; both do
		// nothing if the activity is already finishing.
		builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if ((null == activity) || (activity.isFinishing())) {
					return;
				}
				dialog.dismiss();

				startSettingLocationAct(activity, countryState);
			}
		});
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if ((null == activity) || (activity.isFinishing())) {
					return;
				}
				dialog.dismiss();

				// Cancelling closes the calling activity, not just the dialog.
				activity.finish();
			}
		});
		builder.create().show();
	}

	public interface OnCheckPromiss {
		void onCheckBack(int getState);
	}
	
	private static boolean isLocServiceEnable(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean gps = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		return gps || network;
	}

	/**
	 * On API 19 and up, calls AppOpsManager.checkOp(int, int, String) by reflection with the
	 * calling uid. If reflection fails, API 23 and up fall back to AppOpsManagerCompat.noteOp with
	 * the op name and this app's uid; otherwise -1 is returned.
	 */
	private static int checkOp(Context context, int op, String permissionOP) {
		if (Build.VERSION.SDK_INT >= 19) {
			AppOpsManager manager = (AppOpsManager) context
					.getSystemService(Context.APP_OPS_SERVICE);
			Class<?> class1 = manager.getClass();
			try {
				Class[] typeArgs = { Integer.TYPE, Integer.TYPE, String.class };
				Method checkOp = class1.getDeclaredMethod("checkOp", typeArgs);
				Object[] valueArgs = { Integer.valueOf(op),
						Integer.valueOf(Binder.getCallingUid()),
						context.getPackageName() };
				int invoke = ((Integer) checkOp.invoke(manager, valueArgs))
						.intValue();
				return invoke;
			} catch (Exception e) {
				e.printStackTrace();

				if (Build.VERSION.SDK_INT >= 23) {
					return AppOpsManagerCompat.noteOp(context, permissionOP,
							context.getApplicationInfo().uid,
							context.getPackageName());
				}

			}
		}
		return -1;
	}

	/**
	 * 跳转定位权限设置
	 *
	 * @param activity
	 * @param countryState <p>
	 *                     1:APP选择跳转 ,
	 *                     0:定位服务跳转系统中的定位服务设置页
	 *                     </p>
	 */
	public static void startSettingLocationAct(Activity activity,
			int countryState) {
		Intent intent = new Intent();
		if (countryState == 0) {
			intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
		} else {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.parse("package:" + activity.getPackageName()));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException ignore) {
			intent.setAction(Settings.ACTION_SETTINGS);
			try {
				activity.startActivity(intent);
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}
}
