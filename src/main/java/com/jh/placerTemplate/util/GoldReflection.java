/*
 * Static bridge to an optional component registered under the name gold. Most methods look up one
 * interface implementation through ImplerControl and call it when found. Otherwise they print an
 * error to standard error and fall back to a default result: nothing, null, false or an empty
 * list. Two methods load activity classes by name through DependencyManage, and one asks
 * Components whether the gold component exists. No state is kept, so every lookup is repeated on
 * each call, and callers cannot tell a missing component from a normal result except by the
 * default they get back.
 */
package com.jh.placerTemplate.util;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.app.util.BaseTask;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.dependencyManage.DependencyManage;
import com.norradex.goldappInterface.interfaces.IClearEarns;
import com.norradex.goldappInterface.interfaces.IClearGoldNotifcation;
import com.norradex.goldappInterface.interfaces.IClickHeyDialogCallBack;
import com.norradex.goldappInterface.interfaces.IExecuteGetNoUserEarns;
import com.norradex.goldappInterface.interfaces.IGetADLotteryCallback;
import com.norradex.goldappInterface.interfaces.IGetNoUserEarnCallBack;
import com.norradex.goldappInterface.interfaces.IGetNoUserEarnTask;
import com.norradex.goldappInterface.interfaces.ISetADLotteryCallback;
import com.norradex.goldappInterface.interfaces.ISetNoUserEarns;
import com.norradex.goldappInterface.interfaces.IShowHeyDialog;
import com.norradex.goldappInterface.interfaces.IShowNewEarnSpot;
import com.norradex.goldappInterface.interfaces.IStartGoldPage;
import com.norradex.goldappInterface.interfaces.IexecuteExecGetNoUserEarnTask;
import com.norradex.goldappInterface.interfaces.IstartRedPaperView;

import java.util.ArrayList;
import java.util.List;

public class GoldReflection {

	/**
	 * Hands the broadcast manager and filter to the gold component so it can register its own
	 * receiver. Without the component, nothing is registered.
	 */
	public static void registClearGoldNotifcationReceiver(LocalBroadcastManager localBroadcastManager, IntentFilter mFilter) {
		IClearGoldNotifcation iClearGoldNotifcation = (IClearGoldNotifcation) ImplerControl
				.getInstance().getImpl("gold", "IClearGoldNotifcation", null);
        if (iClearGoldNotifcation != null) {
        	iClearGoldNotifcation.registerClearReceiver(localBroadcastManager, mFilter);
        } else {
            System.err.println("--GoldReflection.java registClearGoldNotifcationReceiver error");
        } 
	}
	/**
	 * Opens the gold page from the given context; when the component is absent the call only logs.
	 */
	public static void executeStartGoldApp(Context context) {
		IStartGoldPage IStartGoldApp = (IStartGoldPage) ImplerControl
				.getInstance().getImpl("gold", "IStartGoldPage", null);
        if (IStartGoldApp != null) {
        	IStartGoldApp.startGoldPage(context);
        } else {
            System.err.println("--GoldReflection.java executeStartGoldApp error");
        } 
	}
	
	/**
	 * Returns null in both branches, so callers cannot get a task back from this method. The
	 * implementation is still invoked with the context and callback.
	 */
	public static BaseTask newInstanceGetNoUserEarnTask(Context context, IGetNoUserEarnCallBack getNoUserEarnCallBack) {
		IGetNoUserEarnTask iGetNoUserEarnTask = (IGetNoUserEarnTask) ImplerControl
				.getInstance().getImpl("gold", "IGetNoUserEarnTask", null);
        if (iGetNoUserEarnTask != null) {
        	iGetNoUserEarnTask.getNoUserEarnTask(context, getNoUserEarnCallBack);
        } else {
            System.err.println("--GoldReflection.java newInstanceGetNoUserEarnTask error");
        } 
        return null;
	}
	
	public static boolean executeGetManagerAndShowNewEarnSpot(Context context) {
		IShowNewEarnSpot iShowNewEarnSpot = (IShowNewEarnSpot) ImplerControl
				.getInstance().getImpl("gold", "IShowNewEarnSpot", null);
		// False is returned when the component is absent; otherwise the implementation's answer is
		// returned as is.
		boolean flag = false;
        if (iShowNewEarnSpot != null) {
        	return iShowNewEarnSpot.showNewEarnSpot(context);
        } else {
            System.err.println("--GoldReflection.java executeGetManagerAndShowNewEarnSpot error");
        } 
        return flag;
	}
	
	/**
	 * The dialog and its click callback are handled by the gold component. When it is absent the
	 * callback is never passed on.
	 */
	public static void executeSetCallBackAndShowHeyDialog(Context context, IClickHeyDialogCallBack clickHeyDialogCallBack) {
		IShowHeyDialog iShowHeyDialog = (IShowHeyDialog) ImplerControl
				.getInstance().getImpl("gold", "IShowHeyDialog", null);
        if (iShowHeyDialog != null) {
        	iShowHeyDialog.showHeyDialog(context, clickHeyDialogCallBack);
        } else {
            System.err.println("--GoldReflection.java executeSetCallBackAndShowHeyDialog error");
        } 
	}
	
