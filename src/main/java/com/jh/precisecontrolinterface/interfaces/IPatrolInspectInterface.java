package com.jh.precisecontrolinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.precisecontrolinterface.model.SearchStore;

/**
 * The screens of the precise control component that other parts open.
 */
public interface IPatrolInspectInterface {
	/**
	 * The type string is passed on to the screen as it is.
	 */
	void toPatrolStoreListActivity(Context context, String type);

	void toChangeStoreActivity(Context context, String titleName, String url, String title, int type);

	/** Opens the change-store screen for a result of the fragment. */
	void toChangeStoreActivity(Fragment fragment, String titleName, String url, String title, int type, int requestCode);

	/**
	 * Opens the input screen for one store within a task and its subtask.
	 */
	void gotoPatrolInputInfoActivity(Context context, String storeId, String subTaskId, String taskId);

	void toStartReformListBActivity(Context context, String storeId, String storeName);

	void toIAExamineRecordListActivityNew(Context context);

	void toStartTaskEngineActivity(Context context, SearchStore searchStore);

	/**
	 * The coordinates are passed as strings, as the caller holds them.
	 */
	void goToTabEventView(Activity activity, GoToTabEvent event, String flagId, int storeState, String latitude, String longitude, String storeName);
}
