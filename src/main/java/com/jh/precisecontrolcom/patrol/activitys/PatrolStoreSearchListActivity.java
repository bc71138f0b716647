/*
 * Search screen for patrol stores: the user types a keyword or picks one from the saved history,
 * and the matching stores load page by page into a pull-to-refresh list. onCreate reads the filter
 * parameter and label flag from the Intent and starts location. It then wires the views in
 * initView, and initData builds the list adapter or sends the user to login. A search goes from
 * searchBack to loadData to PatrolStoreListPresenter.getStoreList, which answers through
 * getStoreListSuccess or getStoreListError. History is read and written through
 * PatrolSearchCommonPresenter and comes back in showSearchHistoryBean; pageNum is shared by the
 * refresh listener, the request and both callbacks.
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
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolStoreListCallBack;
import com.jh.precisecontrolcom.patrol.interfaces.ISearchView;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.presenter.PatrolSearchCommonPresenter;
import com.jh.precisecontrolcom.patrol.presenter.PatrolStoreListPresenter;
import com.jh.precisecontrolcom.patrol.utils.DialogUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡店搜索页面
 */
public class PatrolStoreSearchListActivity extends JHBaseSkinFragmentActivity implements IInspectLocationResultCallBack, IPatrolStoreListCallBack, View.OnClickListener, AdapterView.OnItemClickListener, ISearchView, PatrolStoreSearchAdapter.OnItemClick {

    /**
     * Built in startLocation with this activity as its result callback, so the location arrives in
     * success or fail.
     */
    private GetLocationUtils getLocationUtils;
    /**
     * Created in initData; loadData and onItemClick use it, so initData must run before any
     * search.
     */
    private PatrolStoreListPresenter presenter;
    private PatrolStoreSearchAdapter mSearchAdapter;
    /**
     * The history list currently shown; onClick compares a tapped position with its size to detect
     * the last row.
     */
    List<SearchHistoryBean> mSearchHistoryBeans;    // 历史搜索
    /**
     * Handed to the list adapter's constructor, cleared when the search box is emptied, and read
     * by position for item clicks and the deadline dialog.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<>();
    /**
     * Comes from the Intent or is built as a default in initData; loadData writes the keywords,
     * page number and page size into it before each request.
     */
    private PatrolFilterStoreParam filterStoreParam;
    private ProgressDialog progressDialog;
    /**
     * Page 1 means a fresh search or pull-to-refresh; load-more increments it and a failed request
     * rolls it back. It is also passed to hiddenFrushUi to choose which spinner to stop.
     */
    public int pageNum = 1;
    //最后一条的标识
    private String lastDataTime = "";
    private TwinklingRefreshLayout patrol_refresh_view;   //刷新控件
    private ListView patrol_list;
    private FrameLayout frame_content_patrol;    //没搜索到东西展示

    private EditText patrol_shop_search_edit; //搜索输入框
    private ImageView title_search_clear;            // 删除搜索关键字视图

    private RecyclerView rcyList;
    private PatrolStoreListAdapter recondsAdapter;
    private TextView patrol_title_cancel;
    private TextView tv_search_tips;
    /**
     * Location may arrive before or after the adapter exists, so both success and initData hand it
     * to the adapter.
     */
    private LocationInfo mLocation;
    private PatrolSearchCommonPresenter mPresenter;
    /**
     * Forwarded unchanged to every getStoreList call.
     */
    private boolean isNeedLabel;

