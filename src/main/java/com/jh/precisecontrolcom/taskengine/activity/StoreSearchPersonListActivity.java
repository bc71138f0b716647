/*
 * Lets the user search people by name and region, pick some or all of them, and publish the picked
 * list to event subscribers. Typing in the title search bar changes the name filter, and the
 * embedded StoreSearchView supplies a region filter; either one resets paging and reloads.
 * getReqSearchStore folds both filters and the current page into one reused request, and
 * PersonSearchListPresenter hands back pages through loadListSuccess. Those pages build up in
 * searchList, which is the same list the check-all toggle and the submit step walk over.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.jhstyle.view.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.jhtool.baseapi.JHBaseActivity;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.patrolnew.view.JHTitleSearchBar;
import com.jh.precisecontrolcom.taskengine.adapter.PersonOnlineChoiceListAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.PersonListSearchInterface;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchPerson;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSearchStore;
import com.jh.precisecontrolcom.taskengine.presenter.PersonSearchListPresenter;
import com.jh.precisecontrolcom.taskengine.view.StoreSearchView;
import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks, the region search view's callbacks and the title
 * bar's click and search callbacks, so it serves as the sink for every event on the screen.
 */
public class StoreSearchPersonListActivity extends JHBaseActivity implements PersonListSearchInterface, View.OnClickListener, StoreSearchView.SearchBackListener, JHTitleSearchBar.OnSearchTitleClickListener {
    private JHTitleSearchBar store_titlebar;
    private RecyclerView mRecycle;
    private PbStateView view_state;
    private TwinklingRefreshLayout mRefresh;

    private PersonOnlineChoiceListAdapter mAdapter;
    /**
     * Holds every row loaded so far across pages, and each row carries its own checked flag; page
     * 1 clears it and later pages append to it.
     */
    List<SearchPerson> searchList = new ArrayList<>();

    private TextView tv_submit;

    private PersonSearchListPresenter mPersent;
    private ProgressDialog progress;
    private View view_back;
    private StoreSearchView searchView;
    private RadioButton rb_checkall;

    /**
     * The current name filter, sent as the request's user name; it starts empty, so the first load
     * runs without a name filter.
     */
    private String searchStr = "";//搜索

    /**
     * Region filter last received from searchData; while it is null or has no area codes, the
     * request falls back to configured area values.
     */
    ReqSearchStore reqStore = null;
    ReqSearchPerson reqPerson = null;
    /**
     * Configured area level and code, read from assets only while they are still empty, so a
     * successful read is cached for later requests.
     */
    String storeAreaLevel = "";
    String storeAreaCode = "";


    /**
     * pageNum is the page being requested or last received, and pagerSize is sent as the page
     * size. allPagerNum is a fixed cap of 100 that onLoadMore checks, and every reset sets it back
     * to 100.
     */
    private int pageNum = 1, pagerSize = 50, allPagerNum = 100;

