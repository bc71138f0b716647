/*
 * Page of checked reform tasks, with a horizontal strip of type counts above a paged,
 * pull-to-refresh task list. Requests go through a ReformManagerPersenter that initData builds
 * fresh on each call, and replies come back through the IReformCallBack methods below. pageIndex
 * and refreshBehavior are set just before each load and read by the reply handlers: behaviour 1
 * with page 1 replaces the list, and 2 appends the next page. Loads start on becoming visible, on
 * pull or load-more, on a type tap, on filter and refresh events from EventControler, and on a new
 * search. The setData overloads store the host's filters for the next load.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jh.precisecontrolcom.reformmanger.net.EventRefreshDateDto;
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

/**
 * 已检查
 */
public class CheckedFragment extends Fragment implements IReformCallBack {

    /**
     * Type id sent with list requests; a tap on the type strip replaces it.
     */
    private String businessType = "";   //业态
    private PbStateView sv;
    private TwinklingRefreshLayout refresh;
    private RecyclerView rcyReform;
    private RecyclerView rcyTask;
    private ReformTaskDetailAdapterNew taskAdapter;
    private ReformTypeAdapter typeAdapter;
    private ReformManagerPersenter persenter;
    /**
     * Filter object passed to every presenter call. setData, filter events and setAreaDto replace
     * or change it, and its isAboutUser flag picks the empty-list hint.
     */
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    private int refreshBehavior = 1;  //刷新行为，1：刷新，2：加载
    /**
     * 1-based page sent to getReformList. It is reset to 1 before every refresh and raised by
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * This is the same list instance the task adapter was built with, so it is cleared and filled
     * in place. Assigning a new list here would leave the adapter showing the old one.
     */
    private List<ResReformList.ContentBean.ContentsBean> reformList = new ArrayList<>();
    /**
     * Follows the same in-place rule as reformList, for the type adapter.
     */
    private List<ResReformCount.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Fixed at 2 on this page. It is sent with every request, given to the task adapter and detail
     * screen, and matched against the page type of filter events.
     */
    private int taskType = 2;
    /**
     * Set from setUserVisibleHint and cleared in onStop. onCreateView and searchNotifyRefreshData
     * only load while it is true.
     */
    private boolean isVisibleToUser = false;
    private RelativeLayout rlAll;
    private RelativeLayout rlCount;
    /**
     * Index of the selected type. It is given to the type adapter when the adapter is built and
     * updated on each type tap.
     */
    private int Position = 0;
    private boolean isLoadDate = true;
    /**
     * When true, initData skips the count request.
     */
    private boolean isHide = false;
    /**
     * Passed to the presenter's constructor on every initData.
     */
    private boolean isFromAIForB = false;
    private String storeId = "";
    private String formSearch = "";
    /**
     * Search filter sent with list requests; null when no search is active.
     */
    private AIExamineUseSearchEventForBOrG searchBean;