    /**
     * The extra keys "param" and "isNeedLabel" must match the keys onCreate reads back.
     */
    public static void startActivity(Context context, PatrolFilterStoreParam patrolFilterStoreParam, boolean isNeedLabel) {
        Intent intent = new Intent(context, PatrolStoreSearchListActivity.class);
        intent.putExtra("param", patrolFilterStoreParam);
        intent.putExtra("isNeedLabel", isNeedLabel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up its views, and initView must run before
        // initData, which attaches the adapter to patrol_list and focuses the search box.
        setContentView(R.layout.activity_patrol_store_search_list_layout);
        EventControler.getDefault().register(this);
        mPresenter = new PatrolSearchCommonPresenter(this);
        // May be null when the caller passed no filter; initData then builds a default one.
        filterStoreParam = (PatrolFilterStoreParam) getIntent().getSerializableExtra("param"); //获取搜索参数
        isNeedLabel = getIntent().getBooleanExtra("isNeedLabel", false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        startLocation();
        initView();
        initData();
    }

    private void initData() {

        // The presenter is created even when the user is not logged in; onResume calls initData
        // again after login because the adapter is still null then.
        presenter = new PatrolStoreListPresenter(this, this);
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(this);
            // pageNum is 1 here, so this stops the pull-to-refresh header.
            hiddenFrushUi(pageNum);
            return;
        }
        if (recondsAdapter == null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, this);
            recondsAdapter.setClickCheckCount(new PatrolStoreListAdapter.ClickCheckCount() {
                @Override
                public void onClickCheckCount(int position, boolean isClickSelfInspection) {
                    if (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())) {
                        Log.e("PatrolStoreSearch", "position:" + position + ":::::" + isClickSelfInspection);
                    }

                    // Both dialogs show the store's deadline time, or "0" when it is empty, and
                    // differ only in the leading label.
                    if (isClickSelfInspection) {
                        DialogUtils.createAlertDialog(PatrolStoreSearchListActivity.this, "已自查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? storeList.get(position).getDeadline_time() : "0"));
                    } else {
                        DialogUtils.createAlertDialog(PatrolStoreSearchListActivity.this, "已检查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? storeList.get(position).getDeadline_time() : "0"));
                    }
                }
            });
            patrol_list.setAdapter(recondsAdapter);
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            // When the app id equals one of three fixed ids, the adapter is told to show its
            // school-home part.
            if (AppSystem.getInstance().getAppId().equals("<APP_ID_1>") || AppSystem.getInstance().getAppId().equals("<APP_ID_2>") || AppSystem.getInstance().getAppId().equals("<APP_ID_3>")) {
                recondsAdapter.setShowSchoolHome(true);
            }
        }
        // Default filter used when no parameter came in; the strings are passed through as they
        // stand, and all five scale levels 0 to 4 are selected.
        if (filterStoreParam == null) {
            List<Integer> levels;
            filterStoreParam = new PatrolFilterStoreParam();
            filterStoreParam.setSearchStoreParam
                    (filterStoreParam.new FilterStoreParam().getFilterStoreParam("", "0", "00000000-0000-0000-0000-000000000000",
                            "0", "00000000-0000-0000-0000-000000000000", "0",
                            "", "2", "0,5",
                            "0", "", "", ""));
            levels = new ArrayList<>();
            levels.add(0);
            levels.add(1);
            levels.add(2);
            levels.add(3);
            levels.add(4);
            filterStoreParam.getSearchStoreParam().setScaleLevels(levels);
        }
        // Gaining focus fires the focus listener from initView, which shows and reloads the search
        // history.
        patrol_shop_search_edit.requestFocus();
    }

    private void initView() {
        frame_content_patrol = findViewById(R.id.frame_content_patrol);
        rcyList = (RecyclerView) findViewById(R.id.rcy_seach_list);// 搜索历史展示
        tv_search_tips = (TextView) findViewById(R.id.tv_search_tips);// 搜索结果提示
        patrol_title_cancel = (TextView) findViewById(R.id.patrol_title_cancel);
        patrol_shop_search_edit = (EditText) findViewById(R.id.patrol_shop_search_edit); //搜索输入框
        title_search_clear = (ImageView) findViewById(R.id.title_search_clear);             // 删除搜索关键字视图
        patrol_refresh_view = findViewById(R.id.patrol_refresh_view);   //刷新控件
        patrol_list = findViewById(R.id.patrol_list);

        patrol_title_cancel.setOnClickListener(this);
        title_search_clear.setOnClickListener(this);
        patrol_list.setOnItemClickListener(this);
        ProgressLayout header = new ProgressLayout(this);
        patrol_refresh_view.setHeaderView(header);  //设置头部
        patrol_refresh_view.setOverScrollRefreshShow(false);
        patrol_shop_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the IME send action or an Enter key counts as a search; returning false for
                // anything else keeps the default editor handling.
                if (actionId != EditorInfo.IME_ACTION_SEND && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                }
                String key = patrol_shop_search_edit.getText().toString();
                // 软键盘动作没有按键事件
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    searchBack(key);
                }
                return true;
            }
        });
        patrol_shop_search_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each focus gain reloads the history; the list comes back in
                // showSearchHistoryBean.
                if (hasFocus) {
                    showHistory(true);
                    mPresenter.getAllSearchHistoryBean(PatrolStoreSearchListActivity.this);
                }
            }
        });
        patrol_shop_search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text is trimmed, so whitespace only counts as empty: the clear icon hides and
                // the result list is emptied.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    title_search_clear.setVisibility(View.VISIBLE);
                } else {
                    title_search_clear.setVisibility(View.GONE);
                    if (storeList != null) {
                        storeList.clear();
                    }
                    recondsAdapter.setListData(new ArrayList<>());
                }
            }
        });
        showSoftInputFromWindow(this, patrol_shop_search_edit);
        patrol_refresh_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and scrolls to the top before reloading.
                pageNum = 1;
                patrol_list.setSelection(0);
                loadData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; getStoreListError decrements it again if the
                // request fails.
                pageNum++;
                loadData();
            }

        });
    }

    private void loadData() {
        // Page size is fixed at 10, so pageNum 3 asks for the third block of ten stores. The
        // progress dialog is shown after the request is issued.
        if (pageNum == 1) {
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo(pageNum);
        filterStoreParam.getSearchStoreParam().setTime(null);
        presenter.getStoreList(filterStoreParam, isNeedLabel);
        showProgress();
    }

    /**
     * 搜索
     */
    private void searchBack(String key) {
        // An empty key only shows a toast: nothing is saved and no request is made. The key is not
        // trimmed, so spaces alone pass this check.
        if (TextUtils.isEmpty(key)) {
            showMessage(this, "请先输入搜索内容");
            return;
        }
        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setKeyWord(key);
        // The keyword goes into history before the request, whatever the result turns out to be.
        mPresenter.add(this, bean);
        // Writing the key back fills the box when the search starts from a history tap; the text
        // watcher then shows the clear icon.
        patrol_shop_search_edit.setText(key);
        pageNum = 1;
        filterStoreParam.getSearchStoreParam().setKeywords(key);
        // Hides the history list and shows the result frame; patrol_list visibility is left to
        // showList and showEmptyView.
        showHistory(false);
        loadData();
    }

    /**
     * 展示历史搜索还是搜索列表
     */
    private void showHistory(boolean showHistory) {
        // The history view hides the result frame and clears any earlier "not found" tip.
        if (showHistory) {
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
     * 展示列表
     */
    public void showList() {
        patrol_list.setVisibility(View.VISIBLE);
        // Always passes 1, so the refresh header is stopped whatever page was loaded.
        hiddenFrushUi(1);
    }

    /**
     * 没有数据
     */
    public void showEmptyView() {
        frame_content_patrol.setVisibility(View.VISIBLE);
        tv_search_tips.setVisibility(View.VISIBLE);
        String emptyTip = "未找到";
        // The current box text is wrapped in quotes and bolded in a dark color through
        // Html.fromHtml; typing abc gives 未找到 “abc” 相关内容.
        String searchKey = "“" + patrol_shop_search_edit.getText() + "”";
        String suffix = "相关内容";
        String html = String.format("%s <strong><font color='%s'>%s</font></strong> %s", emptyTip, "#2D2F32", searchKey, suffix);
        tv_search_tips.setText(Html.fromHtml(html));
        patrol_list.setVisibility(View.GONE);
        rcyList.setVisibility(View.GONE);
        hiddenFrushUi(1);
    }

    /**
     * 隐藏刷新
     */
    public void hiddenFrushUi(int lastDate) {
        // 1 stops the refresh header and any other value stops the load-more footer; callers pass
        // the current page number.
        if (lastDate == 1) {
            patrol_refresh_view.finishRefreshing();
        } else {
            patrol_refresh_view.finishLoadmore();
        }
    }

    private void showProgress() {
        // Skipped once the activity is finishing or destroyed, so the dialog is never shown or
        // dismissed on a window that is going away.
        if (isDestory() || isFinishing()) {
            return;
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (isDestory() || isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void startLocation() {
        getLocationUtils = new GetLocationUtils(this);
        getLocationUtils.setLocationResultCallBack(this);
        // Location is fetched only when both location permissions are granted; on denial nothing
        // happens, and mLocation stays null.
        JHPermission.getInstance(this).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                getLocationUtils.getLocation();
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    @Override
    public void success(String location, LocationInfo mLocation) {
        // An empty location string is ignored even when a LocationInfo came with it.
        if (TextUtils.isEmpty(location)) {
            return;
        } else {
            this.mLocation = mLocation;
            // When the adapter does not exist yet, initData passes the stored location to it
            // later.
            if (recondsAdapter != null && mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
        }

    }

    @Override
    public void fail() {
        if (isDestory() || isFinishing()) {
            return;
        }
        showMessage(this, "定位失败");
    }

    @Override
    public void getStoreListSuccess(PatrolStoreListReturnDto patrolStoreListDto) {
        hiddenKeyBroad();
        hiddenFrushUi(pageNum);
        hideProgress();
        // Non-empty content stores the response's data value as the filter's time, then page 1
        // replaces the list and later pages append to it.
        if (patrolStoreListDto != null && patrolStoreListDto.getContent() != null && patrolStoreListDto.getContent().size() > 0) {
            lastDataTime = patrolStoreListDto.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            showList();
            if (pageNum == 1) {
                recondsAdapter.setListData(patrolStoreListDto.getContent());
            } else {
                recondsAdapter.AddAllListData(patrolStoreListDto.getContent());
            }
        } else {
            // Empty content on page 1 clears the list and shows the not-found tip; on later pages
            // the shown list stays as it is.
            if (pageNum == 1) {
                recondsAdapter.setListData(new ArrayList<>());
                showEmptyView();
            }
        }
        // The server message is toasted only when content is null (not merely empty) and a message
        // is present.
        if (patrolStoreListDto != null && patrolStoreListDto.getContent() == null && !TextUtils.isEmpty(patrolStoreListDto.getMessage())) {
            showMessage(this, patrolStoreListDto.getMessage());
        }
    }


    @Override
    public void getStoreListError(String error) {
        // The error text is not shown. Only the keyboard, refresh state, progress dialog and page
        // number are reset.
        hiddenKeyBroad();
        hiddenFrushUi(pageNum);
        hideProgress();
        // Undoes the load-more increment, so a failed page 3 sets pageNum back to 2 and the next
        // pull asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    public void showMessage(Context context, String msg) {
        if (context != null) {
            // Uses the application context, so the toast does not hold on to the activity.
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(msg);
        }
    }

    @Override
    public void timeOut() {

    }

    @Override
    public void onClick(View view) {
        // Cancel closes the screen. Clear empties the box, which also hides the clear icon through
        // the text watcher, then empties the results and reloads the history.
        if (view.getId() == R.id.patrol_title_cancel) {
            finish();
        } else if (view.getId() == R.id.title_search_clear) {
            patrol_shop_search_edit.setText("");
            if (storeList != null) {
                storeList.clear();
            }
            recondsAdapter.setListData(new ArrayList<>());
            mPresenter.getAllSearchHistoryBean(this);
        }
    }

    /**
     * 弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the system to show the keyboard whenever this
        // window gets focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void hiddenKeyBroad() {
        // Clearing focus before hiding the keyboard means the next tap on the box is a new focus
        // gain, which shows the history again.
        patrol_shop_search_edit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(patrol_shop_search_edit.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the store's entity type code: "002001" opens the store through the
        // presenter, "002002" goes to the live component, and "003002" or any other code does
        // nothing.
        String entityTypeCode = storeList.get(position).getEntityTypeCode();
        if ("002001".equals(entityTypeCode)) {
            presenter.goToStoreRead(storeList.get(position).getId(), storeList.get(position).getStoreSecTypeId());
            //药店
        } else if ("002002".equals(entityTypeCode)) {
            // The live component is looked up at run time; if no implementation is registered, the
            // tap does nothing.
            IStartLiveInterface manager = (IStartLiveInterface) ImplerControl
                    .getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
            if (null != manager) {
                manager.toCommonAreaActivity(this, "药店档案",
                        com.jh.system.application.AppSystem.getInstance().getAppId(),
                        storeList.get(position).getId(), 60, storeList.get(position).getStoreSecTypeId());
            }
        } else if ("003002".equals(entityTypeCode)) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from login the adapter is still null, so initData runs here; a normal
        // resume after onCreate finds the adapter built and skips this.
        if (recondsAdapter == null && ILoginService.getIntance().isUserLogin()) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventControler.getDefault().unregister(this);
    }

    /**
     * The enterprise-module and tag-count callbacks belong to the shared callback interface and do
     * nothing on this screen.
     */
    @Override
    public void getEnterpriseModuleSuccess(ResGetEnterpriseModule module) {

    }

    @Override
    public void getEnterpriseModuleError(String error) {

    }

    @Override
    public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean module) {

    }

    @Override
    public void getTagStoreNumError(String error) {

    }

    @Override
    public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum module) {

    }

    @Override
    public void getTotalTagStoreNumError(String error) {

    }

    @Override
    public void showSearchHistoryBean(List<SearchHistoryBean> beans) {
        mSearchHistoryBeans = beans;
        // 只保留最后11条
        if (mSearchHistoryBeans != null && mSearchHistoryBeans.size() > 11) {
            // Keeps the last 11 entries: with 15 beans it takes indices 4 to 14. subList is a view
            // backed by the presenter's list.
            mSearchHistoryBeans = beans.subList(beans.size() - 11, beans.size());
        }
        if (mSearchAdapter == null) {
            // The adapter is built once with no data and filled through setData on each later
            // history load.
            mSearchAdapter = new PatrolStoreSearchAdapter(this, null, R.layout.item_rcy_patrol_search);
            mSearchAdapter.setOnItemClick(this);
            rcyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rcyList.setAdapter(mSearchAdapter);
        }
        // A null list leaves whatever history is already displayed.
        if (mSearchHistoryBeans != null) {
            showHistory(true);
            mSearchAdapter.setData(mSearchHistoryBeans);// 设置数据
        }
    }

    @Override
    public void onClick(SearchHistoryBean bean, int position) {
        // The last row of the shown list deletes all history and reloads; with 11 rows that is
        // position 10, and any other row searches its keyword.
        if (position == (mSearchHistoryBeans.size() - 1)) {
            PatrolStoreSearchHistoryDB.getInstance(this).deleteAll();
            mPresenter.getAllSearchHistoryBean(this);// 清空全部
        } else {
            searchBack(bean.getKeyWord());// 搜索历史中的item
        }
    }

    @Override
    public void onDelete(SearchHistoryBean bean, int position) {
        // Deletes by keyword, then reloads so the list matches the database.
        PatrolStoreSearchHistoryDB.getInstance(this).deleteHistory(bean.getKeyWord());
        mPresenter.getAllSearchHistoryBean(this);
    }


}
