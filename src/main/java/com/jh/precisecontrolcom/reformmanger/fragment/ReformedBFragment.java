/*
 * Lists the reform tasks of one store as a paged, pull-to-refresh list, with a horizontal row of
 * type filters above it. Loads start when the page becomes visible, on resume while visible, on
 * pull or load-more, on a type tap, on refresh(), on a precise-search update while visible, and on
 * a ReformMangerScreenDto event for this page's taskType. Before each request, refreshBehavior (1
 * replace, 2 append) and pageIndex are set. Results return through the IReformCallBack methods:
 * list results replace or append rows, errors show a placeholder or step the page back, and count
 * results fill the type row. The fragment receives events from onStart to onStop.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

public class ReformedBFragment extends Fragment implements IReformCallBack {
    private String businessType = ""; //业态类型
    private PbStateView sv;
    private TwinklingRefreshLayout refresh;
    private RecyclerView rcyReform;
    private ReformTypeAdapter typeAdapter;
    private RecyclerView rcyTask;
    private ReformTaskDetailBAdapterNew taskAdapter;
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    private RelativeLayout rlAll;
    private RelativeLayout rlCount;

    /**
     * 1 means the next result replaces the rows (refresh), 2 means it is appended (load more);
     * both list callbacks read it.
     */
    private int refreshBehavior = 1;
    /**
     * 1-based page number; load more raises it before requesting, and a failed load more lowers it
     * again.
     */
    private int pageIndex = 1;
    private List<ResReformList.ContentBean.ContentsBean> reformList = new ArrayList<>();
    private List<ResReformCount.ContentBean> contentBeanList = new ArrayList<>();

    /**
     * Never changed in this class; compared with screenDto.getPageType() and with event page
     * types, and passed to the task adapter and the detail screen.
     */
    private int taskType = 1;
    /**
     * Index of the selected type chip, given to the type adapter at creation and updated on tap.
     */
    private int position = 0;
    /**
     * Recreated by initData and loadNewData; the type-tap handler reuses the last one.
     */
    private ReformManagerPersenter persenter;
    private boolean isNotFirstOpen;
    /**
     * Mirrors setUserVisibleHint and gates the reload in onResume and in searchNotifyRefreshData.
     */
    private boolean isVisibleToUser = false;

    private boolean isHide = false;
    /**
     * Null means no precise search is applied.
     */
    private AIExamineUseSearchEventForBOrG searchBean;
    /**
     * Never set in this class, so presenters are always built with false.
     */
    private boolean isFromAIForB = false;
    /**
     * Set through setData; it stays "" until that is called.
     */
    private String storeId = "";
    private String formSearch = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing is loaded here; the first load waits for setUserVisibleHint(true).
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_reform_layout, container, false);
        initView(view);
        return view;
    }

    private void initData() {
        // The progress dialog opened here is closed by getReformListSuccess, getReformListError or
        // getReformCountError.
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
        persenter = new ReformManagerPersenter(this, isFromAIForB);
        requestList();
    }

    /**
     * Same as initData without the progress dialog, and with the reset to page 1 done here.
     */
    private void loadNewData() {
        refreshBehavior = 1;
        pageIndex = 1;
        persenter = new ReformManagerPersenter(this, isFromAIForB);
        requestList();
    }

    /**
     * The plain store list, or, once a type, a search or a screen filter for this page is chosen,
     * the list with them.
     */
    private void requestList() {
        // Example: with taskType 1, no type chosen, no search, and a screen DTO whose page type is
        // not 1, this calls getReformListB(storeId, pageIndex, 1). Tapping a type sets
        // businessType and so switches to getReformList.
        if (TextUtils.isEmpty(businessType) && searchBean == null && screenDto.getPageType() != taskType)
            persenter.getReformListB(storeId, pageIndex, taskType);
        else
            persenter.getReformList(getActivity(), pageIndex, businessType, taskType, storeId, screenDto, searchBean);
    }

    private void initView(View view) {
        sv = view.findViewById(R.id.sv_reform);
        refresh = view.findViewById(R.id.reform_refresh);
        rcyReform = view.findViewById(R.id.rcy_reform);
        rcyTask = view.findViewById(R.id.rcy_reform_task);
        rlAll = view.findViewById(R.id.rl_supersive_all);
        rlCount = view.findViewById(R.id.rl_count);

        // The "all" row starts hidden and is hidden again on an empty refresh.
        rlAll.setVisibility(View.GONE);

        // A ProgressLayout serves as the pull header, and overscroll refresh display is turned
        // off.
        ProgressLayout headerCompany = new ProgressLayout(getActivity());
        refresh.setHeaderView(headerCompany);
        refresh.setOverScrollRefreshShow(false);

        initAdapter();
        initRefreshListener();
    }

    private void initAdapter() {
        rcyReform.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new ReformTypeAdapter(getActivity(), contentBeanList, position);
        rcyReform.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new ReformTypeAdapter.IOnItemClickListener() {
            @Override
            public void onClick(int pos, String bussinessType) {
                // A tap restarts at page 1 in replace mode and always takes the filtered
                // getReformList path. It uses the presenter from the last load, so a load must
                // already have run.
                position = pos;
                businessType = bussinessType;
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
            public void onItemClick(String inspectId, String storeId, String storeName, String pageId, String businessType, String pageQuoteType, String pageQuoteId, String screeningType, int itemProgress) {
                // The page's taskType is forwarded to the detail screen along with the row's
                // fields.
                ReformDetailActivity.startActivity(getActivity(), inspectId, storeId, storeName, pageId, businessType, pageQuoteType, pageQuoteId, screeningType, taskType, 1011, itemProgress, true);
            }

            @Override
            public void onClick(String reformId, int pos) {
            }
        });
    }

    private void initRefreshListener() {
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshBehavior = 1;
                pageIndex = 1;
                // taskAdapter is set in initAdapter, so this skips loading until the view exists.
                if (taskAdapter != null)
                    initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page is advanced before the request; getReformListError steps it back if the
                // load fails.
                refreshBehavior = 2;
                pageIndex++;
                if (taskAdapter != null)
                    initData();
            }
        });
    }

    /**
     * Must be called before the page first becomes visible, or requests go out with an empty store
     * id.
     */
    public void setData(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume, for example after returning from the detail screen, but only while
        // this page is the visible one. It reloads from the first page.
        if (isVisibleToUser)
            loadNewData();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reloads from page 1 with the progress dialog; this
        // is the first load, since onCreateView does not request anything.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            refreshBehavior = 1;
            pageIndex = 1;
            initData();
        }
    }

    @Override
    public void getReformListSuccess(ResReformList.ContentBean resReformList) {
        PatrolDialogUtils.hiddenDialogProgress();
        // A refresh clears the old rows first, while a load more keeps them and only closes the
        // footer.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            if (reformList != null)
                reformList.clear();
        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
        }

        // A non-empty page is appended and the list is shown. An empty page shows the placeholder
        // only on a refresh; on a load more it leaves the rows as they are.
        if ((resReformList.getContents() != null && resReformList.getContents().size() > 0)) {
            reformList.addAll(resReformList.getContents());
            refresh.setVisibility(View.VISIBLE);
            sv.setVisibility(View.GONE);
        } else {
            if (refreshBehavior == 1) {
                refresh.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
                sv.setNoDataShow(false);
                // When the screen filter is about the user, a different hint replaces "暂无数据".
                if (screenDto.isAboutUser())
                    sv.setPlaceHint("暂\u2f46您检查过的单位，请更改条件重试");
                else
                    sv.setPlaceHint("暂无数据");
                // The placeholder image is sized 175 by 215 dp, converted to pixels.
                sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175), DeviceUtils.dip2px(getActivity(), 215));
            }

        }

        // Called in every case, so a cleared list also empties the view.
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformListError(String error) {
        PatrolDialogUtils.hiddenDialogProgress();
        // On a failed refresh the list is hidden and the no-data placeholder is shown. A failed
        // load-more closes the footer, keeps the rows already loaded and steps the page back.
        if (refreshBehavior == 1) {
            refresh.finishRefreshing();
            refresh.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
            sv.setNoDataShow(false);
            if (screenDto.isAboutUser())
                sv.setPlaceHint("暂\u2f46您检查过的单位，请更改条件重试");
            else
                sv.setPlaceHint("暂无数据");
            sv.setPlaceImg(UniversalImageUtils.getInstance().getImgNoData(), DeviceUtils.dip2px(getActivity(), 175), DeviceUtils.dip2px(getActivity(), 215));

        } else if (refreshBehavior == 2) {
            refresh.finishLoadmore();
            // The page never drops below 1. A failed load of page 3 returns it to 2, so the next
            // load more asks for page 3 again.
            if (pageIndex > 1)
                pageIndex--;
        }
    }

    @Override
    public void getReformCountSuccess(List<ResReformCount.ContentBean> list) {
        // Cleared and refilled in place, because this list object was handed to typeAdapter in
        // initAdapter.
        if (contentBeanList != null) contentBeanList.clear();
        rlCount.setVisibility(View.VISIBLE);
        contentBeanList.addAll(list);
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReformCountError(String error) {
        // Also closes the progress dialog and hides the type row.
        PatrolDialogUtils.hiddenDialogProgress();
        rlCount.setVisibility(View.GONE);
    }


    @Override
    public void exportReformSuccess(String url) {
        // Opens the share view for the exported file's url, then closes the InspectSelfDialogUtils
        // progress dialog.
        ShareDialogUtils dialogUtils = new ShareDialogUtils();
        if (!dialogUtils.isShow()){
            dialogUtils.checkViewShare(url, getViewContext(), "整改管理");
        }
        InspectSelfDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void exportReformFail(String error) {
        // Shows a toast and closes the export progress dialog.
        JHToastUtils.showShortToast("数据导出失败");
        InspectSelfDialogUtils.hiddenDialogProgress();
    }


    @Override
    public void refresh() {
        // An external trigger that behaves like pull-to-refresh.
        refreshBehavior = 1;
        pageIndex = 1;
        if (taskAdapter != null)
            initData();
    }

    @Override
    public void setAreaDto(String type, String code) {
        // Stores the area level and parent code on the current screen DTO without reloading; they
        // apply from the next request.
        screenDto.setLevel(type);
        screenDto.setParentCode(code);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * 刷新数据
     */
    public void onEventMainThread(ReformMangerScreenDto screen) {
        // Only events whose page type equals this page's taskType apply. The event object replaces
        // screenDto, so values set earlier through setAreaDto are kept only if the event carries
        // them.
        if (taskType == screen.getPageType()) {
            this.screenDto = screen;
            refreshBehavior = 1;
            pageIndex = 1;
            initData();
        }

    }

    /**
     * 为AI点检精准搜索筛选条件刷新数据
     */
    public void searchNotifyRefreshData(AIExamineUseSearchEventForBOrG searchBean) {
        if (searchBean != null) {  // 精准搜索有条件，则展示数据，否则不展示
            this.searchBean = searchBean;
            // The search is stored even while hidden; if hidden, it takes effect at the next
            // reload triggered by visibility.
            screenDto.isFormChoose = false;
            if (isVisibleToUser){
                refreshBehavior = 1;
                pageIndex = 1;
                initData();
            }
        } else {
            this.searchBean = null; // 非精准搜索
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach onEventMainThread only between onStart and onStop.
        EventControler.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventControler.getDefault().unregister(this);
    }

}
