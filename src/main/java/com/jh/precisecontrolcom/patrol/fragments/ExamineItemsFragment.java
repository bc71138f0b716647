/*
 * Shows a list of inspection items for one store and sub-task. From each item the user can either
 * open its pre-meal inspection screen or send an inspection notice. The item list, store id and
 * task id arrive in the argument bundle built by getInstance and are read back in onCreateView,
 * which copies the items into the list given to the adapter. Adapter callbacks arrive with a
 * position; when a notice request succeeds, the entry at that position is marked examined and only
 * that row is refreshed.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.activitys.ExamineMealBeforeActivity;
import com.jh.precisecontrolcom.patrol.adapter.ExamineItemAdpater;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.model.req.ReqInspectNotice;
import com.jh.precisecontrolcom.patrol.model.res.ResExamine;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineItem;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.view.FullyLinearLayoutManager;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ExamineItemsFragment extends Fragment implements ExamineItemAdpater.OnItemClickListener {

    private RecyclerView rvExamineItem;
    private ProgressDialog progressDialog;
    private List<ResExamineItem.ContentBean.TaskItemsBean> mResExamineItem;
    private ExamineItemAdpater mExamineItemAdapter;
    private String mStoreId;
    private String mTaskId;

    /**
     * Packs the arguments under the keys result, storeId and taskId. onCreateView reads them back
     * by those same keys, so the two must stay in step.
     */
    public static ExamineItemsFragment getInstance(ArrayList<ResExamineItem.ContentBean.TaskItemsBean> result, String storeId, String subTaskID) {
        ExamineItemsFragment examineItemsFragment = new ExamineItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("result", result);
        bundle.putString("storeId", storeId);
        bundle.putString("taskId", subTaskID);
        examineItemsFragment.setArguments(bundle);
        return examineItemsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine_items, container, false);
        rvExamineItem = view.findViewById(R.id.rv_examine_item);
        // A fresh list is built each time the view is created. It is filled from the arguments and
        // then handed to the adapter in initAdapter, and a null or empty argument list leaves it
        // with no rows.
        mResExamineItem = new ArrayList<>();
        Bundle bund = this.getArguments();
        ArrayList<ResExamineItem.ContentBean.TaskItemsBean> result = bund.getParcelableArrayList("result");
        progressDialog = ProgressDialogUtils.getDialog(this.getContext(), getString(R.string.wm_loading));
        mStoreId = bund.getString("storeId");
        mTaskId = bund.getString("taskId");
        if (result != null && result.size() > 0) {
            mResExamineItem.addAll(result);
        }
        initAdapter();
        return view;
    }

    private void initAdapter() {

        mExamineItemAdapter = new ExamineItemAdpater(getContext(), mResExamineItem, this);
        rvExamineItem.setLayoutManager(new FullyLinearLayoutManager(this.getContext()));
        rvExamineItem.addItemDecoration(new RecycleViewDivider(getContext(), 1, 2, getContext().getResources().getColor(R.color.self_inspect_EEEEEE)));
        rvExamineItem.setAdapter(mExamineItemAdapter);
    }

    @Override
    public void onItemExamine(int position) {
        // The position looks up the item's classification id and is passed on, so the response
        // handler updates the same entry.
        requestExamine(mResExamineItem.get(position).getClassificationId(), position);
    }

    @Override
    public void onItemClick(int position) {
        // Sets the store and sub-task ids from the arguments and the tapped item's classification
        // id. The manager and update flags are set to true and the task date is left empty.
        ExamineBeforeBean examineBeforeBean = new ExamineBeforeBean();
        examineBeforeBean.setStoreId(mStoreId);
        examineBeforeBean.setManager(true);
        examineBeforeBean.setSubTaskId(mTaskId);
        examineBeforeBean.setTaskDate("");    //任务时间
        examineBeforeBean.setUpdate(true);
        examineBeforeBean.setClassificationId(mResExamineItem.get(position).getClassificationId());
        ExamineMealBeforeActivity.toStartActivity(getContext(), mResExamineItem.get(position).getClassificationName(), examineBeforeBean);
    }

    private void requestExamine(String classificationId, final int position) {
        ReqInspectNotice postData = new ReqInspectNotice();
        postData.setAppId(ParamUtils.getAppId());
        postData.setStoreId(mStoreId);
        postData.setTaskId(mTaskId);
        postData.setClassficationId(classificationId);
        postData.setFromUserId(ParamUtils.getUserId());
        // The request names this fragment's store, sub-task and the item's classification, and
        // sends the app and user ids from ParamUtils. The inspection type, event enum and sub-task
        // flag are fixed values.
        postData.setInspectionType(1);
        postData.setNoticeEventEnum(31);
        postData.setIsSubTask(1);
        HttpRequestUtils.postHttpData(postData, HttpUtils.InspectNotice(), new ICallBack<ResExamine>() {
            @Override
            public void success(ResExamine resExamine) {
                // Any server message is shown as a long toast. Then the item at the captured
                // position is flagged examined and only that row is redrawn.
                progressDialog.hide();
                if (resExamine != null && resExamine.getMessage() != null) {
                    BaseToastV.getInstance(ExamineItemsFragment.this.getContext()).showToastLong(resExamine.getMessage());
                }
                mResExamineItem.get(position).setExamine(true);
                mExamineItemAdapter.notifyItemChanged(position);
            }

            @Override
            public void fail(String errCode, boolean isSavaboolean) {
                // On failure the dialog is hidden and the item keeps its current state, with no
                // message shown.
                progressDialog.hide();
            }
        }, ResExamine.class);
    }
}