    /**
     * Whole-list selection state flipped by the check-all button; it is not recomputed when single
     * rows are checked or unchecked.
     */
    boolean isCheckAll = false;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreSearchPersonListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_person_search_list);

        // The presenter must exist before initData, because the first load reaches getNetData.
        initPersent();
        initView();
        initData();

    }


    private void initPersent() {
        mPersent = new PersonSearchListPresenter(this);
    }

    private void initView() {
        searchView = findViewById(R.id.searchView);
        store_titlebar = (JHTitleSearchBar) findViewById(R.id.store_titlebar);
        store_titlebar = (JHTitleSearchBar) findViewById(R.id.store_titlebar);
        store_titlebar.setOnViewClick(this);
        store_titlebar.setSearchHint("搜索人员姓名");
        view_state = (PbStateView) findViewById(R.id.view_state);
        mRecycle = (RecyclerView) findViewById(R.id.rcy_content);
        view_back = findViewById(R.id.view_back);
        mRefresh = (TwinklingRefreshLayout) findViewById(R.id.mRefresh);

        // Both retry actions on the empty-state page restart from page 1 with the page cap reset.
        view_state.setOnStateViewRefresh(new IOnStateViewRefresh() {
            @Override
            public void refreshForNoData() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            @Override
            public void refreshForNoNetWork() {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }
        });

        //刷新
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                allPagerNum = 100;
                getNetData();
            }

            // Moves to the next page optimistically, then rolls back if it passes allPagerNum. For
            // example, from page 100 it tries 101, returns to 100, stops the spinner and shows a
            // toast without making a request.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                if (pageNum > allPagerNum) {
                    pageNum--;
                    mRefresh.finishLoadmore();
                    BaseToast.getInstance(StoreSearchPersonListActivity.this, "没有更多数据啦").show();
                    return;
                }
                getNetData();
            }
        });

        searchView.initView(StoreSearchPersonListActivity.this, StoreSearchPersonListActivity.this);
        searchView.hiddenForm();
        // The height is read inside post so it is taken after layout, when view_back has a
        // measured size; it sizes the search view's pop-up window.
        view_back.post(new Runnable() {
            @Override
            public void run() {
                if (searchView != null) {
                    searchView.setPowWindowHeight(view_back.getHeight(), searchView);
                }
            }
        });


        setViewState(false, false, "");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        rb_checkall = (RadioButton) findViewById(R.id.rb_checkall);

        rb_checkall.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initData() {
        // The adapter gets its rows later through setData in loadListSuccess.
        mAdapter = new PersonOnlineChoiceListAdapter(this, true, false);

        mRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycle.setAdapter(mAdapter);

        // Runs after the adapter is attached, so results that arrive from the first load have a
        // list to fill.
        loadData();
    }

    public void showProgress() {
        if (progress == null) {
            progress = ProgressDialogUtils.getDialog(this, "加载中...");
        }
        progress.show();
    }

    /**
     * 隐藏对话框
     */
    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    public void getNetData() {
        mPersent.loadPersonList(getReqSearchStore());
    }

    /**
     * Builds the person query. User, app and org are set once, when the reused request is first
     * created. Name, area and page are written on every call. When a region filter with area codes
     * exists, only its first entry's type and code are used. Otherwise the configured level and
     * code are joined, for example level "2" and code "110000" become area code "2-110000".
     */
    private ReqSearchPerson getReqSearchStore() {
        if (reqPerson == null) {
            reqPerson = new ReqSearchPerson();
            reqPerson.setUserId(ContextDTO.getCurrentUserId());
            reqPerson.setAppId(AppSystem.getInstance().getAppId());
            reqPerson.setOrgId(AppCommonParamUtils.getOrgId());
        }

        reqPerson.setUserName(searchStr);

        if (reqStore != null && reqStore.getAreaCodes() != null && reqStore.getAreaCodes().size() != 0) {
            if (reqStore != null && reqStore.getAreaCodes() != null && reqStore.getAreaCodes().size() > 0) {
                reqPerson.setAreaLevel(reqStore.getAreaCodes().get(0).getAreaType());
                reqPerson.setAreaCode(reqStore.getAreaCodes().get(0).getAreaCode());
            }
        } else {
            if (TextUtils.isEmpty(storeAreaLevel)) {
                storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");

            }

            if (TextUtils.isEmpty(storeAreaCode)) {
                storeAreaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
            }
            reqPerson.setAreaLevel(storeAreaLevel);
            reqPerson.setAreaCode(storeAreaLevel + "-" + storeAreaCode);//区域层级加“-”加区域编码
        }

        reqPerson.setPageNo(pageNum);
        reqPerson.setPageSize(pagerSize);
        return reqPerson;
    }


    /**
     * Hides the state page and starts the pull-to-refresh; no request is sent here, since
     * getNetData is only called from the refresh and retry listeners set in initView.
     */
    public void loadData() {
        setViewState(false, false, "");
        mRefresh.startRefresh();
    }

    public static void StartStoreSearchActivity(Context context) {
        Intent intent = new Intent(context, StoreSearchPersonListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 结束刷新或加载更多
     */
    public void hiddenFrushUi() {
        if (pageNum == 1) {
            mRefresh.finishRefreshing();
        } else {
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.rb_checkall) {//点击全选的时候
            // Check-all does nothing on an empty list, so isCheckAll cannot flip while there are
            // no rows.
            if (searchList.size() > 0) {
                isCheckAll = !isCheckAll;
                changeCheckUi();
            }
        } else if (v.getId() == R.id.tv_submit) {
            submitCheckedStore();
        }
    }

    /**
     * Gathers the rows whose checked flag is set, in list order. If any exist, it posts the list
     * on the event bus and closes the screen; otherwise it shows a toast and stays open.
     */
    private void submitCheckedStore() {
        List<SearchPerson> checkedStoreList = new ArrayList<>();
        for (SearchPerson searchPerson : searchList) {
            if (searchPerson.isChecked()) {
                checkedStoreList.add(searchPerson);
            }
        }
        if (checkedStoreList.size() > 0) {
            EventControler.getDefault().post(checkedStoreList);
            finish();
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择人员");
        }
    }

    /**
     * Forces every loaded row to match isCheckAll, then redraws the whole adapter.
     */
    private void changeCheckUi() {
        rb_checkall.setChecked(isCheckAll);
        for (int i = 0; i < searchList.size(); i++) {
            searchList.get(i).setChecked(isCheckAll);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 切换状态页与列表的显示
     *
     * @param isShow
     * @param isNetWork
     * @param tip
     */
    public void setViewState(boolean isShow, boolean isNetWork, String tip) {
        // When isShow is true, the state page replaces the refresh list and isNetWork picks the
        // no-network page or the no-data page with the tip. When isShow is false, the list is
        // shown again.
        if (isShow) {
            view_state.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            if (isNetWork) {
                view_state.setNoNetWorkShow(true);
            } else {
                view_state.setPlaceHint(tip);
                view_state.setNoDataShow(true);
            }
        } else {
            view_state.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadListSuccess(List<SearchPerson> searchPersons, int pageNumber) {
        hiddenFrushUi();
        if (searchPersons != null) {
            pageNum = pageNumber;


            if (pageNum == 1) {
                searchList.clear();
            }
            searchList.addAll(searchPersons);
            if (searchList.size() == 0) {
                setViewState(true, false, "");
            } else {
                setViewState(false, false, "");
                mAdapter.setData(searchList);
            }
        } else {
            setViewState(true, false, "");
        }
    }

    @Override
    public void loadListFaild() {
    }

    @Override
    public void showMessage(String toastErr) {
    }


    @Override
    public void hiddenKeyBoard() {
        if (store_titlebar != null) {
            store_titlebar.hiddenKeyBoad();
        }
    }


    @Override
    public void searchData(ReqSearchStore reqSearchStore) {
        if (reqSearchStore == null) {
            return;
        }
        this.reqStore = reqSearchStore;
        loadData();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void hiddenLoading() {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onSearchChanged(String content) {
        searchStr = content;
        loadData();
    }
}
