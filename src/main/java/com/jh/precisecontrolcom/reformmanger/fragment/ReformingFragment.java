/*
 * Shows a paged list of reform tasks under a horizontal strip of per-business-type counts.
 * ReformManagerPersenter loads both, and ReformSupervisePersenter sends supervise requests.
 * Loading runs through initData, which is called once the fragment is both attached and visible,
 * on pull-to-refresh or load-more, and on events from EventControler, which is registered in
 * onCreate and unregistered in onDestroy. The presenters answer through the callback methods,
 * which replace or append rows depending on refreshBehavior. The setData overloads store the
 * business type, store, search and filter values that every later request reads.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhwebview.controller.aiexaminerecord.AIExamineRecordController;
import com.jh.jhwebview.dto.ReformAppealCheckStateEvent;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.activity.ReformDetailActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTaskDetailAdapterNew;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTypeAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IReformCallBack;
import com.jh.precisecontrolcom.reformmanger.iv.ISuperviseCallBack;
import com.jh.precisecontrolcom.reformmanger.net.ChangeItemChooseEvent;
import com.jh.precisecontrolcom.reformmanger.net.EventRefreshEvent;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformManagerPersenter;
import com.jh.precisecontrolcom.reformmanger.presenter.ReformSupervisePersenter;
import com.jh.precisecontrolcom.selfexamination.net.dto.ArrangmentPatrolDto;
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

public class ReformingFragment extends Fragment implements IReformCallBack, ISuperviseCallBack, View.OnClickListener {

    private TwinklingRefreshLayout refresh;
    private RecyclerView rcyReform, rcyTask;
    private RelativeLayout rlCount, rlAll;
    private TextView tvAll;
    private PbStateView sv;
    private ReformTaskDetailAdapterNew taskAdapter;
    private ReformTypeAdapter typeAdapter;
    private ReformManagerPersenter persenter;
    private ReformSupervisePersenter supervisePersenter;
    /**
     * 1 means the next list response replaces reformList (full refresh) and 2 means it appends to
     * it (load-more); both list callbacks branch on this value.
     */
    private int refreshBehavior = 1;
    /**
     * Together with isVisibleToUser, this gates the first load: initData runs from whichever of
     * onAttach or setUserVisibleHint finds both flags true.
     */
    private boolean isAttach;
    private boolean isVisibleToUser;
    /**
     * The one-based page sent to getReformList. It is reset to 1 on every full refresh,
     * incremented on load-more and stepped back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 in this class. It is sent with every request and compared with the page type of
     * incoming filter events, so only filters for this page trigger a reload.
     */
    private int taskType = 0;
    private String businessType = "";
    /**
     * Filter criteria read by every request. setData or a filter event replaces the object, and
     * toChangeArea and setAreaDto overwrite its level and parent code.
     */
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    /**
     * Backing list of taskAdapter. It is changed in place so the adapter sees every change after
     * notifyDataSetChanged.
     */
    private List<ResReformList.ContentBean.ContentsBean> reformList = new ArrayList<>();
    private List<ResReformCount.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Index of the selected business type in the strip. It is passed to typeAdapter at creation
     * and updated on each type click.
     */
    private int position = 0;
    /**
     * When true, initData skips the count request, so the type strip is not filled.
     */
    private boolean isHide = false;
    private boolean isFromAIForB = false;
    /**
     * Optional search sent with list requests. The six-argument setData and
     * searchNotifyRefreshData set it, and a matching filter event clears it.
     */
    private AIExamineUseSearchEventForBOrG searchBean;
    private String storeId = "";
    private String formSearch = "";
    private boolean isNotFirstOpen = false;
    /**
     * Copied into each new ReformManagerPersenter that initData builds.
     */
    boolean isNeedParentCode=true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reform_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Stores the values without touching searchBean and without the app-id check that sets
     * aboutUser.
     */
    public void setData(boolean isFromAIForB,boolean isHide, String businessType, String storeId, String
            formSearch, ReformMangerScreenDto screenDto) {
        this.isFromAIForB = isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = screenDto;

    }
    public void setNeedParentCode(boolean isNeedParentCode){
        this.isNeedParentCode=isNeedParentCode;
    }
    /**
     * Same as the six-argument filter overload, but also stores isNeedParentCode for the next
     * presenter that initData builds.
     */
    public void setData(boolean isFromAIForB,boolean isHide, String businessType, String storeId, String formSearch,
                        ReformMangerScreenDto screenDto,boolean isNeedParentCode) {
        this.isFromAIForB=isFromAIForB;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = screenDto;
        this.isNeedParentCode=isNeedParentCode;

    }

    public String getBusinessType(){
        return businessType;
    }

    /**
     * Leaves isFromAIForB unchanged. When the app id equals one of the three listed ids, it also
     * sets aboutUser on the given screenDto, which is the object stored here. aboutUser later
     * chooses the empty-list hint.
     */
    public void setData(boolean isHide, String businessType, String storeId, String formSearch,
                        ReformMangerScreenDto screenDto) {
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;
        this.screenDto = screenDto;
        if (AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_1") ||
                AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_2") ||
                AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_3")) {
            screenDto.setAboutUser(true);
        }
    }



    /**
     * Builds a new searchBean from the store id and name and keeps the current screenDto, setting
     * aboutUser on it for the same three app ids.
     */
    public void setData(boolean isFromAIForB, boolean isHide, String businessType, String storeId, String storeName, String
            formSearch) {
        this.isFromAIForB = isFromAIForB;
        searchBean = new AIExamineUseSearchEventForBOrG();
        searchBean.storeId = storeId;
        searchBean.storeName = storeName;
        this.isHide = isHide;
        this.businessType = businessType;
        this.storeId = storeId;
        this.formSearch = formSearch;

        if (AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_1") ||
                AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_2") ||
                AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_3")) {
            screenDto.setAboutUser(true);
        }
    }

    /**
     * Shows a progress dialog that the list callbacks hide. It then rebuilds both presenters, so
     * each reload uses the current isFromAIForB and isNeedParentCode values, and requests the
     * list. The counts are requested as well unless isHide is set.
     */
    private void initData() {
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        persenter = new ReformManagerPersenter(this,isFromAIForB);
        persenter.setNeedParentCode(isNeedParentCode);
        // Must run before getReformList so the stored area level and parent code are part of the
        // request.
        toChangeArea();
        persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
        if (!isHide) {
            persenter.getRefromCount(getActivity(), taskType, storeId, screenDto);
        }
        supervisePersenter = new ReformSupervisePersenter(this, getActivity());

        // Hands an export listener to a new ReformManagerFragment. When the listener fires, it
        // reads this fragment's paging and filter fields as they are at that moment, not as they
        // were here.
        new ReformManagerFragment().setListener(new ReformManagerFragment.ExportClickListener() {
            @Override
            public void exportClick() {
                InspectSelfDialogUtils.showDialogProgress(getActivity(), "数据导出中,请稍后...");
                PatrolDialogUtils.setNoCancle();
                persenter.exportReform(pageIndex, businessType, taskType, storeId, screenDto);
            }
        });
    }

    /**
     * Parses a JSON array of AreaInfo from AIExamineRecordController and uses only the first
     * entry. For an entry with level 3 and code 110, the filter gets level "3" and parent code
     * "3-110". A null string or an empty list leaves the filter as it was.
     */
    private void toChangeArea() {
        String areaInfos = AIExamineRecordController.getJson();
        if (areaInfos != null) {
            List<AreaInfo> areaInfoList = new Gson().fromJson(areaInfos, new TypeToken<List<AreaInfo>>() {
            }.getType());
            if (areaInfoList != null && areaInfoList.size() > 0) {
                screenDto.setLevel(areaInfoList.get(0).getLevel() + "");
                screenDto.setParentCode(areaInfoList.get(0).getLevel() + "-" + areaInfoList.get(0).getCode());
            }
        }
    }

    private void initView(View view) {
        sv = view.findViewById(R.id.sv_reform);
        refresh = view.findViewById(R.id.reform_refresh);
        rcyReform = view.findViewById(R.id.rcy_reform);
        rcyTask = view.findViewById(R.id.rcy_reform_task);
        rlCount = view.findViewById(R.id.rl_count);
        rlAll = view.findViewById(R.id.rl_supersive_all);
        tvAll = view.findViewById(R.id.tv_supersive_all);
        tvAll.setOnClickListener(this);
        // Fills the parent but ends the refresh area 61 dp above its bottom, converted to pixels
        // for the current density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout
                .LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, DeviceUtils.dip2px(getActivity(), 61f));
        refresh.setLayoutParams(layoutParams);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refresh.setHeaderView(headerView);
        refresh.setOverScrollRefreshShow(false);
        initAdapter();
        initRefreshListener();
    }


    private void initAdapter() {
        // 设置管理器  
        rcyReform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // typeAdapter shares contentBeanList, so getReformCountSuccess only refills that list and
        // notifies the adapter.
        typeAdapter = new ReformTypeAdapter(getActivity(), contentBeanList, position);
        rcyReform.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ReformTypeAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int position, String businessType) {
                // Records the clicked type so later reloads and supervise-all use it.
                ReformingFragment.this.position = position;
                ReformingFragment.this.businessType = businessType;

                // Posts the newly chosen business type on the event bus.
                ChangeItemChooseEvent event=new ChangeItemChooseEvent();
                event.businessType = ReformingFragment.this.businessType;
                EventControler.getDefault().post(event);

                // Switching type restarts at page 1 as a full refresh. Unlike initData, it reuses
                // the existing presenter and does not request the counts again.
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
            public void onClick(String id, int position) {
                // Marks the row selected at once, before the supervise request answers;
                // superviseError only shows a toast.
                reformList.get(position).setSelect(true);
                taskAdapter.notifyDataSetChanged();
                supervisePersenter.superviseTask(id);
            }

            @Override
            public void onItemClick(String id, String storeName, String storeImg, String contents, String time, String
                    taskID, String subjectId, String sampleType,int position) {
                // Opens the detail screen with request code 1010 and the row position, along with
                // taskType.
                ReformDetailActivity.startActivity(getActivity(), id, storeName, storeImg, contents, time, taskID, subjectId,
                        sampleType, taskType, 1010,position);
            }
        });
    }

    private void initRefreshListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down starts over from page 1 and replaces the rows.
                refreshBehavior = 1;
                pageIndex = 1;
                // taskAdapter is created in initAdapter from onCreateView, so this skips loading
                // until the view exists.
                if (taskAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageIndex is raised before the reload, so a second page follows the first.
                // getReformListError lowers it again on failure.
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
        // Each time the fragment becomes visible while attached, it reloads from page 1.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && isAttach) {
            refreshBehavior = 1;
            pageIndex = 1;
            initData();
        }
    }


    @Override
    public void onAttach(Context context) {
        // Covers the case where the visible hint arrived before attach, which setUserVisibleHint
        // alone would miss.
        super.onAttach(context);
        isAttach = true;
        if (isVisibleToUser) {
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
        // A non-empty page shows the list and the supervise-all bar again, in case an earlier
        // empty refresh hid them.
        if (contentBean.getContents() != null && contentBean.getContents().size() > 0) {
            reformList.addAll(contentBean.getContents());
            refresh.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.VISIBLE);
            sv.setVisibility(View.GONE);
        } else {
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
                sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175f),
                        DeviceUtils.dip2px(getActivity(), 215f));
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformListError(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
        // Failure of a full refresh empties the list and shows the placeholder; failure of
        // load-more ends the footer animation, keeps existing rows and steps pageIndex back, so
        // the next load-more asks for the same page again.
        if (refreshBehavior == 1) {
            if (reformList != null) {
                reformList.clear();
            }
            if (taskAdapter != null) {
                taskAdapter.notifyDataSetChanged();
            }
            refresh.finishRefreshing();
            refresh.setVisibility(View.GONE);
            rlAll.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            sv.setNoDataShow(false);
            if (screenDto.isAboutUser()) {
                sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
            } else {
                sv.setPlaceHint("暂无数据");
            }
            sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175f),
                    DeviceUtils.dip2px(getActivity(), 215f));
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            // The guard keeps pageIndex at 1 or above; for example, a failed load of page 3 sets
            // it back to 2.
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void getReformCountSuccess(List<ResReformCount.ContentBean> contentsBeans) {
        if (contentBeanList != null) {
            contentBeanList.clear();
        }
        rlCount.setVisibility(View.VISIBLE);
        contentBeanList.addAll(contentsBeans);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformCountError(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
        rlCount.setVisibility(View.GONE);
    }

    @Override
    public void exportReformSuccess(String url) {
        ShareDialogUtils shareDialogUtils = new ShareDialogUtils();
        if (!shareDialogUtils.isShow()) {
            shareDialogUtils.checkViewShare(url, getViewContext(), "整改管理");
        }
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void exportReformFail(String error) {
        JHToastUtils.showShortToast("数据导出失败");
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void refresh() {
        refreshBehavior = 1;
        pageIndex = 1;
        if (taskAdapter != null) {
            initData();
        }
    }
    @Override
    public void setAreaDto(String level,String parentCode){
        screenDto.setLevel(level);
        screenDto.setParentCode(parentCode);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    //点击筛选保存后刷新
    public void onEventMainThread(ReformMangerScreenDto screenDto) {
        this.screenDto = screenDto;
        if (taskType==screenDto.getPageType()){
            searchBean=null;
            screenDto.isFormChoose = true;
            refreshBehavior = 1;
            pageIndex = 1;
            initData();
        }
    }

    /**
     * 通知刷新
     */
    public void searchNotifyRefreshData(AIExamineUseSearchEventForBOrG event) {
        if (event != null) {
            searchBean = event;
            screenDto.isFormChoose = false;
            refreshBehavior = 1;
            pageIndex = 1;
            if (isVisibleToUser) {
                initData();
            }
        } else {
            searchBean = null;
        }

    }

    //收到刷新事件后重新加载数据
    public void onEventMainThread(EventRefreshEvent event) {
        refreshBehavior = 1;
        pageIndex = 1;
        initData();
    }


    //申诉状态变化后刷新列表
    public void onEventMainThread(ReformAppealCheckStateEvent event) {
        refreshBehavior = 1;
        pageIndex = 1;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread methods receive
        // events for the whole fragment lifetime.
        EventControler.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        EventControler.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void superviseSuccess(ArrangmentPatrolDto dto) {
        Toast.makeText(getActivity(), "督办成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void superviseError(String error) {
        Toast.makeText(getActivity(), "督办失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void superviseAllSuccess(ArrangmentPatrolDto dto) {
        Toast.makeText(getActivity(), "全部督办成功", Toast.LENGTH_SHORT).show();
        if (reformList != null && reformList.size()>0){
            for (int i=0;i<reformList.size();i++){
                reformList.get(i).setSelect(true);
            }
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void superviseAllError(String error) {
        Toast.makeText(getActivity(), "督办失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Supervises all tasks matching the current business type, task type, store and filter.
        if (v.getId()==R.id.tv_supersive_all) {
            //全部督办
           supervisePersenter.superviseAllTask(businessType,taskType,storeId,screenDto);

        }
    }
}
