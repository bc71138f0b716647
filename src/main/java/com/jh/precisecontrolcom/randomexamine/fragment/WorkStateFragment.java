/*
 * Shows one page-by-page list of patrol items for a task and lets the user open, check or cancel
 * them, depending on the type it was created with. Requests go through WorkListPresenter, which
 * answers on this fragment's WorkListView callbacks. The results are merged into mPatrols, the
 * same list object the adapter draws from. Every callback first checks that the host activity,
 * which must be an InspectTaskListActivity, is still alive, and then also passes the response to
 * that activity. Type 1 opens an item when it is clicked. Type 2 shows a bar for checking all
 * items and cancelling them, and has no load-more.
 */
package com.jh.precisecontrolcom.randomexamine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.randomexamine.activities.InspectTaskListActivity;
import com.jh.precisecontrolcom.randomexamine.adapter.WorkListStateAdapter;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;
import com.jh.precisecontrolcom.randomexamine.mvp.presenter.WorkListPresenter;
import com.jh.precisecontrolcom.randomexamine.mvp.view.WorkListView;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class WorkStateFragment extends Fragment implements WorkListView, View.OnClickListener, WorkListStateAdapter.OnErrorClickListener, WorkListStateAdapter.OnSuccessClickListener {

    private ProgressDialog progressDialog;
    private TwinklingRefreshLayout refresh;
    /**
     * 1 means the next result replaces the list and stops the refresh spinner. 2 means it is
     * appended and stops the load-more spinner.
     */
    private int refreshBehavior = 1;
    private RecyclerView workList;
    private int mType;
    private WorkListPresenter workListPresenter;
    private int mState;
    private int mPageSize = 10;
    /**
     * One-based page number. A refresh resets it to 1 and each load-more adds one, so after two
     * load-mores page 3 is requested with 10 items per page.
     */
    private int mPageIndex = 1;
    private FrameLayout flCancleWork;
    private ImageView ivCheck;
    private LinearLayout llCheckAll;
    private TextView tvCancleWork;
    private WorkListStateAdapter workListStateAdapter;
    /**
     * The adapter holds this exact list, so it is only ever changed in place with clear and
     * addAll, never reassigned.
     */
    private List<RespWorkList.RanTaskListBean.PatrolListBean> mPatrols;
    /**
     * Overwritten by every requestWorkList call, so refresh, load-more and the reload after a
     * cancel reuse the last task id asked for.
     */
    private String mTaskId = "00000000-0000-0000-0000-000000000000";
    /**
     * Set to 1 only when the stored role code is "ZhiFaWork", otherwise 0. It is sent as the first
     * argument of every list request.
     */
    private int general;


    /**
     * Puts type and state in the arguments bundle, so they are still there when the fragment is
     * recreated. onCreateView reads them with defaults of 0 and 1.
     */
    public static WorkStateFragment getInstance(int type, int state) {
        WorkStateFragment fragment = new WorkStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_state, container, false);
        progressDialog = ProgressDialogUtils.getDialog(getContext(), getString(R.string.wm_loading));
        workListPresenter = new WorkListPresenter(getContext(), this);
        mType = getArguments().getInt("type", 0);
        mState = getArguments().getInt("state", 1);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        flCancleWork = (FrameLayout) view.findViewById(R.id.fl_cancle_work);
        ivCheck = (ImageView) view.findViewById(R.id.iv_check_all);
        llCheckAll = (LinearLayout) view.findViewById(R.id.ll_all_check);
        tvCancleWork = (TextView) view.findViewById(R.id.tv_cancle_work);
        ProgressLayout header = new ProgressLayout(getContext());
        refresh.setHeaderView(header);
        refresh.setOverScrollRefreshShow(false);
        workList = (RecyclerView) view.findViewById(R.id.rv_work);
        // init must run before the first request so that general is set, and initAdapter must run
        // before initListener, which attaches listeners to the adapter.
        init();
        initAdapter();
        initListener();
        // The loading dialog is shown only while the fragment is visible to the user, but the
        // first page is requested either way.
        if (getUserVisibleHint()) {
            progressDialog.show();
        }
        requestWorkList(mTaskId);
        return view;
    }


    /**
     * Reads the cached role JSON. A missing entry, a parse result of null or a null role code all
     * leave general at 0.
     */
    private void init(){
        String data = SharedPPreciseUtils.getInstance().getString("RoleCode");
        if (data != null) {
            ResGetRole.Content resWorkList = GsonUtils.fromJson(data, ResGetRole.Content.class);
            if (resWorkList != null) {
                String roleCode = resWorkList.getRoleCode();
                if (roleCode != null && roleCode.equals("ZhiFaWork")) {
                    general = 1;
                }else {
                    general = 0;
                }
            }else {
                general = 0;
            }
        }else {
            general = 0;
        }
    }

    /**
     * The task id is stored even when the method returns early, so a later refresh still uses it.
     * It sends nothing before onCreateView has created the presenter, or once the host is
     * finishing or destroyed.
     */
    public void requestWorkList(String taskId) {
        this.mTaskId = taskId;
        if(workListPresenter==null || getActivity()==null || getActivity().isFinishing() || ((InspectTaskListActivity)getActivity()).isDestory()){
            return;
        }
        workListPresenter.requestWorkList(general,taskId, mState, mPageIndex, mPageSize);
    }

    private void initListener() {
        // For type 2, load-more is turned off, so only page 1 is ever shown, and the cancel bar is
        // made visible.
        if (mType == 1) {
            workListStateAdapter.setOnSuccessClickListener(this);
        } else if (mType == 2) {
            flCancleWork.setVisibility(View.VISIBLE);
            refresh.setEnableLoadmore(false);
            workListStateAdapter.setOnErrorClickListener(this);
        }
        llCheckAll.setOnClickListener(this);
        tvCancleWork.setOnClickListener(this);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                mPageIndex = 1;
                requestWorkList(mTaskId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 2;
                mPageIndex++;
                requestWorkList(mTaskId);
            }
        });
    }

    private void initAdapter() {
        mPatrols = new ArrayList<>();
        workListStateAdapter = new WorkListStateAdapter(mType, getContext(), mPatrols);
        workList.setLayoutManager(new LinearLayoutManager(getContext()));
        workList.addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.gover_line_1dp), getResources().getColor(R.color.precise_line_color)));
        workList.setAdapter(workListStateAdapter);
    }

    @Override
    public void workListSuccess(RespWorkList respWorkList) {
        if(getActivity()==null || getActivity().isFinishing() || ((InspectTaskListActivity)getActivity()).isDestory()){
            return;
        }
        hindProgress();
        if (refreshBehavior == 1) {
            ((InspectTaskListActivity) (getActivity())).refreshWorkUi(respWorkList);
            if (respWorkList.getRanTaskList() != null && respWorkList.getRanTaskList().size() > 0 && respWorkList.getRanTaskList().get(0).getPatrolList() != null) {
                if (mPatrols.size() > 0) {
                    mPatrols.clear();
                }
                mPatrols.addAll(respWorkList.getRanTaskList().get(0).getPatrolList());
                workListStateAdapter.notifyDataSetChanged();
            }
            refresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            if (respWorkList.getRanTaskList() != null && respWorkList.getRanTaskList().size() > 0 && respWorkList.getRanTaskList().get(0).getPatrolList() != null) {
                mPatrols.addAll(respWorkList.getRanTaskList().get(0).getPatrolList());
                workListStateAdapter.notifyDataSetChanged();
            }
            refresh.finishLoadmore();
        }
    }

    @Override
    public void workListFail(String msg) {
        if(getActivity()==null || getActivity().isFinishing() || ((InspectTaskListActivity)getActivity()).isDestory()){
            return;
        }
        // A stub response marked unsuccessful lets the activity use the same refreshWorkUi path
        // for failures. The refresh or load-more spinner is stopped here.
        RespWorkList respWorkList = new RespWorkList();
        respWorkList.setSuccess(false);
        ((InspectTaskListActivity) (getActivity())).refreshWorkUi(respWorkList);
        hindProgress();
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }
    }

    /**
     * Uses hide rather than dismiss, so the same dialog instance can be shown again.
     */
    private void hindProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    @Override
    public void cancelWorkSuccess(RespCancleWork respCancleWork) {
        if (respCancleWork.isSuccess()) {
            mPatrols.clear();
            workListStateAdapter.notifyDataSetChanged();
            requestWorkList(mTaskId);
        }
    }

    @Override
    public void cancelWorkFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancle_work) {
            // Collects the patrol id of every item now in mPatrols and sends nothing when the list
            // is empty.
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < mPatrols.size(); i++) {
                ids.add(mPatrols.get(i).getPatrolId());
            }
            if (ids.size() <= 0) {
                return;
            }
            workListPresenter.cancleWork(ids);
        } else if (v.getId() == R.id.ll_all_check) {
            // The check image's tag holds the current select-all state. A missing tag counts as
            // not selected.
            boolean allChecked = Boolean.valueOf(String.valueOf(ivCheck.getTag()));
            // The presenter's selection is cleared in both branches. Only when it was not yet all
            // checked are all items added back. Then the icon and tag are flipped to the opposite
            // state.
            if (allChecked) {
                workListPresenter.clearAllData(mPatrols);
            } else {
                workListPresenter.clearAllData(mPatrols);
                workListPresenter.addAllData(mPatrols);
            }
            onErrorItemCheckAll(!allChecked);
            workListStateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorItemCheckAll(boolean checkStatus) {
        if (checkStatus) {
            ivCheck.setImageResource(R.drawable.ic_precise_selecter);
            ivCheck.setTag(true);
        } else {
            ivCheck.setImageResource(R.drawable.ic_precise_non_selecter);
            ivCheck.setTag(false);
        }
    }

    @Override
    public void onSuccessItemClick(int position) {
        PatrolInspectInterfaceImpl patrolInspectInterface = new PatrolInspectInterfaceImpl();
        patrolInspectInterface.gotoPatrolInputInfoActivity(getContext(), mPatrols.get(position).getStoreId(), mPatrols.get(position).getPatrolId(), "");
    }

    @Override
    public void onPlayBackClick(String content,int pos){
        // The playback screen comes from the live module, looked up by interface name. When no
        // implementation is registered, the click does nothing.
        Object impl = ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (impl != null) {
            IStartLiveInterface startLiveInterface = (IStartLiveInterface)impl;
            startLiveInterface.toPlayBackActivity(getContext(),"","",content,1);
        }
    }


}