	/**
	 * The implementation's result is cast to BaseTask, so any other type throws
	 * ClassCastException. Null is returned when the component is absent.
	 */
	public static BaseTask executeSetCallback(Context context,
			IGetADLotteryCallback getNoUserEarnCallBack) {
		ISetADLotteryCallback iSetADLotteryCallback = (ISetADLotteryCallback) ImplerControl
				.getInstance().getImpl("gold", "ISetADLotteryCallback", null);
		BaseTask baseTask = null;
        if (iSetADLotteryCallback != null) {
        	baseTask = (BaseTask) iSetADLotteryCallback.setCallback(context, getNoUserEarnCallBack);
        } else {
            System.err.println("--GoldReflection.java executeSetCallback error");
        } 
        return baseTask;

	}
	
	
	public static List<?> executeGetNoUserEarns(Context context) {
		// Starting from an empty list gives callers a non-null empty list when the component is
		// absent. A found implementation's result replaces it as is.
		List<?> list = new ArrayList<Object>();
		IExecuteGetNoUserEarns iExecuteGetNoUserEarns = (IExecuteGetNoUserEarns) ImplerControl
				.getInstance().getImpl("gold", "IExecuteGetNoUserEarns", null);
        if (iExecuteGetNoUserEarns != null) {
        	list = iExecuteGetNoUserEarns.executeGetNoUserEarns(context);
        } else {
            System.err.println("--GoldReflection.java executeGetNoUserEarns error");
        } 
        return list;
	}
	
	/**
	 * Clears earnings through the gold component; with no implementation the call only logs.
	 */
	public static void executeClearEarns(Context context) {
		IClearEarns iClearEarns = (IClearEarns) ImplerControl
				.getInstance().getImpl("gold", "IClearEarns", null);
        if (iClearEarns != null) {
        	iClearEarns.executeClearEarns(context);
        } else {
            System.err.println("--GoldReflection.java executeClearEarns error");
        } 
	}
	
	/**
	 * The code list is passed through unchanged, with no null or empty check here.
	 */
	public static void executeSetNoUserEarns(Context context, List<String> codeList) {
		ISetNoUserEarns iSetNoUserEarns = (ISetNoUserEarns) ImplerControl
				.getInstance().getImpl("gold", "ISetNoUserEarns", null);
		if (iSetNoUserEarns != null) {
			iSetNoUserEarns.executeSetNoUserEarns(context, codeList);
		} else {
			System.err.println("--GoldReflection.java executeSetNoUserEarns error");
		}
		
	}

	/**
	 * Hands an existing task and the list-refresh flag to the gold component to run. The task is
	 * not checked here.
	 */
	public static void executeExecGetNoUserEarnTask(Context context,
			boolean isPlacerListRefresh, BaseTask getNoUserEarnTask) {
		IexecuteExecGetNoUserEarnTask iexecuteExecGetNoUserEarnTask = (IexecuteExecGetNoUserEarnTask) ImplerControl
				.getInstance().getImpl("gold", "IexecuteExecGetNoUserEarnTask", null);
		if (iexecuteExecGetNoUserEarnTask != null) {
			iexecuteExecGetNoUserEarnTask.executeExecGetNoUserEarnTask(context, isPlacerListRefresh, getNoUserEarnTask);
		} else {
			System.err.println("--GoldReflection.java executeExecGetNoUserEarnTask error");
		}
	}
	
	/**
	 * Asks Components directly rather than resolving an implementation through ImplerControl.
	 */
	public static boolean hasGold() {
		return  Components.hasGold();
	}
	
	/**
	 * Resolves the activity class by its fully qualified name at run time, so this class holds no
	 * compile-time reference to it. The result is whatever DependencyManage returns for that name.
	 */
	public static Class BaseWebContentActivityClass() {
		return DependencyManage.newInstance().getClass("com.pelmedor.gold.BaseWebContentActivity");
	}
	
	/**
	 * Same name-based lookup as above, for the recharge activity, typed as Class<?>.
	 */
	public static Class<?> getRechargeActivityNewClass() {
		return DependencyManage.newInstance().getClass("com.pelmedor.gold.RechargeActivityNew");
	}
	
	/**
	 * The url is passed to the gold component unchecked. When the component is absent, the call
	 * only logs.
	 */
	public static void StartNewRedPaperView(Context context, String url) {
		IstartRedPaperView iStartRedPaperView = (IstartRedPaperView) ImplerControl
				.getInstance().getImpl("gold", "IstartRedPaperView", null);
		if (iStartRedPaperView != null) {
			iStartRedPaperView.startRedPaperView(context, url);
		} else {
			System.err.println("--GoldReflection.java istartRedPaperView error");
		}
	}
	
}
