/*
 * Drives a store-search screen: the user types a keyword, past keywords are stored and shown as a
 * history list, and matching stores are fetched page by page into a pull-to-refresh list. Two
 * presenters split the work: PatrolSearchCommonPresenter stores and lists history (shown through
 * showSearchHistoryBean), and PatrolCompanyListPresenter fetches stores and answers through
 * getStoreListSuccess or getStoreListError. The shared filterStoreParam carries the keyword, page
 * number and page size into every store request. Location is requested in the background and
 * passed to the list adapter so rows can use it, whichever of location or adapter is ready first.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.database.SearchHistoryBean;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreListAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreSearchAdapter;
import com.jh.precisecontrolcom.patrol.database.PatrolStoreSearchHistoryDB;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCompanyListCallBack;
import com.jh.precisecontrolcom.patrol.interfaces.ISearchView;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetColdChainReport;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.presenter.PatrolCompanyListPresenter;
import com.jh.precisecontrolcom.patrol.presenter.PatrolSearchCommonPresenter;
import com.jh.precisecontrolcom.patrol.utils.DialogUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class PatrolCompanySearchListActivity extends JHBaseSkinFragmentActivity implements IInspectLocationResultCallBack, View.OnClickListener, AdapterView.OnItemClickListener, IPatrolCompanyListCallBack, ISearchView, PatrolStoreSearchAdapter.OnItemClick {

    /**
     * Last location from a successful fix; kept so an adapter created later in initData can still
     * receive it.
     */
    private LocationInfo mLocation;
    private ListView patrol_list;
    private TextView patrol_title_cancel;
    private EditText patrol_shop_search_edit;
    private ImageView title_search_clear;
    private PatrolCompanyListPresenter presenter;
    private PatrolStoreListAdapter recondsAdapter;
    private PatrolFilterStoreParam filterStoreParam;

    /**
     * List handed to the store adapter when it is created; the item-click and deadline handlers
     * read rows from it by position, and clearing the search empties it.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<PatrolStoreListReturnDto.RestStoreList>();
    private GetLocationUtils getLocationUtils;
    private ProgressDialog progressDialog;
    /**
     * Page being requested: 1 for a new search or pull-down refresh, raised by one per load-more
     * and lowered again if that request fails.
     */
    public int pageNum = 1;
    /**
     * Value taken from the last non-empty response's getData and written into the filter's time
     * field.
     */
    private String lastDataTime = "";
    private TwinklingRefreshLayout patrol_refresh_view;
    private TextView tv_search_tips;
    private FrameLayout frame_content_patrol;

    /**
     * Starts the screen with an optional filter; a null param makes initData build a default
     * filter.
     */
    public static void startActivity(Context context, PatrolFilterStoreParam param) {
        Intent intent = new Intent(context, PatrolCompanySearchListActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    private RecyclerView rcyList;
    private PatrolSearchCommonPresenter mPresenter;

    /**
     * Registers for events before anything else (matched by the unregister in onDestroy), then
     * starts location, binds views and builds the adapter and filter. initView must run before
     * initData, because initData sets the adapter on patrol_list and focuses the search box.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_store_search_list_layout);
        EventControler.getDefault().register(this);
        mPresenter = new PatrolSearchCommonPresenter(this);
        filterStoreParam = (PatrolFilterStoreParam) getIntent().getSerializableExtra("param");
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        // Runs before the adapter exists; success only stores the fix in that case, and initData
        // applies it when the adapter is built.
        startLocation();
        initView();
        initData();
    }

    /**
     * Creates the store presenter, then, only when logged in, builds the list adapter once and
     * ensures a filter exists. When logged out it opens login, closes any refresh animation and
     * returns with recondsAdapter still null, which onResume uses as the signal to run this again.
     */
    private void initData() {
        presenter = new PatrolCompanyListPresenter(this, this);
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(this);
            PatrolCompanySearchListActivity.this.hiddenFrushUi(pageNum);
            return;
        }
        if (recondsAdapter == null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, PatrolCompanySearchListActivity.this);

            // Tapping a row's check count shows a dialog with that row's deadline time, using "0"
            // when the deadline is empty; isSelfGuide only picks the wording of the dialog.
            recondsAdapter.setClickCheckCount(new PatrolStoreListAdapter.ClickCheckCount() {
                @Override
                public void onClickCheckCount(int position, boolean isSelfGuide) {
                    if (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())) {
                        Log.e("patrolsearch", "position:" + position + ":::::" + isSelfGuide);
                    }
                    if (isSelfGuide) {
                        DialogUtils.createAlertDialog(PatrolCompanySearchListActivity.this, "已自查数据统计截止时间为\n" + (TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? "0" : storeList.get(position).getDeadline_time()));
                    } else {
                        DialogUtils.createAlertDialog(PatrolCompanySearchListActivity.this, "已检查数据统计截止时间为\n" + (TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? "0" : storeList.get(position).getDeadline_time()));

                    }
                }
            });
            // A location that arrived before the adapter existed is applied here, so the adapter
            // gets it in either order.
            patrol_list.setAdapter(recondsAdapter);
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            // When the current app id equals one of the three listed ids, the adapter is switched
            // into its school-home display.
            String appId = AppSystem.getInstance().getAppId();
            if (appId.equals("YOUR_APP_ID_1")
                    || appId.equals("YOUR_APP_ID_2")
                    || appId.equals("YOUR_APP_ID_3")
            ) {
                recondsAdapter.setShowSchoolHome(true);
            }
        }
        // Without a filter from the caller, a default one is built from fixed arguments so that
        // loadData and searchBack always have a search param to write the keyword and paging into.
        if (filterStoreParam == null) {
            filterStoreParam = new PatrolFilterStoreParam();
            PatrolFilterStoreParam.FilterStoreParam param = filterStoreParam.new FilterStoreParam();
            param = param.getFilterStoreParam("", "0", "00000000-0000-0000-0000-000000000000", "0",
                    "00000000-0000-0000-0000-000000000000", "0", "", "2", "0,5", "0", "", "", "");
            filterStoreParam.setSearchStoreParam(param);
        }
        // Focusing the box fires its focus listener, which shows the history list as soon as the
        // screen opens.
        patrol_shop_search_edit.requestFocus();
    }

    /**
     * Binds views and wires the listeners: the keyboard action starts a search, focus shows
     * history, clearing the text empties the results, and the refresh layout's pull-down and
     * pull-up drive paging.
     */
    private void initView() {
        frame_content_patrol = findViewById(R.id.frame_content_patrol);
        rcyList = findViewById(R.id.rcy_seach_list);
        tv_search_tips = findViewById(R.id.tv_search_tips);
        patrol_title_cancel = findViewById(R.id.patrol_title_cancel);
        patrol_shop_search_edit = findViewById(R.id.patrol_shop_search_edit);
        title_search_clear = findViewById(R.id.title_search_clear);
        patrol_refresh_view = findViewById(R.id.patrol_refresh_view);
        patrol_list = findViewById(R.id.patrol_list);
        patrol_title_cancel.setOnClickListener(this);
        title_search_clear.setOnClickListener(this);
        patrol_list.setOnItemClickListener(this);
        ProgressLayout header = new ProgressLayout(this);
        patrol_refresh_view.setHeaderView(header);
        // Over-scroll display of the refresh header is turned off.
        patrol_refresh_view.setOverScrollRefreshShow(false);

        patrol_shop_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Accepts the keyboard's send action or a hardware Enter, and returns true for
                // both so the editor does not run its own default action.
                if (keyCode == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = patrol_shop_search_edit.getText().toString();
                    // IME actions may arrive without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Searching only on key-up (or with no event) keeps one Enter press, which
                        // delivers both a down and an up event, from running the search twice.
                        searchBack(key);
                    }
                    return true;
                }
                return false;
            }
        });
        // Each time the box gains focus, the history list replaces the results and is reloaded
        // from storage.
        patrol_shop_search_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showHistory(true);
                    mPresenter.getAllSearchHistoryBean(PatrolCompanySearchListActivity.this);
                }
            }
        });
        patrol_shop_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon follows whether the trimmed text is non-empty; text that is only
            // spaces counts as empty and also wipes the current results.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    title_search_clear.setVisibility(View.VISIBLE);
                } else {
                    title_search_clear.setVisibility(View.GONE);
                    // recondsAdapter is created in initData, which returns early when logged out,
                    // so this line depends on the adapter already existing.
                    if (storeList != null) {
                        storeList.clear();
                    }
                    recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
                }
            }
        });

        // Forces the soft keyboard open as the screen appears.
        showSoftInputFromWindow(this, patrol_shop_search_edit);
        // Pull-down restarts at page 1 and scrolls to the top; pull-up asks for the next page. If
        // a load-more fails, getStoreListError undoes the increment.
        patrol_refresh_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                pageNum = 1;
                patrol_list.setSelection(0);
                loadData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载
                pageNum += 1;
                loadData();
            }
        });
    }

    /**
     * Writes page size 10 and the current page into the filter, sends the request through the
     * store presenter and shows the progress dialog; the dialog is hidden by either result
     * callback.
     */
    private void loadData() {
        if (pageNum == 1) {
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo(pageNum);
        filterStoreParam.getSearchStoreParam().setTime(null);
        presenter.getStoreList(filterStoreParam);
        showProgress();
    }

    /**
     * An empty keyword only shows a toast. Otherwise the keyword is saved to history, put back
     * into the box, written into the filter, and the first page is loaded with the results area
     * shown instead of history.
     */
    private void searchBack(String key) {
        if (TextUtils.isEmpty(key)) {
            showMessage(this, "请先输入搜索内容");
        } else {
            SearchHistoryBean bean = new SearchHistoryBean();
            bean.setKeyWord(key);
            mPresenter.add(this, bean);
            patrol_shop_search_edit.setText(key);
            pageNum = 1;
            filterStoreParam.getSearchStoreParam().setKeywords(key);
            showHistory(false);
            loadData();
        }
    }

    /**
     * Switches between the history list and the results frame; showing history also hides and
     * clears the not-found message.
     */
    private void showHistory(boolean isShowHistory) {
        if (isShowHistory) {
            rcyList.setVisibility(View.VISIBLE);
            frame_content_patrol.setVisibility(View.GONE);
            tv_search_tips.setVisibility(View.GONE);
            tv_search_tips.setText("");
        } else {
            rcyList.setVisibility(View.GONE);
            frame_content_patrol.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the results list and closes the pull-down refresh animation.
     */
    public void showList() {
        patrol_list.setVisibility(View.VISIBLE);
        hiddenFrushUi(1);
    }

    /**
     * Shows the not-found message and hides both the results list and the history list.
     */
    public void showEmptyView() {
        frame_content_patrol.setVisibility(View.VISIBLE);
        tv_search_tips.setVisibility(View.VISIBLE);

        // Builds the text with the typed keyword in bold dark colour inside quotes, e.g. keyword
        // abc gives: 未找到 “abc” 相关内容, with “abc” emphasised; Html.fromHtml turns the tags into
        // styling.
        String ret = String.format("%s <strong><font color='#2D2F32'>%s</font></strong> %s", "未找到", "“" + patrol_shop_search_edit.getText() + "”", "相关内容");//源字符串

        tv_search_tips.setText(Html.fromHtml(ret));
        patrol_list.setVisibility(View.GONE);
        rcyList.setVisibility(View.GONE);
        hiddenFrushUi(1);
    }

    /**
     * Page 1 means a pull-down refresh or new search is in progress; any other page closes the
     * load-more footer instead.
     */
    public void hiddenFrushUi(int pageNum) {
        if (pageNum == 1)
            patrol_refresh_view.finishRefreshing();
        else
            patrol_refresh_view.finishLoadmore();
    }

    /**
     * The dialog is only shown while the activity is alive and not finishing, and not shown twice.
     */
    private void showProgress() {
        if (!PatrolCompanySearchListActivity.this.isDestory() && !PatrolCompanySearchListActivity.this.isFinishing()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Same lifecycle guard as showProgress, so dismiss is never called for a closing activity.
     */
    private void hideProgress() {
        if (!PatrolCompanySearchListActivity.this.isDestory() && !PatrolCompanySearchListActivity.this.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Asks for coarse and fine location; only when both are granted does a fix start, with results
     * coming back through success, fail or timeOut. A denial leaves mLocation null.
     */
    private void startLocation() {
        getLocationUtils = new GetLocationUtils(this);
        getLocationUtils.setLocationResultCallBack(this);
        JHPermission.getInstance(this).request(new PermissionOptions.Builder()
                        .setPermissions(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        ).build(),
                new PermissionListener() {
                    @Override
                    public void onGranted() {
                        getLocationUtils.getLocation();
                    }

                    @Override
                    public void onDenied(List<String> notGranted) {

                    }
                });
    }

    /**
     * A fix is accepted only when data is non-empty; the adapter is updated at once if it exists,
     * otherwise initData applies mLocation later.
     */
    @Override
    public void success(String data, final LocationInfo locationInfo) {
        if (!TextUtils.isEmpty(data)) {
            PatrolCompanySearchListActivity.this.mLocation = locationInfo;
            if (recondsAdapter != null && locationInfo != null) {
                recondsAdapter.setLocationData(locationInfo);
            }
        }
    }

    /**
     * Shows a failure toast unless the activity is already closing.
     */
    @Override
    public void fail() {
        if (PatrolCompanySearchListActivity.this.isDestory() || PatrolCompanySearchListActivity.this.isFinishing()) {
            return;
        }
        showMessage(PatrolCompanySearchListActivity.this, "定位失败");
    }

    @Override
    public void timeOut() {

    }

    /**
     * Hides the keyboard, stops the refresh animation for the current page and the progress dialog
     * before handling data. Rows on page 1 replace the list while later pages append; a page 1
     * with no rows clears the list and shows the not-found message, and an empty later page
     * changes nothing.
     */
    @Override
    public void getStoreListSuccess(PatrolStoreListReturnDto data) {
        hiddedKeyBoad();
        PatrolCompanySearchListActivity.this.hiddenFrushUi(pageNum);
        PatrolCompanySearchListActivity.this.hideProgress();
        // Only a response with at least one row updates lastDataTime and the filter's time.
        if (data != null && data.getContent() != null && data.getContent().size() > 0) {
            PatrolCompanySearchListActivity.this.lastDataTime = data.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            //获取列表数据
            PatrolCompanySearchListActivity.this.showList();
            if (pageNum == 1) {
                recondsAdapter.setListData(data.getContent());
            } else {
                recondsAdapter.AddAllListData(data.getContent());
            }
        } else if (pageNum == 1) {
            //清空
            recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
            showEmptyView();
        }
        // A message is shown only when the response has no content list at all.
        if (data != null && data.getContent() == null && !TextUtils.isEmpty(data.getMessage())) {
            showMessage(PatrolCompanySearchListActivity.this, data.getMessage());
        }
    }

    @Override
    public void getStoreListError(String error) {
        hiddedKeyBoad();
        PatrolCompanySearchListActivity.this.hiddenFrushUi(pageNum);
        PatrolCompanySearchListActivity.this.hideProgress();
        // Rolls back a failed load-more, e.g. going from page 2 to 3 fails, so pageNum returns to
        // 2 and the next pull-up asks for page 3 again; page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Shows a short toast through the application context; nothing happens for a null context.
     */
    public void showMessage(Context content, String strId) {
        if (content != null)
            BaseToastV.getInstance(content.getApplicationContext()).showToastShort(strId);
    }

    /**
     * Cancel closes the screen. The clear icon empties the box, which also triggers
     * afterTextChanged, and clears the results directly as well.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.patrol_title_cancel) {
            PatrolCompanySearchListActivity.this.finish();
        } else if (id == R.id.title_search_clear) {
            patrol_shop_search_edit.setText("");
            if (storeList != null) {
                storeList.clear();
            }
            recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
        }
    }

    @Override
    public void getColdChainReportSuccess(ResGetColdChainReport resGetColdChainReport) {

    }

    @Override
    public void getColdChainReportError(String error) {

    }

    /**
     * Makes the field focusable and focused and sets the window's soft input mode to always
     * visible so the keyboard opens with the window.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Removing focus before hiding the keyboard stops the focus listener from bringing the history
     * back while results are shown.
     */
    private void hiddedKeyBoad() {
        patrol_shop_search_edit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(patrol_shop_search_edit.getWindowToken(), 0);
    }

    @Override
    public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean resGetTagStoreNum) {

    }

    @Override
    public void getTagStoreNumError(String error) {

    }

    @Override
    public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum resGetTotalTagStoreNum) {

    }

    @Override
    public void getTotalTagStoreNumError(String error) {

    }

    /**
     * The row's entity type code picks the target: one code opens the store through the store
     * presenter, another opens a live-component page with a fixed title, the app id, the store id
     * and the number 60, and any other code does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String entityTypeCode = storeList.get(position).getEntityTypeCode();
        if ("002001".equals(entityTypeCode)){
            presenter.goToStoreRead(storeList.get(position).getId(), storeList.get(position).getStoreSecTypeId());
        } else if ("002002".equals(entityTypeCode)) {
            // The live component is looked up at run time; when no implementation is found the tap
            // is ignored.
            IStartLiveInterface liveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                    "IStartLiveInterface", null);
            if (liveInterface != null){
                liveInterface.toCommonAreaActivity(this,"药店档案",
                        com.jh.system.application.AppSystem.getInstance().getAppId(),storeList.get(position).getId(), 60,
                        storeList.get(position).getStoreSecTypeId());
            }
        } else if ("003002".equals(entityTypeCode)){

        }
    }

    /**
     * Finishes the setup that initData skipped while logged out, once the user comes back logged
     * in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Setup skipped while logged out is completed once the user returns logged in.
        if (recondsAdapter == null && ILoginService.getIntance().isUserLogin()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * History currently shown, trimmed to its last 11 entries; onClick compares positions against
     * this list's size.
     */
    List<SearchHistoryBean> mSearchHistoryBeans;

    private PatrolStoreSearchAdapter mSearchAdapter;

    /**
     * Keeps at most the last 11 entries, e.g. 15 stored entries give subList(4, 15), positions 4
     * to 14. The adapter is created once on first call; a null list leaves the current display
     * unchanged.
     */
    @Override
    public void showSearchHistoryBean(List<SearchHistoryBean> list) {
        mSearchHistoryBeans = list;
        if (mSearchHistoryBeans != null && mSearchHistoryBeans.size() > 11) {
            mSearchHistoryBeans = mSearchHistoryBeans.subList(mSearchHistoryBeans.size() - 11, mSearchHistoryBeans.size());
        }
        if (mSearchAdapter == null) {
            mSearchAdapter = new PatrolStoreSearchAdapter(PatrolCompanySearchListActivity.this, null, R.layout.item_rcy_patrol_search);
            mSearchAdapter.setOnItemClick(PatrolCompanySearchListActivity.this);
            rcyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rcyList.setAdapter(mSearchAdapter);
        }
        if (mSearchHistoryBeans != null) {
            showHistory(true);
            mSearchAdapter.setData(mSearchHistoryBeans);
        }
    }

    /**
     * A tap on the last position of the shown list deletes all history and reloads it; any other
     * position runs a search with that entry's keyword.
     */
    @Override
    public void onClick(SearchHistoryBean data, int position) {
        if (position == mSearchHistoryBeans.size() - 1) {
            PatrolStoreSearchHistoryDB.getInstance(PatrolCompanySearchListActivity.this).deleteAll();
            mPresenter.getAllSearchHistoryBean(PatrolCompanySearchListActivity.this);
        } else {
            searchBack(data.getKeyWord());
        }
    }

    /**
     * Deletes only the tapped keyword from storage, then reloads so the list and the positions in
     * mSearchHistoryBeans match again.
     */
    @Override
    public void onDelete(SearchHistoryBean data, int position) {
        PatrolStoreSearchHistoryDB.getInstance(PatrolCompanySearchListActivity.this).deleteHistory(data.getKeyWord());
        mPresenter.getAllSearchHistoryBean(PatrolCompanySearchListActivity.this);
    }
}
