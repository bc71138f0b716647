/*
 * Exposes gold features to the personal page through static calls that find their implementation
 * at run time. Most methods ask ImplerControl for the object the "gold" component registers under
 * an interface name and call it when present. Otherwise they print an error to standard output and
 * fall back to a default: nothing, null, false or an empty list. The remaining methods report
 * whether the gold component exists, or load two activity classes by name through
 * DependencyManage, so callers must cope with an absent feature at each call.
 */
package com.jh.mypersonalpager.DependencyManage;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.app.util.BaseTask;
import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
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

    public static void  registClearGoldNotifcationReceiver(LocalBroadcastManager localBroadcastManager, IntentFilter intentFilter) {
        IClearGoldNotifcation clearGoldNotifcationReceiver = null;
        // Registers the gold component's clear-notification receiver on the given local broadcast
        // manager with the caller's filter. Without the component, no receiver is registered.
        clearGoldNotifcationReceiver  = (IClearGoldNotifcation) ImplerControl.getInstance()
                .getImpl("gold", "IClearGoldNotifcation", null);
        if (clearGoldNotifcationReceiver != null) {
            clearGoldNotifcationReceiver.registerClearReceiver(localBroadcastManager,intentFilter);
        } else {
            System.out.println("--GoldReflection.java registClearGoldNotifcationReceiver error");
        }

    }
	
	 //调用金币APP
    public static void executeStartGoldApp(Context context) {
    	// Logged-out users are sent to login, and the component is never looked up for them.
    	if (ILoginService.getIntance().isUserLogin()) {
    		IStartGoldPage startGoldPage = null;
    		startGoldPage = (IStartGoldPage) ImplerControl.getInstance()
    				.getImpl("gold", "IStartGoldPage", null);
            if (startGoldPage != null) {
            	startGoldPage.startGoldPage(context);
            } else {
            	// Only this method tells the user about a missing component; the others just print
            	// a console line.
            	BaseToast.getInstance(context, "不支持此功能!").show();
            	System.out.println("--GoldReflection.java executeStartGoldApp error");
            }
    	} else {
            LoginActivity.startLogin(context);
        }
    }
    
    //启动新手赚取任务，结果通过回调返回，本方法始终返回null
    public static BaseTask newInstanceGetNoUserEarnTask(Context context, IGetNoUserEarnCallBack callBack) {
    	IGetNoUserEarnTask getNoUserEarnTask = null;
    	
    	getNoUserEarnTask = (IGetNoUserEarnTask) ImplerControl.getInstance()
    			.getImpl("gold", "IGetNoUserEarnTask", null);
    	
    	if (getNoUserEarnTask != null) {
    		// The task is started inside the component, and its result reaches the caller only
    		// through callBack.
    		getNoUserEarnTask.getNoUserEarnTask(context, callBack);
    	} else {
    		System.out.println("--GoldReflection.java newInstanceGetNoUserEarnTask error");
    	}
    	
    	return null;
    	
    }
    
    // 获取金币管理器并且控制显示新赚取小红点
    public static boolean executeGetManagerAndShowNewEarnSpot(Context context) {
    	IShowNewEarnSpot iShowNewEarnSpot = null;
    	// Stays false when the component is missing, which callers cannot tell apart from a false
    	// answer given by the component.
    	boolean flag = false;
    	
    	iShowNewEarnSpot = (IShowNewEarnSpot) ImplerControl.getInstance()
    			.getImpl("gold", "IShowNewEarnSpot", null);
    	
    	if (iShowNewEarnSpot != null) {
    		flag = iShowNewEarnSpot.showNewEarnSpot(context);
    	} else {
    		System.out.println("--GoldReflection.java executeGetManagerAndShowNewEarnSpot error");
    	}
    	
    	return flag;
    	
    }
    
    // 设置关闭按钮回调并且显示嘿币弹窗
    public static void executeSetCallBackAndShowHeyDialog(Context context, IClickHeyDialogCallBack callBack) {
    	IShowHeyDialog iShowHeyDialog = null;
    	
    	iShowHeyDialog = (IShowHeyDialog) ImplerControl.getInstance()
    			.getImpl("gold", "IShowHeyDialog", null);
    	if (iShowHeyDialog != null) {
    		iShowHeyDialog.showHeyDialog(context, callBack);
    	} else {
    		System.out.println("--GoldReflection.java executeSetCallBackAndShowHeyDialog error");
    	}
    }

    // 设置广告弹窗回调
	public static BaseTask executeSetCallback(Context context, IGetADLotteryCallback callback) {
        ISetADLotteryCallback iSetADLotteryCallback = null;
        BaseTask task = null;
        iSetADLotteryCallback = (ISetADLotteryCallback) ImplerControl.getInstance()
                .getImpl("gold", "ISetADLotteryCallback", null);
        if (iSetADLotteryCallback != null) {
        	// The component's return value is cast to BaseTask; null is returned when the
        	// component is absent.
        	task = (BaseTask) iSetADLotteryCallback.setCallback(context, callback);
        } else {
            System.out.println("--GoldReflection.java executeSetCallback error");
        }

		return task;
	}
    
	public static List<?> executeGetNoUserEarns(Context context) {
		IExecuteGetNoUserEarns iExecuteGetNoUserEarns = null;
		List<?> list = null;
		// Starts as an empty list so that a missing component yields an empty result rather than
		// null. When the component is present, its list replaces this one.
		list = new ArrayList<Object>();
		
		iExecuteGetNoUserEarns = (IExecuteGetNoUserEarns) ImplerControl.getInstance()
				.getImpl("gold", "IExecuteGetNoUserEarns", null);
		
		if (iExecuteGetNoUserEarns != null) {
			list = iExecuteGetNoUserEarns.executeGetNoUserEarns(context);
		} else {
			System.out.println("--GoldReflection.java executeGetNoUserEarns error");
		}
		
		return list;
	}

	public static void executeClearEarns(Context context) {

        IClearEarns iClearEarns = null;
        iClearEarns = (IClearEarns) ImplerControl.getInstance()
                .getImpl("gold", "IClearEarns", null);
        if (iClearEarns != null) {
        	iClearEarns.executeClearEarns(context);
        } else {
            System.out.println("--GoldReflection.java executeClearEarns error");
        }
    	
    }
    
    public static void executeSetNoUserEarns(Context context, List<String> list) {
        ISetNoUserEarns iSetNoUserEarns = null;
        iSetNoUserEarns = (ISetNoUserEarns) ImplerControl.getInstance()
                .getImpl("gold", "ISetNoUserEarns", null);
        if (iSetNoUserEarns != null) {
        	// The list is passed straight to the component; nothing is kept here.
        	iSetNoUserEarns.executeSetNoUserEarns(context,list);
        } else {
            System.out.println("--GoldReflection.java executeSetNoUserEarns error");
        }
    }
    
    public static void executeExecGetNoUserEarnTask(Context context, boolean b, BaseTask task) {
        IexecuteExecGetNoUserEarnTask iexecuteExecGetNoUserEarnTask = null;
        iexecuteExecGetNoUserEarnTask = (IexecuteExecGetNoUserEarnTask) ImplerControl.getInstance()
                .getImpl("gold", "IexecuteExecGetNoUserEarnTask", null);
        if (iexecuteExecGetNoUserEarnTask != null) {
        	// The flag b and the task are forwarded unchanged; their meaning is defined by the
        	// gold component.
        	iexecuteExecGetNoUserEarnTask.executeExecGetNoUserEarnTask(context,b,task);
        } else {
            System.out.println("--GoldReflection.java executeExecGetNoUserEarnTask error");
        }
    }
    public static boolean hasGold(){
    	// Asks Components directly instead of resolving an implementation through ImplerControl.
    	return Components.hasGold();
    }

    public static Class BaseWebContentActivityClass() {
        // Loads the class by its fully qualified name through DependencyManage, so the gold
        // component must keep this class name.
        return DependencyManage.newInstance().getClass("com.pelmedor.gold.BaseWebContentActivity");
    }
    
    public static Class<?> getRechargeActivityNewClass() {
    	// Uses the same name-based lookup, here for the recharge activity.
    	return DependencyManage.newInstance().getClass("com.pelmedor.commonlib.RechargeActivityNew");
    }

    /** 金币商城红包弹层 */
    public static void StartNewRedPaperView(Context context, String jsonbean) {
        IstartRedPaperView istartRedPaperView = null;
        istartRedPaperView = (IstartRedPaperView) ImplerControl.getInstance()
                .getImpl("gold", "IstartRedPaperView", null);
        if (istartRedPaperView != null) {
            // jsonbean is handed to the component as is; the implementation decides its format.
            istartRedPaperView.startRedPaperView(context,jsonbean);
        } else {
            System.out.println("--GoldReflection.java istartRedPaperView error");
        }
        
    }
}
