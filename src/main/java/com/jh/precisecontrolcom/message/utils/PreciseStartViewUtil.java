/*
 * Sends a tapped message to the screen that matches its numeric type. Both entry points first call
 * cancelNotify on the "MessageRemind" component when ImplerControl returns one. StartSelfActivity
 * handles self-inspection messages (types 1 to 3), and StartPatrolActivity handles patrol messages
 * (types 1 and 2). For any other type, each falls back to its message list screen, but only when
 * isPreciseMain is true; otherwise nothing opens.
 */
package com.jh.precisecontrolcom.message.utils;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.common.activitys.GoverSearchActivity;
import com.jh.precisecontrolcom.common.impl.MapPriciseAchieve;
import com.jh.precisecontrolcom.message.activities.NotityContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityPatrolContentActivity;
import com.jh.precisecontrolcom.message.activities.TaskDetailActivity;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.IMessageNotify;

public class PreciseStartViewUtil {

	/**
	 * Type 1 opens patrol self-input with the store and record ids, type 2 opens a settings web
	 * page for the store, and type 3 opens task detail from TaskManagerGuid, TaskCode and
	 * taskType.
	 */
	public static void StartSelfActivity(Context activity, int type,
			String StoreId, String recordId, String TaskCode,
			String taskType, String TaskManagerGuid, boolean isPreciseMain){

		IMessageNotify messageRemind = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
		if (messageRemind != null) {
			messageRemind.cancelNotify();
		}

		if(type == 1){
			new PatrolInspectInterfaceImpl().gotoPatrolSelfInputActivity(activity, StoreId, recordId);
		}else if(type == 2){
			// The query is appended as plain text, so StoreId s yields a URL ending
			// "&StoreId=s&isshowsharebenefitbtn=0", after the UserId, OrgId and AppId pairs.
			String address = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress")
					+ "ui/changeSetting/changeSetting.html?";
			String currApppId = AppSystem.getInstance().getAppId();
			String webUrl = address + "UserId=" + ContextDTO.getCurrentUserId() + "&OrgId="
					+ AppCommonParamUtils.getOrgId() + "&AppId=" + currApppId + "&StoreId=" + StoreId + "&isshowsharebenefitbtn=0";
			JHWebViewData jhWebViewData = new JHWebViewData();
			jhWebViewData.setTitle("自改自查设置");
			jhWebViewData.setUrl(webUrl);
			JHWebReflection.startJHWebview(activity, jhWebViewData);
		}else if(type == 3){
			TaskDetailActivity.startTaskActivity(activity, TaskManagerGuid, TaskCode, taskType);
		}else if(isPreciseMain){
			NotityContentActivity.toStartAcitvity(activity);
		}
	}

	/**
	 * Type 1 opens the map manager with an empty string argument, and type 2 opens the message
	 * search screen for StoreId.
	 */
	public static void StartPatrolActivity(Context activity, int type,
			String StoreId, boolean isPreciseMain){

		IMessageNotify messageRemind = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
		if (messageRemind != null) {
			messageRemind.cancelNotify();
		}

		if(type == 1){
			new MapPriciseAchieve().startMapGoverManager(activity, "");
		}else if(type == 2){
			GoverSearchActivity.startMessageSearchActivity(activity, StoreId);
		}else if(isPreciseMain){
			NotityPatrolContentActivity.toStartAcitvity(activity);
		}
	}
}
