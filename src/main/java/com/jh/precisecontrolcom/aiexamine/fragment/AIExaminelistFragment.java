/*
 * Shows a paged, pull-to-refresh list of electronic examine records filtered by handleType and an
 * optional area code. loadData builds one GetElectronListDataTask lazily and reuses it. Each run
 * calls getSumParam, so the shared pagerIndex, areaCode and HandleType fields decide what is
 * requested. Refresh resets to page one and replaces rows, while load more advances the page and
 * appends, with isLoadMore telling the callback which. Events from EventControler update a row's
 * handle state in place, and tapping a row opens its detail screen.
 */
package com.jh.precisecontrolcom.aiexamine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.electronexamine.api.GetElectronListDataTask;
import com.jh.precisecontrolcom.electronexamine.data.ElectronDataInfo;
import com.jh.precisecontrolcom.electronexamine.data.ElectronDataMassage;
import com.jh.precisecontrolcom.electronexamine.data.ElectronParam;
import com.jh.precisecontrolcom.electronexamine.ui.ElectronExamineDetailActivity;
import com.jh.precisecontrolcom.electronexamine.ui.adapter.ElectronListAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolinterface.event.AIExamineEvent;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AIExaminelistFragment extends Fragment implements ElectronListAdapter.IOnItemClickListener, View.OnClickListener {
    private View view ;
    private RecyclerView rcyList;//list列表
    private ElectronListAdapter mAdapter;
    private TwinklingRefreshLayout refreshLayout;
    private LinearLayout patrol_list_empty;//无数据提示
    private TextView patrol_empty_frush;//无数据点击刷新
    /**
     * Page number for the next request, starting at 1.
     */
    private int pagerIndex = 1;
    /**
     * Set to 1 by load more, so the success callback appends rows and ends the load-more animation
     * instead of replacing them.
     */
    private int isLoadMore = 0;//默认0非加载更多
    /**
     * Rows requested per page.
     */
    private final static int pagerSize = 10;
    private String HandleType;
    private GetElectronListDataTask electronListDataTask;
    public LinearLayout store_choice_layout;//门店选择的父布局
    public FrameLayout store_choice_fragment;//门店选择Fragment
    /**
     * Sent as a one-element list only when non-empty; set through setAreaCode, which may strip a
     * prefix.
     */
    private String areaCode;

    /**
     * 设置区域并为取区域code
     */
    public void setAreaCode(String areaCode) {
        // matches() needs the whole string to be one digit, a hyphen and at least eight more
        // characters. So "3-11010100" becomes "11010100", while "12-11010100", "3-1234567" and
        // null are kept as they are.
        if (areaCode != null && areaCode.matches("\\d-.{8,}")) {
            this.areaCode = areaCode.substring(areaCode.indexOf("-")+1);
        } else {
            this.areaCode = areaCode;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ai_examine_list, container, false);
        // Read here so getSumParam and the detail screen can pass it on; requires a non-null
        // arguments Bundle.
        HandleType = getArguments().getString("handleType");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration with EventControler is undone in onDestroy; onEventMainThread handles
        // AIExamineEvent.
        EventControler.getDefault().register(this);
        initView () ;
        initListener();
    }

    private void initView(){
        refreshLayout = view.findViewById(R.id.refresh);
        ProgressLayout header = new ProgressLayout(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecycleViewDivider divider = new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.self_inspect_EEEEEE));

        rcyList = view.findViewById(R.id.rcy_task_state_list);
        rcyList.addItemDecoration(divider);
        rcyList.setLayoutManager(linearLayoutManager);

        // Created with null data, which is why loadData checks getMdto() before clearing.
        mAdapter = new ElectronListAdapter(getContext(), 0, null, 1);
        rcyList.setAdapter(mAdapter);

        patrol_list_empty = view.findViewById(R.id.patrol_list_empty);
        patrol_list_empty.setVisibility(View.GONE);
        patrol_empty_frush = view.findViewById(R.id.patrol_empty_frush);
    }

    private void initListener(){
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Goes back to page one in replace mode; the same task then runs again and
                // rebuilds its request from these fields.
                isLoadMore = 0;
                pagerIndex = 1;
                if (null != mAdapter){
                    // electronListDataTask exists only after loadData has run once.
                    JHTaskExecutor.getInstance().addTask(electronListDataTask);
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page advances before the request, for example from 1 to 2 after the first
                // ten rows.
                pagerIndex++;
                if (null != mAdapter){
                    JHTaskExecutor.getInstance().addTask(electronListDataTask);
                }

            }
        });
        mAdapter.setOnItemClickListeners(this);//监听
        patrol_empty_frush.setOnClickListener(this);
    }

    public void loadData(boolean isClear){

        // Clearing empties the rows at once, so stale data is not shown while the first page
        // loads.
        if (isClear) {
            pagerIndex = 1 ;
            if (mAdapter.getMdto() != null) {
                mAdapter.getMdto().clear();
                mAdapter.notifyDataSetChanged();
            }
        }

        InspectSelfDialogUtils.showDialogProgress(getContext(),"正在加载...");
        // Built once and reused; initRequest is overridden, so every run picks up the current
        // paging and area fields.
        if (null == electronListDataTask){
            electronListDataTask = new GetElectronListDataTask(getContext(), new IInspectPatrolCallBack<ElectronDataMassage>() {
                @Override
                public void success(ElectronDataMassage s) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    if (s != null && s.getContent() != null){
                        // Load more keeps existing rows. A refresh or first load scrolls to the
                        // top and drops the old rows before adding the new ones.
                        if (1==isLoadMore){
                            refreshLayout.finishLoadmore();
                        }else{
                            if (mAdapter.getItemCount()>0){
                                rcyList.scrollToPosition(0);
                                mAdapter.getMdto().clear();
                            }
                            refreshLayout.finishRefreshing();
                        }
                        // Example: a refresh returning 10 rows leaves 10, then a load more
                        // returning 3 leaves 13.
                        mAdapter.getMdto().addAll(s.getContent());
                        mAdapter.notifyDataSetChanged();
                        if (mAdapter.getMdto().size()>0){
                            patrol_list_empty.setVisibility(View.GONE);
                        }
                    }
                    // Runs even when the response or its content is null, so an empty result shows
                    // the empty view.
                    if (mAdapter.getMdto().size() == 0){
                        patrol_list_empty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String error) {
                    // Stops both animations, whichever one started the request, and keeps the rows
                    // already shown.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    if (mAdapter.getMdto().size()==0){
                        patrol_list_empty.setVisibility(View.VISIBLE);
                    }
                }
            }, "") {
                @Override
                public String initRequest() {
                    return getSumParam();
                }
            };
        }
        JHTaskExecutor.getInstance().addTask(electronListDataTask);
    }
    /**
     * 构建参数
     */
    private String getSumParam() {
        ElectronParam electronParam = new ElectronParam();
        electronParam.setUserId(ParamUtils.getUserId());
        electronParam.setOrgId(ParamUtils.getOrgId());
        electronParam.setAppId(ParamUtils.getAppId());
        electronParam.setByDays(0);
        electronParam.setPageIndex(pagerIndex);
        electronParam.setPageSize(pagerSize);
        // An empty or null area means no area filter is sent.
        if (!TextUtils.isEmpty(areaCode)) {
            List<String>  areaCodeList = new ArrayList<>();
            areaCodeList.add(areaCode);
            electronParam.setAreaCode(areaCodeList);
        }
        // HandleType is sent as the source value of the query.
        electronParam.setEleSource(HandleType);
        // The serialized string is what initRequest returns as the request.
        String paramData = GsonUtils.format(electronParam);
        return paramData;
    }

    @Override
    public void onClick(ElectronDataInfo mdto, View v, int index) {
        // Without a network the detail screen is not opened, and a short toast is shown instead.
        if (!NetStatus.hasNet(getContext())){
            BaseToastV.getInstance(getContext()).showToastShort(
                    getContext().getResources().getString(R.string.emerrcode_network_unavailable));
            return;
        }
        //开启详情
        ElectronExamineDetailActivity.toStartActivity(getContext(), mdto.getEleId(), HandleType);
    }

    @Override
    public void onClick(View view) {
        // Tapping the empty-view refresh reloads from page one.
        loadData(true);
    }

    public void onEventMainThread(AIExamineEvent event) {
        //更新状态
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getMdto() != null && mAdapter.getMdto().get(i) != null) {
                ElectronDataInfo dataInfo = mAdapter.getMdto().get(i);
                // Rows with an empty id are skipped; the first row whose id matches the event gets
                // the new handle type and value.
                if (!TextUtils.isEmpty(dataInfo.getEleId()) && dataInfo.getEleId().equals(event.getEleId())) {
                    dataInfo.setHandleType(event.getReusltType());
                    dataInfo.setHandleTypeValue(event.getReusltTypeValue());
                    mAdapter.notifyDataSetChanged();
                    // Stops after the first match, so only one row is updated per event.
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here so no events reach the fragment after it is destroyed.
        EventControler.getDefault().unregister(this);
    }
}
