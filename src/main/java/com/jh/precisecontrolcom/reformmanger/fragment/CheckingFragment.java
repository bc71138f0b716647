/*
 * Shows a paged list of reform tasks below a horizontal row of per-type counts. It loads both
 * through ReformManagerPersenter and receives the results back through the IReformCallBack
 * methods. The setData overloads fill the query state (business type, store, filter dto, search
 * bean) before loading. Visibility, pull-to-refresh, load-more, type taps, filter events and
 * search events each reset or advance pageIndex and refreshBehavior and then send a request.
 * refreshBehavior tells the list callbacks whether to replace the list or append to it.
 * Registration with EventControler lasts from onCreate to onDestroy, which is the window in which
 * filter events reach onEventMainThread.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.activity.ReformDetailActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTaskDetailAdapterNew;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTypeAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IReformCallBack;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformManagerPersenter;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.ShareDialogUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckingFragment extends Fragment implements IReformCallBack {

    private RelativeLayout rlAll, rlCount;
    private RecyclerView rcyReform, rcyTask;
    private ReformTypeAdapter typeAdapter;
    private ReformTaskDetailAdapterNew taskAdapter;
    private PbStateView sv;
    private TwinklingRefreshLayout refresh;
    /**
     * Only initData and loadNewData assign this, each time with a new presenter; the type-click
     * listener reuses whichever presenter is stored here.
     */
    private ReformManagerPersenter persenter;
    // 任务列表类型
    private int taskType, position;
    /**
     * When true, the count request is skipped, so the type row is not refilled.
     */
    private boolean isHide;
    /**
     * businessType starts empty and is replaced by setData or by the name of a tapped type.
     */
    private String businessType = "", formSearch, storeId;
    // 筛选参数
    private ReformMangerScreenDto screenDto;

    /**
     * refreshBehavior 1 makes the next list result replace the list and close the refresh header;
     * 2 makes it append and close the load-more footer. pageIndex is the 1-based page sent with
     * the list request.
     */
    private int refreshBehavior = 1, pageIndex = 1;
    /**
     * Shared with taskAdapter, which was built with this list; callbacks clear and fill it in
     * place and then notify the adapter.
     */
    private List<ResReformList.ContentBean.ContentsBean> reformList;
    /**
     * Shared in the same way with typeAdapter and refilled by getReformCountSuccess.
     */
    private List<ResReformCount.ContentBean> contentBeanList;
    /**
     * Set by setUserVisibleHint; gates the delayed reload in onResume and the reload on a search
     * event.
     */
    private boolean isVisibleToUser = false;
    // 是否在对B精准管控首页查阅
    private boolean isFromAIForB = false;

    // 精准管控用 和 搜索条件（区域）
    private AIExamineUseSearchEventForBOrG searchBean;
    /**
     * Handed to each newly built presenter, so a change takes effect on the next load.
     */
    boolean isNeedParentCode = true;

    public CheckingFragment() {
        screenDto = new ReformMangerScreenDto();
        reformList = new ArrayList<>();
        contentBeanList = new ArrayList<>();
        taskType = 1;
        position = 0;
        isVisibleToUser = false;
        isHide = false;
        isFromAIForB = false;
        storeId = "";
        formSearch = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater inflaters = LayoutInflater.from(getContext());
        // Only builds the views, adapters and refresh listeners; the first load comes from
        // setUserVisibleHint or another trigger, not from here.
        View view = inflaters.inflate(R.layout.item_reform_layout, container, false);
        initView(view);
        return view;
    }

    private void initData() {
        // Returns until initView has built the adapters, because the callbacks write into the
        // adapters' lists; setUserVisibleHint can arrive before onCreateView.
        if (taskAdapter == null) {
            return;
        }
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        // A fresh presenter takes the current isFromAIForB and parent-code flags, so settings
        // changed since the last load apply.
        persenter = new ReformManagerPersenter(CheckingFragment.this, isFromAIForB);
        persenter.setNeedParentCode(isNeedParentCode);
        persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto,searchBean);
        if (!isHide) {
            persenter.getRefromCount(getActivity(), taskType, storeId, screenDto);
        }
        ReformManagerFragment fragment = new ReformManagerFragment();
        fragment.setListener(new ReformManagerFragment.ExportClickListener() {
            @Override
            public void exportClick() {
                // The export uses the current page and filters; the non-cancellable dialog stays
                // until exportReformSuccess or exportReformFail hides it.
                InspectSelfDialogUtils.showDialogProgress(
                        CheckingFragment.this.getActivity(),
                        "数据导出中,请稍后...");
                // 设置不可取消
                PatrolDialogUtils.setNoCancle();
                persenter.exportReform(pageIndex,
                        businessType, taskType, storeId, screenDto);
            }
        });
    }

    /**
     * Used by the delayed reload in onResume. Unlike initData, this path shows no progress dialog
     * itself.
     */
    private void loadNewData() {
        // Resets to the first page in replace mode, then sends the same list and count requests as
        // initData, without the adapter check.
        pageIndex = 1;
        refreshBehavior = 1;
        persenter = new ReformManagerPersenter(CheckingFragment.this, isFromAIForB);
        persenter.setNeedParentCode(isNeedParentCode);
        persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto,searchBean);
        if (!isHide) {
            persenter.getRefromCount(getActivity(), taskType, storeId, screenDto);
        }
    }

    private void initView(View view) {
        sv = (PbStateView) view.findViewById(R.id.sv_reform);
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.reform_refresh);
        rcyReform = (RecyclerView) view.findViewById(R.id.rcy_reform);
        rcyTask = (RecyclerView) view.findViewById(R.id.rcy_reform_task);
        rlAll = (RelativeLayout) view.findViewById(R.id.rl_supersive_all);
        rlCount = (RelativeLayout) view.findViewById(R.id.rl_count);
        // The summary block starts hidden and is hidden again when a first page comes back empty.
        rlAll.setVisibility(View.GONE);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refresh.setHeaderView(headerView);
        refresh.setOverScrollRefreshShow(false);
        initAdapter();
        initRefreshListener();
    }

    private void initAdapter() {
        // The type row scrolls horizontally; contentBeanList fills it once the count request
        // succeeds.
        rcyReform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ReformTypeAdapter(getActivity(), contentBeanList, position);
        rcyReform.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ReformTypeAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int position, String name) {
                // A tap stores the index and name, restarts at page 1 in replace mode and reloads
                // only the list; counts are not requested again.
                CheckingFragment.this.position = position;
                businessType = name;
                pageIndex = 1;
                refreshBehavior = 1;
                PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
                persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto,searchBean);
            }
        });
        rcyTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter reads isFromAIForB only here, so a setData call made after the view exists
        // does not change how it renders.
        taskAdapter = new ReformTaskDetailAdapterNew(getActivity(), reformList, taskType);
        if(isFromAIForB) {
            taskAdapter.setFromAIForB(true);
        }
        rcyTask.setAdapter(taskAdapter);

        //获取发现问题整改任务详情
        taskAdapter.setOnItemClickListener(new ReformTaskDetailAdapterNew.IOnItemClickListener() {
            @Override
            public void onItemClick(String businessId, String scoreStatus, String businessType, String businessState, String taskType, String checkTime, String brandId, String depId, int position) {
                // Both branches open ReformDetailActivity with request code 1011, this fragment's
                // taskType and the tapped position; the AI-for-B branch adds a trailing true.
                if(isFromAIForB) {
                    ReformDetailActivity.startActivity(getActivity(), businessId, scoreStatus, businessType, businessState, taskType,
                            checkTime, brandId, depId, CheckingFragment.this.taskType, 1011, position,true);
                }else {
                    ReformDetailActivity.startActivity(getActivity(), businessId, scoreStatus, businessType, businessState, taskType,
                            checkTime, brandId, depId, CheckingFragment.this.taskType, 1011, position);
                }
            }

            @Override
            public void onClick(String checkSubId, int pos) {
            }
        });
    }

    private void initRefreshListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pulling down restarts at page 1 so the result replaces the list.
                refreshBehavior = 1;
                pageIndex = 1;
                if (taskAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page number goes up before the request is sent. A failed load-more steps it
                // back, so the next load-more asks for that page again.
                refreshBehavior = 2;
                pageIndex++;
                if (taskAdapter != null) {
                    initData();
                }
            }
        });
    }

    /**
     * @param isFromAIForB    是否从对b精准管控首页查阅
     * @param isHide          true 隐藏指标
     * @param businessType    表单类型
     * @param storeId         门店id
     * @param formSearch      表单
     * @param reformMangerScreenDto 筛选条件
     */
    public void setData(boolean isFromAIForB,boolean isHide, String businessType, String storeId, String formSearch, ReformMangerScreenDto reformMangerScreenDto) {
        this.isFromAIForB=isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = reformMangerScreenDto;
    }

    /**
     * Only presenters built after this call pick up the new value.
     */
    public void setNeedParentCode(boolean isNeedParentCode) {
        this.isNeedParentCode = isNeedParentCode;
    }

    /**
     * @param isFromAIForB    是否从对b精准管控首页查阅
     * @param isHide          true 隐藏指标
     * @param businessType    表单类型
     * @param storeId         门店id
     * @param formSearch      表单
     * @param reformMangerScreenDto 筛选条件
     * @param isNeedParentCode 是否需要parentCode
     */
    public void setData(boolean isFromAIForB,boolean isHide, String businessType, String storeId, String formSearch, ReformMangerScreenDto reformMangerScreenDto, boolean isNeedParentCode) {
        // Same as the six-argument overload, plus the parent-code flag for the next presenter.
        this.isFromAIForB=isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = reformMangerScreenDto;
        this.isNeedParentCode=isNeedParentCode;
    }

    /**
     * @param isHide          true 隐藏指标
     * @param businessType    表单类型
     * @param storeId         门店id
     * @param formSearch      表单
     * @param reformMangerScreenDto 筛选条件
     */
    public void setData(boolean isHide, String businessType, String storeId, String formSearch, ReformMangerScreenDto reformMangerScreenDto) {
        // Leaves isFromAIForB unchanged. When the app id matches one of three ids, the passed dto,
        // now also screenDto, is flagged about-user, which switches the empty-state hint.
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = reformMangerScreenDto;
        if (AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_1")
                || AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_2")
                || AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_3")) {
            reformMangerScreenDto.setAboutUser(true);
        }
    }

    /**
     * @param isFromAIForB    是否从对b精准管控首页查阅
     * @param isHide          true 隐藏指标
     * @param businessType    表单类型
     * @param storeId         门店id
     * @param storeName       门店名称
     * @param formSearch      表单
     */
    public void setData(boolean isFromAIForB,boolean isHide, String businessType, String storeId,String storeName, String formSearch) {
        // Builds a new search bean from the store id and name. It keeps the existing screenDto
        // instead of replacing it and flags that dto about-user under the same app-id check.
        this.isFromAIForB=isFromAIForB;
        this.searchBean=new AIExamineUseSearchEventForBOrG();
        searchBean.storeId=storeId;
        searchBean.storeName=storeName;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        if (AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_1")
                || AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_2")
                || AppSystem.getInstance().getAppId().equals("APP_ID_PLACEHOLDER_3")) {
            screenDto.setAboutUser(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page reloads; the dialog appears at once, and loadNewData runs 3000 ms
        // later and leaves hiding it to the list callbacks.
        if (isVisibleToUser) {
            PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNewData();
                }
            }, 3000);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1; before the view exists,
        // initData returns without loading.
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
    }

    @Override
    public void getReformListSuccess(ResReformList.ContentBean contentBean) {
        PatrolDialogUtils.hiddenDialogProgress();
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            if (reformList != null) {
                reformList.clear();
            }
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }
        // Null contents are treated the same as an empty page.
        if(contentBean.getContents() != null && contentBean.getContents().size() > 0){
            reformList.addAll(contentBean.getContents());
            refresh.setVisibility(View.VISIBLE);
            sv.setVisibility(View.GONE);
        } else {
            if (refreshBehavior == 1) {
                refresh.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                sv.setNoDataShow(false);
                if(screenDto.isAboutUser()){
                    // The about-user flag set in setData selects the hint that asks the user to
                    // change the conditions.
                    sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
                }else {
                    sv.setPlaceHint("暂无数据");
                }
                sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(),
                        175), DeviceUtils.dip2px(getActivity(), 215));
            }
        }
        // The adapter is notified in every branch, including when a refresh cleared the list.
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformListError(String resh) {
        PatrolDialogUtils.hiddenDialogProgress();
        // A failed first-page load shows the placeholder but leaves reformList and the adapter as
        // they were.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            refresh.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            sv.setNoDataShow(false);
            if(screenDto.isAboutUser()){
                sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
            }else {
                sv.setPlaceHint("暂无数据");
            }
            sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(),
                    175), DeviceUtils.dip2px(getActivity(), 215));
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            // Undoes the increment from onLoadMore, e.g. a failed request for page 3 leaves
            // pageIndex at 2, but never lets it drop below 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void getReformCountSuccess(List<ResReformCount.ContentBean> list) {
        // Counts replace the previous set in place, and the count row is shown again if an earlier
        // failure hid it.
        if (contentBeanList != null) {
            contentBeanList.clear();
        }
        rlCount.setVisibility(View.VISIBLE);
        contentBeanList.addAll(list);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformCountError(String resh) {
        // 去掉整改计数提示框
        PatrolDialogUtils.hiddenDialogProgress();
        // A count failure hides the shared progress dialog and the count row; the task list is
        // left untouched.
        rlCount.setVisibility(View.GONE);
    }

    @Override
    public void exportReformSuccess(String body) {
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        // The returned body is shown in a share dialog titled with the module name; the export
        // progress dialog is hidden on both success and failure.
        if (!shareDialogUtils.isShow()) {
            shareDialogUtils.checkViewShare(body, getViewContext(), "整改管理");
        }
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void exportReformFail(String resh) {
        JHToastUtils.showShortToast("数据导出失败");
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void refresh() {
        // Called through the callback interface; uses the same first-page reset as
        // pull-to-refresh.
        refreshBehavior = 1;
        pageIndex = 1;
        if (taskAdapter != null) {
            initData();
        }
    }

    @Override
    public void setAreaDto(String key, String value) {
        // Writes the area level and parent code into screenDto, so the next request sends them.
        screenDto.setLevel(key);
        screenDto.setParentCode(value);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    public void onEventMainThread(ReformMangerScreenDto reformMangerScreenDto) {
        // Every event replaces screenDto, even one for another page type. Only an event whose page
        // type equals taskType reloads now; otherwise the new filters wait for the next load.
        this.screenDto = reformMangerScreenDto;
        if (taskType == reformMangerScreenDto.getPageType()) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
    }

    // 接受精准管控事件
    public void searchNotifyRefreshData(AIExamineUseSearchEventForBOrG data) {
        // A non-null search clears isFormChoose and resets to page 1, but reloads only while
        // visible; a hidden page picks it up at its next visibility reload. Null only drops the
        // search bean.
        if (data != null) {
            searchBean = data;
            screenDto.isFormChoose = false;
            pageIndex = 1;
            refreshBehavior = 1;
            if (isVisibleToUser) {
                initData();
            }
        } else {
            searchBean = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here, paired with unregister in onDestroy, lets onEventMainThread receive
        // filter events even while no view exists.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