    /**
     * Copied onto each new presenter in initData.
     */
    boolean isNeedParentCode = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation uses an inflater from getContext() rather than the one passed in, and uses
        // container only for layout params.
        LayoutInflater inflater1 = LayoutInflater.from(getContext());
        View view = inflater1.inflate(R.layout.item_reform_layout, container, false);
        initView(view);
        // If the page was made visible before its views existed, the first load happens here
        // instead.
        if (isVisibleToUser) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
        return view;
    }

    /**
     * Stores the host's filters without starting a load. screenDto becomes the caller's object, so
     * later changes made here also show up in theirs.
     */
    public void setData(boolean isFromAIForB, boolean isHide, String businessType, String storeId, String storeName, ReformMangerScreenDto screenDto) {
        this.isFromAIForB = isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = storeName;
        this.screenDto = screenDto;
    }

    public void setNeedParentCode(boolean isNeed){
        this.isNeedParentCode = isNeed;
    }

    public void setData(boolean isFromAIForB, boolean isHide, String businessType, String storeId, String storeName,
                        ReformMangerScreenDto screenDto, boolean isNeedParentCode) {
        this.isFromAIForB = isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = storeName;
        this.screenDto = screenDto;
        this.isNeedParentCode = isNeedParentCode;
    }

    /**
     * Unlike the other overloads, this one leaves isFromAIForB unchanged. For the three listed app
     * ids it turns on setAboutUser in the given screenDto, which switches the empty-list hint.
     */
    public void setData(boolean isHide, String businessType, String storeId, String storeName, ReformMangerScreenDto screenDto) {
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = storeName;
        this.screenDto = screenDto;
        if (AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_1") || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_2") || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_3")) {
            screenDto.setAboutUser(true);
        }
    }

    /**
     * Builds the search filter from storeId and storeName and keeps the current screenDto, which
     * is the default instance unless something replaced it. storeSearchName goes to formSearch.
     */
    public void setData(boolean isFromAIForB, boolean isHide, String businessType, String storeId, String storeName, String storeSearchName) {
        this.isFromAIForB = isFromAIForB;
        AIExamineUseSearchEventForBOrG searchEventForBOrG = new AIExamineUseSearchEventForBOrG();
        searchEventForBOrG.storeId = storeId;
        searchEventForBOrG.storeName = storeName;
        this.searchBean = searchEventForBOrG;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = storeSearchName;
        if (AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_1") || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_2") || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_3")) {
            screenDto.setAboutUser(true);
        }
    }

    /**
     * Each call makes a new presenter with the current flags and asks for the current page.
     * Callers must set pageIndex and refreshBehavior first, because the reply handlers read them.
     */
    private void initData() {
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        persenter = new ReformManagerPersenter(this, isFromAIForB);
        persenter.setNeedParentCode(isNeedParentCode);
        persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
        // Counts are requested only when the strip is not hidden, and their handlers also close
        // the loading dialog.
        if (!isHide) {
            persenter.getRefromCount(getActivity(), taskType, storeId, screenDto);
        }

        ReformManagerFragment fragment = new ReformManagerFragment();
        fragment.setListener(new ReformManagerFragment.ExportClickListener() {
            @Override
            public void exportClick() {
                InspectSelfDialogUtils.showDialogProgress(getActivity(), "数据导出中,请稍后...");
                PatrolDialogUtils.setNoCancle();
                persenter.exportReform(pageIndex, businessType, taskType, storeId, screenDto);
            }
        });
    }

    private void initView(View view) {
        sv = view.findViewById(R.id.sv_reform);
        refresh = view.findViewById(R.id.reform_refresh);
        rcyReform = view.findViewById(R.id.rcy_reform);
        rcyTask = view.findViewById(R.id.rcy_reform_task);
        rlAll = view.findViewById(R.id.rl_supersive_all);
        rlCount = view.findViewById(R.id.rl_count);
        // The summary row stays hidden on this page, including when the empty placeholder is
        // shown.
        rlAll.setVisibility(View.GONE);

        ProgressLayout header = new ProgressLayout(getActivity());
        refresh.setHeaderView(header);
        refresh.setOverScrollRefreshShow(false);

        initAdapter();
        initRefreshListener();
    }

    private void initAdapter() {
        rcyReform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ReformTypeAdapter(getActivity(), contentBeanList, Position);
        rcyReform.setAdapter(typeAdapter);
        // A type tap reloads page 1 for that type through the existing presenter, without
        // rebuilding it. The strip only has items after a count reply, and that needs initData to
        // have made the presenter first.
        typeAdapter.setOnItemClickListener(new ReformTypeAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int position, String id) {
                Position = position;
                businessType = id;
                pageIndex = 1;
                refreshBehavior = 1;
                PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
                persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
            }
        });

        rcyTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new ReformTaskDetailAdapterNew(getActivity(), reformList, taskType);
        rcyTask.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new ReformTaskDetailAdapterNew.IOnItemClickListener() {
            @Override
            public void onItemClick(String taskId, String shopId, String shopName, String detailID, String taskType, String taskName, String panelName, String score, int type) {
                // The String parameter taskType shadows the field, so
                // CheckedFragment.this.taskType is used to pass the fragment's int value.
                ReformDetailActivity.startActivity(getActivity(), taskId, shopId, shopName, detailID, taskType, taskName, panelName, score, CheckedFragment.this.taskType, 1012, type);
            }

            @Override
            public void onClick(String inpectName, int attachCount) {

            }
        });
    }

    private void initRefreshListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                pageIndex = 1;
                // taskAdapter is set in initAdapter during onCreateView, so this check skips
                // loading until the views exist.
                if (taskAdapter != null) {
                    initData();
                }
            }

            //加载
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more moves to the next page and appends. pageIndex is stepped back if the
                // request fails.
                refreshBehavior = 2;
                pageIndex++;
                if (taskAdapter != null) {
                    initData();
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Data loads each time the page becomes visible. setUserVisibleHint can run before
        // onCreateView, when views are still null; then onCreateView loads instead.
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
    }

    @Override
    public void getReformListSuccess(ResReformList.ContentBean contentBean) {
        PatrolDialogUtils.hiddenDialogProgress();
        // A refresh empties the list before adding the new page, while a load-more keeps the list
        // and adds to its end.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            if (reformList != null) {
                reformList.clear();
            }
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }
        // Example: page 1 with 10 rows shows 10. A load-more for page 2 with 0 rows keeps those
        // 10, the placeholder stays hidden, and pageIndex stays at 2.
        if (contentBean.getContents() != null && contentBean.getContents().size() > 0) {
            reformList.addAll(contentBean.getContents());
            refresh.setVisibility(View.VISIBLE);
            sv.setVisibility(View.GONE);
        } else {
            // Only an empty first page swaps the list for the placeholder, and the hint text
            // depends on isAboutUser.
            if (refreshBehavior == 1) {
                refresh.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                sv.setNoDataShow(false);
                if (screenDto.isAboutUser()) {
                    sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
                } else {
                    sv.setPlaceHint("暂无数据");
                }
                sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175f), DeviceUtils.dip2px(getActivity(), 215f));
            }
        }
        // One notify covers both the clear and the add, since the adapter shares reformList.
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformListError(String s) {
        PatrolDialogUtils.hiddenDialogProgress();
        // A failed refresh shows the same empty placeholder as an empty result. A failed load-more
        // stops the footer animation and steps the page back.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            refresh.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            sv.setNoDataShow(false);
            if (screenDto.isAboutUser()) {
                sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
            } else {
                sv.setPlaceHint("暂无数据");
            }
            sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175f), DeviceUtils.dip2px(getActivity(), 215f));
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            // Keeps the page at 1 or more. Example: a load-more for page 3 fails → pageIndex 2, so
            // the next load-more asks for page 3 again.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void getReformCountSuccess(List<ResReformCount.ContentBean> contentList) {
        PatrolDialogUtils.hiddenDialogProgress();
        // Counts are replaced in full on each reply, and the strip is shown again even if an
        // earlier error had hidden it.
        if (contentBeanList != null) {
            contentBeanList.clear();
        }
        rlCount.setVisibility(View.VISIBLE);
        contentBeanList.addAll(contentList);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformCountError(String s) {
        PatrolDialogUtils.hiddenDialogProgress();
        // A failed count hides the strip but leaves the task list unchanged.
        rlCount.setVisibility(View.GONE);
    }

    @Override
    public void exportReformSuccess(String url) {
        // A new ShareDialogUtils is made for each export and offers the url for sharing under a
        // fixed title, after which the export progress closes.
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        if (!shareDialogUtils.isShow()) {
            shareDialogUtils.checkViewShare(url, getViewContext(), "整改管理");
        }
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void exportReformFail(String s) {
        // Failure only shows a toast and closes the export progress.
        JHToastUtils.showShortToast("数据导出失败");
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void refresh() {
        // Called by the presenter to ask for a reload from page 1. Like pull-to-refresh, it does
        // nothing until the views exist.
        refreshBehavior = 1;
        pageIndex = 1;
        if (taskAdapter != null) {
            initData();
        }
    }

    @Override
    public void setAreaDto(String level, String code) {
        // Level and parent code go into screenDto, so they take effect with the next request
        // instead of reloading now.
        screenDto.setLevel(level);
        screenDto.setParentCode(code);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }


    /**
     * 筛选条件发生变化，刷新
     */
    public void onEventMainThread(ReformMangerScreenDto screenDto) {
        // The new filter is stored even when it belongs to another page type, but a reload runs
        // only when its page type equals this page's taskType of 2. Example: pageType 1 → stored,
        // no reload.
        this.screenDto = screenDto;
        if (taskType == screenDto.getPageType()) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
    }

    public void searchNotifyRefreshData(AIExamineUseSearchEventForBOrG searchEvent) {
        // A non-null search replaces searchBean, clears isFormChoose and reloads page 1 if the
        // page is visible. A null search just drops searchBean, and the shown list stays until the
        // next load.
        if (searchEvent != null) {
            this.searchBean = searchEvent;
            screenDto.isFormChoose = false;
            if (isVisibleToUser) {
                pageIndex = 1;
                refreshBehavior = 1;
                initData();
            }
        } else {
            this.searchBean = null;
        }
    }

    public void onEventMainThread(EventRefreshDateDto eventRefreshDateDto) {
        // Reloads page 1 whenever isLoadDate is set, whether or not the page is visible.
        if (eventRefreshDateDto.isLoadDate()) {
            pageIndex = 1;
            refreshBehavior = 1;
            initData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag here makes a later search wait until setUserVisibleHint shows the page
        // again and reloads it.
        isVisibleToUser = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment so its onEventMainThread handlers receive posted events. The
        // unregister in onDestroy must stay paired with this call.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }
}
