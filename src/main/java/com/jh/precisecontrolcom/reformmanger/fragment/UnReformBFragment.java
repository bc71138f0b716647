/*
 * Shows a store's unrectified B-item tasks as a paged vertical list under a horizontal row of type
 * tabs, and lets the user send a supervise request for one task or for all of them. Loading starts
 * once the fragment is both attached and visible, through initData, which asks
 * ReformManagerPersenter for the B list by storeId, pageIndex and taskType; choosing a tab
 * switches to getReformList with that tab's businessType. Results come back through the
 * IReformCallBack methods, where refreshBehavior decides whether rows replace or extend
 * reformList, and tab data arrives in getReformCountSuccess. Supervise requests go through
 * ReformSupervisePersenter and report back by toasts, while a static SetStoreNameListener receives
 * a store name taken from the first row when none was set.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.reformmanger.activity.ReformDetailActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTaskDetailBAdapterNew;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformTypeAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IReformCallBack;
import com.jh.precisecontrolcom.reformmanger.iv.ISuperviseCallBack;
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

/**
 * @Description:未整改b项处理
 */
public class UnReformBFragment extends Fragment implements IReformCallBack, ISuperviseCallBack, View.OnClickListener {


    private PbStateView sv;
    private RecyclerView rcyReform;
    private RecyclerView rcyTask;
    private TwinklingRefreshLayout refresh;
    private ReformTypeAdapter typeAdapter;
    private ReformTaskDetailBAdapterNew taskAdapter;
    private ReformManagerPersenter persenter;
    private ReformSupervisePersenter supervisePersenter;
    /**
     * 1 means the next list result replaces reformList (refresh, tab click, becoming visible), 2
     * means it is appended (load more); the result callbacks read it to choose finishRefreshing or
     * finishLoadmore.
     */
    private int refreshBehavior = 1;
    /**
     * Page number starting at 1; reset to 1 for every replace-mode load and raised by one per load
     * more.
     */
    private int pageIndex = 1;
    private int taskType = 0;
    /**
     * Empty until a tab is clicked; while empty, load more goes through initData and the B-list
     * call, otherwise through getReformList with this id.
     */
    private String businessType = "";
    /**
     * Filter state sent with tab loads and supervise-all; setAreaDto writes level and parent code
     * into it, and its isAboutUser flag picks the empty-state hint.
     */
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    /**
     * Handed to taskAdapter, so it is cleared and refilled in place and each change is followed by
     * notifyDataSetChanged.
     */
    private List<ResReformList.ContentBean.ContentsBean> reformList = new ArrayList<>();
    private List<ResReformCount.ContentBean> contentBeanList = new ArrayList<>();
    /**
     * Index of the selected type tab, given to the tab adapter when built and updated on each tab
     * click.
     */
    private int position = 0;
    private boolean isHide = false;
    private RelativeLayout rlCount;
    private RelativeLayout rlAll;
    private TextView tvAll;
    /**
     * Static, so one listener is shared by every instance and the last setListener call wins.
     */
    private static SetStoreNameListener setStoreNameListener;
    private boolean isFromAIForB = false;
    private String storeId = "";
    private String storeName = "";
    /**
     * isAttach and isVisibleToUser together gate the first load: whichever of onAttach or
     * setUserVisibleHint(true) comes second triggers initData.
     */
    private boolean isAttach;
    private boolean isVisibleToUser;
    private String formSearch = "";
    private AIExamineUseSearchEventForBOrG searchBean;
    private boolean isNotFirstOpen = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reform_layout, container, false);
        initView(view);
        return view;
    }

    /**
     * Must be called before the first load, since initData sends storeId; leaving storeName empty
     * lets getReformListSuccess report a name taken from the data.
     */
    public void setData(String storeId, String storeName) {
        this.storeId = storeId;
        this.storeName = storeName;
    }

    /**
     * Builds a fresh ReformManagerPersenter on every call and then requests the B list, so the
     * caller must set pageIndex and refreshBehavior first; supervisePersenter is also created
     * here.
     */
    private void initData() {
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        persenter = new ReformManagerPersenter(this,isFromAIForB);
        persenter.getReformListB(storeId, pageIndex, taskType);
        supervisePersenter = new ReformSupervisePersenter(this, getActivity());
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
        // Replacing the refresh layout's params makes it fill the parent with a 61dp bottom
        // margin, converted to pixels for the screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, DeviceUtils.dip2px(getActivity(), 61));
        refresh.setLayoutParams(params);
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        refresh.setHeaderView(progressLayout);
        refresh.setOverScrollRefreshShow(false);
        initAdapter();
        initRefreshListener();
    }

    private void initAdapter() {
        rcyReform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The tab adapter gets contentBeanList itself, which getReformCountSuccess later fills.
        typeAdapter = new ReformTypeAdapter(getActivity(), contentBeanList, position);
        rcyReform.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ReformTypeAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int position, String id) {
                // Remembers the clicked tab and its business type id, then reloads page 1 in
                // replace mode through getReformList with the current filter.
                UnReformBFragment.this.position = position;
                businessType = id;
                pageIndex = 1;
                refreshBehavior = 1;
                PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
                persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
            }
        });
        rcyTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        taskAdapter = new ReformTaskDetailBAdapterNew(getActivity(), reformList, taskType);
        rcyTask.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new ReformTaskDetailBAdapterNew.IOnItemClickListener() {
            @Override
            public void onClick(String id, int pos) {
                // The row is marked selected and redrawn before the request is sent;
                // superviseError only shows a toast, so the mark stays even when the request
                // fails.
                reformList.get(pos).setSelect(true);
                taskAdapter.notifyDataSetChanged();
                supervisePersenter.superviseTask(id);

            }

            // Opens the detail screen with the row's fields plus this fragment's taskType, the
            // fixed value 1010 and the row's rectifyType.
            @Override
            public void onItemClick(String id,
                                    String businessType,
                                    String storeCode,
                                    String storeName,
                                    String taskName,
                                    String expire,
                                    String overdueDays,
                                    String superisoerQty,
                                    int rectifyType) {
                //id:整改任务id
                ReformDetailActivity.startActivity(getActivity(), id, businessType, storeCode, storeName,
                        taskName, expire, overdueDays, superisoerQty, taskType, 1010, rectifyType);
            }
        });
    }

    /**
     * 初始化刷新的
     */
    private void initRefreshListener() {
        // Pull-to-refresh goes through initData, and so does load-more unless a type is selected;
        // the taskAdapter check skips loading until initAdapter has run.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                pageIndex = 1;
                if (taskAdapter != null) {
                    initData();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load more advances pageIndex; a failed request steps it back.
                refreshBehavior = 2;
                pageIndex = pageIndex + 1;
                if (taskAdapter != null) {
                    // With no tab clicked, pageIndex 1 becomes 2 and initData asks getReformListB
                    // for page 2; after a tab click the same step sends page 2 to getReformList
                    // with that tab's id.
                    if (TextUtils.isEmpty(businessType)) {
                        initData();
                    } else {
                        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
                        persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every change to visible while attached, so each return to this page reloads from
        // page 1.
        if (isVisibleToUser && isAttach) {
            refreshBehavior = 1;
            pageIndex = 1;
            initData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttach = true;
        // Handles the case where the visibility hint came before attachment; refreshBehavior and
        // pageIndex keep whatever values they already hold.
        if (isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void getReformListSuccess(ResReformList.ContentBean bean) {
        PatrolDialogUtils.hiddenDialogProgress();
        // In replace mode the old rows are dropped before new ones are added; in append mode an
        // empty page leaves the loaded rows and the list visible, so refreshBehavior 2 with 0 rows
        // only closes the footer.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            if (reformList != null) {
                reformList.clear();
            }
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }

        // The contents list may be null or empty; bean itself is used without a null check.
        if (bean.getContents() != null && bean.getContents().size() > 0) {
            reformList.addAll(bean.getContents());
            refresh.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.VISIBLE);
            sv.setVisibility(View.GONE);
            // Reports the first row's store name on each non-empty page while storeName is empty,
            // since this field is not updated here.
            if (TextUtils.isEmpty(storeName)) {
                if (setStoreNameListener != null) {
                    setStoreNameListener.setStoreName(bean.getContents().get(0).getStoreName());
                }
            }
        } else {
            if (refreshBehavior == 1) {
                refresh.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                sv.setNoDataShow(false);
                // The hint text depends on the filter's isAboutUser flag; the placeholder image is
                // sized 175 by 215 dp.
                if (screenDto.isAboutUser()) {
                    sv.setPlaceHint("暂⽆您检查过的单位，请更改条件重试");
                } else {
                    sv.setPlaceHint("暂无数据");
                }
                sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175), DeviceUtils.dip2px(getActivity(), 215));

            }

        }
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * A failed refresh shows the empty state even if rows were already listed. A failed load more
     * keeps the rows, closes the footer and steps the page back.
     */
    @Override
    public void getReformListError(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
        if (refreshBehavior == 1) {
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
            sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175), DeviceUtils.dip2px(getActivity(), 215));
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            if (pageIndex > 1) {
                pageIndex--;
            }
        }

    }

    @Override
    public void getReformCountSuccess(List<ResReformCount.ContentBean> contentBeans) {
        // Refills the tab list in place rather than reassigning it, because this object is the one
        // given to the tab adapter; contentBeans must not be null, as addAll would throw.
        if (contentBeanList != null) {
            contentBeanList.clear();
        }
        contentBeanList.addAll(contentBeans);
        typeAdapter.notifyDataSetChanged();

    }

    /**
     * Only closes the progress dialog; the tabs keep their previous contents.
     */
    @Override
    public void getReformCountError(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void exportReformSuccess(String url) {
        // Opens a share dialog for the exported file's url, then closes the InspectSelfDialogUtils
        // progress dialog.
        ShareDialogUtils utils = new ShareDialogUtils();
        if (!utils.isShow()) {
            utils.checkViewShare(url, getViewContext(), "整改管理");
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
        // Reloads page 1 in replace mode when asked through the callback interface; nothing loads
        // while taskAdapter is null, that is before the view is built.
        refreshBehavior = 1;
        pageIndex = 1;
        if (taskAdapter != null) {
            initData();
        }
    }

    @Override
    public void setAreaDto(String level, String parentCode) {
        // Stores the area filter only; it takes effect on the next request that passes screenDto,
        // such as a tab load or supervise-all, and not on initData's B-list call.
        screenDto.setLevel(level);
        screenDto.setParentCode(parentCode);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes to the EventControler bus only between onStart and onStop.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventControler.getDefault().unregister(this);
    }

    /**
     * Only shows a toast; the row was already marked selected in the click handler.
     */
    @Override
    public void superviseSuccess(ArrangmentPatrolDto arrangmentPatrolDto) {
        Toast.makeText(getActivity(), "督办成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void superviseError(String error) {
        Toast.makeText(getActivity(), "督办失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void superviseAllSuccess(ArrangmentPatrolDto arrangmentPatrolDto) {
        Toast.makeText(getActivity(), "全部督办成功", Toast.LENGTH_SHORT).show();
        // Marks every row loaded so far as supervised; rows fetched on later pages are not touched
        // here.
        if (reformList != null && reformList.size() > 0) {
            for (int i = 0; i < reformList.size(); i++) {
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
        // Supervise-all is scoped by the current businessType, taskType, storeId and screenDto.
        if (v.getId() == R.id.tv_supersive_all) {
            supervisePersenter.superviseAllTask(businessType, taskType, storeId, screenDto);
        }
    }

    /**
     * Passing null stops store-name reports, since getReformListSuccess checks the listener for
     * null.
     */
    public void setListener(SetStoreNameListener setStoreNameListener) {
        UnReformBFragment.setStoreNameListener = setStoreNameListener;
    }

    /**
     * Receives a store name from the first row of a loaded page when setData left storeName empty.
     */
    public interface SetStoreNameListener {
        public void setStoreName(String storeName);
    }
}
