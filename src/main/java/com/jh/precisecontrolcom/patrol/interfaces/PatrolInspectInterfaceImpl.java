package com.jh.precisecontrolcom.patrol.interfaces;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivityNew;
import com.jh.precisecontrolcom.common.activitys.GoverUpdateStoreStateActivity;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreSearchListActivity;
import com.jh.precisecontrolcom.reformmanger.activity.ReformListBActivity;
import com.jh.precisecontrolcom.taskengine.activity.StoreSendTaskActivity;
import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.precisecontrolinterface.model.SearchStore;

/**
 * The precise-control screens that the map, the web view and the message list open, found through
 * the component lookup (assets/components.xml, component "precisecontrol").
 */
public class PatrolInspectInterfaceImpl implements IPatrolInspectInterface {

    /**
     * No filter is handed, so the list builds its default one, with the search parameter that its
     * search reads.
     */
    @Override
    public void toPatrolStoreListActivity(Context context, String type) {
        // The list opens the same way whatever type is given.
        PatrolStoreSearchListActivity.startActivity(context, null, true);
    }

    /**
     * The store-changing screen is not part of this app: nothing opens.
     */
    @Override
    public void toChangeStoreActivity(Context context, String titleName, String url, String title, int type) {
    }

    /**
     * As in the context overload, nothing opens, so no result ever comes back under requestCode.
     */
    @Override
    public void toChangeStoreActivity(Fragment fragment, String titleName, String url, String title, int type, int requestCode) {
    }

    /**
     * The patrol input screens are not part of this app: nothing opens.
     */
    @Override
    public void gotoPatrolInputInfoActivity(Context context, String storeId, String subTaskId, String taskId) {
    }

    /**
     * This opens nothing, like the other patrol input screen.
     */
    public void gotoPatrolSelfInputActivity(Context context, String storeId, String recordId) {
    }

    @Override
    public void toStartReformListBActivity(Context context, String storeId, String storeName) {
        // Opens the store's reform list with both the store's id and its name.
        ReformListBActivity.startActivity(context, storeId, storeName);
    }

    @Override
    public void toIAExamineRecordListActivityNew(Context context) {
        context.startActivity(AIExamineRecordListActivityNew.getIntent(context));
    }

    @Override
    public void toStartTaskEngineActivity(Context context, SearchStore searchStore) {
        // Hands the whole chosen store to the task sending screen.
        StoreSendTaskActivity.startActivity(context, searchStore);
    }

    /**
     * The store chosen on the map: its business state can be changed.
     */
    @Override
    public void goToTabEventView(Activity activity, GoToTabEvent event, String flagId, int storeState, String latitude,
                                 String longitude, String storeName) {
        // Of the values the map hands over, only the store state and flagId reach this screen.
        GoverUpdateStoreStateActivity.startUpadateStoreStateActivity(activity, storeState, flagId);
    }
}
