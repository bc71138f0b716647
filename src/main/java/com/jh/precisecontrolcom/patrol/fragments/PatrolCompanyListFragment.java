/*
 * Shows a paged, searchable list of stores under a header of filter groups (area, two levels of
 * operate type, two levels of label, risk state, risk level, pharmacy type) and inspection counts.
 * Startup runs initView, which fetches the user's area list, then joinActivity, which builds the
 * header and asks the presenter for enterprise modules; that callback triggers the first initData
 * and the total count. initData turns filterStoreParam into a request and asks the presenter for
 * tag counts and the store list. getTagStoreNumSuccess rebuilds the filter grids and can replay
 * cached selections by calling the grid adapters' own listeners, which edit filterStoreParam and
 * call initData again. Selections are held in paired item and selection lists plus the isClick*
 * flags, and saveCache writes the current filter to shared preferences when the user leaves.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.menu.JHMenuItem;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreSearchListActivity;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterSelectTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.FilterStoreScopeAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreListAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolStoreListCallBack;
import com.jh.precisecontrolcom.patrol.model.CascadeCodeBean;
import com.jh.precisecontrolcom.patrol.model.EventPatrolCompanyChoices;
import com.jh.precisecontrolcom.patrol.model.SearchBack;
import com.jh.precisecontrolcom.patrol.model.StoreStatusUpdated;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.CacheCompanyFilter;
import com.jh.precisecontrolcom.patrol.net.params.FilterStoreClientInfoParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.presenter.PatrolStoreListPresenter;
import com.jh.precisecontrolcom.patrol.utils.AnimalUtils;
import com.jh.precisecontrolcom.patrol.utils.DialogUtils;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the login callback, the location result callback and the presenter's result callback,
 * so most data reaches it through the overrides further down. Each onEventMainThread overload
 * handles one message type: a search string, a store update, the choices panel closing, a new
 * filter from the choices panel, area names or cascade names.
 */
public class PatrolCompanyListFragment extends PatrolBaseSearchFragment implements
        LoginCallback, IInspectLocationResultCallBack, IPatrolStoreListCallBack {
    /**
     * When true, setTitleCancleUi hides the cancel button in the title. onCreate reads the value
     * back from a saved state bundle under the key "isShowInBottom" and falls back to true.
     */
    private boolean isShowInBottom = true;
    private String Id;

    /**
     * The single request object for both store-list and tag-count calls. initData creates it with
     * defaults on first use, every chip listener edits it in place, a filter event from the
     * choices panel replaces it whole, and saveCache and turnToSearch read it.
     */
    private PatrolFilterStoreParam filterStoreParam;
    private PatrolStoreListPresenter presenter;
	private GetLocationUtils getLocationUtils;
	private PatrolCompanyChoicesFragmentNew choiceFragment;
	private JHRequestSettingParam param;
	private ProgressDialog progressDialog;
	private PatrolStoreListAdapter recondsAdapter;
	private int position;
	/**
	 * Handed to the list adapter's constructor; onItemClick and the check-count dialog index into
	 * it, with the header's one-row offset removed.
	 */
	private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<>();
	private ArrayList<JHMenuItem> items;
	private HashMap<String, ArrayList<JHMenuItem>> menu;
    private List<JHMenuItem> jhMenuItems = new ArrayList<>();

    private ImageView iv_area_arrow, iv_oper_arrow, iv_label_arrow, iv_risk_arrow, iv_risk_level_arrow;
    private TextView tv_select_area, tv_select_oper, tv_select_label, tv_select_oper_count, tv_select_label_count,
                tv_select_risk, tv_select_risk_level;
    private RelativeLayout rl_company_area, rl_company_oper, rl_company_label, rl_company_risk, rl_company_risk_level, rl_oper_list,
            rl_label_list, rl_risk_list, rl_risk_level_list, rl_drug_type;
    private RecyclerView rcy_select_oper1, rcy_select_oper2, rcy_select_label1, rcy_select_label2, rcy_select_risk, rcy_select_risk_level;
    private FilterGridView fg_all_oper1,fg_all_oper2,fg_all_label1, fg_all_label2,fg_all_risk,fg_all_risk_level;
    private FilterGridView gv_drug_type_content;

    private TextView tv_drug_type_tip;
    private TextView tv_store_self_check_number,tv_store_supervise_check_number,tv_store_last_week_number, tv_store_current_week_number;
    private LinearLayout ll_company_self,ll_company_supervise,ll_company_last_week,ll_company_current_week,ll_bottom_num;
    private LinearLayout ll_store_number;
    private TextView tv_store_status;
    private TextView tv_store_number;
    private View view_area, view_oper, view_label, view_risk, high_line, view_num_bottom;

	private CompanyFilterTagAdapter operateTypeOneAdapter;
	private CompanyFilterTagAdapter operateTypeTwoAdapter;

	private CompanyFilterTagAdapter labelTypeOneAdapter;
	private CompanyFilterTagAdapter labelTypeTwoAdapter;

	private CompanyFilterTagAdapter riskStateAdapter;
	private CompanyFilterTagAdapter riskLevelAdapter;
    private FilterStoreScopeAdapter drugTypeAdapter;

	private CompanyFilterTagAdapter businessStateAdapter;

	private CompanyFilterSelectTagAdapter operateOneSelectAdapter;
	private CompanyFilterSelectTagAdapter operateTwoSelectAdapter;
	private CompanyFilterSelectTagAdapter labelOneSelectAdapter;
	private CompanyFilterSelectTagAdapter labelTwoSelectAdapter;
	private CompanyFilterSelectTagAdapter riskSelectAdapter;
	private CompanyFilterSelectTagAdapter riskLevelSelectAdapter;

	private String storeStatus;
	private String storeUrl;
    /**
     * The isClick* flags tell getTagStoreNumSuccess which groups to leave alone when the next
     * count response arrives. A group whose flag is set keeps its grid and chips; a group whose
     * flag is clear is rebuilt from the new counts. Each select listener sets the flags for its
     * own group and the groups above it and clears the ones below, so lower groups refresh their
     * counts for the new selection.
     */
    private boolean isClickOperateType1 = false;
    private boolean isClickOperateType2 = false;
    private boolean isClickLabelType1 = false;
    private boolean isClickLabelType2 = false;
    private boolean isClickBusinessState = false;
    private boolean isClickRiskState = false;
    private boolean isClickRiskLevel = false;

    /**
     * When true, getTagStoreNumSuccess rebuilds groups without replaying the cached selections.
     * The select listeners copy their isCheckCacheData argument into it, and a filter event from
     * the choices panel sets it to true so the cache cannot override that filter.
     */
    private boolean isNotLoadCache = false;

    private boolean isShowArea = false;
    /**
     * Expanded or collapsed state of each group's list panel; onClick flips these and picks the
     * arrow icon from the value before the flip.
     */
    private boolean isShowOperateType = false;
    private boolean isShowLabelType = false;
    private boolean isShowBusinessState = false;
    private boolean isShowRiskState = false;
    private boolean isShowRiskLevel = false;
	/**
	 * Each group keeps an item list for its grid and selection lists for its chip row.
	 * operateTypeSelectList and labelTypeSelectList take the level-one item first and the
	 * level-two item second, which is why clearing level two removes index 1 from them.
	 */
	private List<GroupItemsBean> operateTypeOneList = new ArrayList();
	private List<GroupItemsBean> operateTypeSelectOneList = new ArrayList();

	private List<GroupItemsBean> operateTypeTwoList = new ArrayList();
	private List<GroupItemsBean> operateTypeSelectTwoList = new ArrayList();
	private List<GroupItemsBean> operateTypeSelectList = new ArrayList();

	private List<GroupItemsBean> labelTypeOneList = new ArrayList();
	private List<GroupItemsBean> labelTypeSelectOneList = new ArrayList();

	private List<GroupItemsBean> labelTypeTwoList = new ArrayList();
	private List<GroupItemsBean> labelTypeSelectTwoList = new ArrayList();
	private List<GroupItemsBean> labelTypeSelectList = new ArrayList();

	private List<GroupItemsBean> businessStateList = new ArrayList();
	private List<GroupItemsBean> businessStateSelectList = new ArrayList();

	private List<GroupItemsBean> riskStateList = new ArrayList();
	private List<GroupItemsBean> riskStateSelectList = new ArrayList();

	private List<GroupItemsBean> riskLevelList = new ArrayList();
	private List<GroupItemsBean> riskLevelSelectList = new ArrayList();
    /**
     * Display strings built from the area and cascade events; getTotalTagStoreNumSuccess falls
     * back to them when the request itself carries no area.
     */
    private String allAreas = "";
    private String cascadeCodesStr = "";

    /**
     * Per-user saved filter. joinActivity may replace this default with the persisted copy, the
     * choices fragment receives it in initFragment, initData takes locations from it, and
     * getTagStoreNumSuccess replays its ids. The clear listeners recreate it if null.
     */
    private CacheCompanyFilter cacheCompanyFilter = new CacheCompanyFilter();

    /**
     * The four fixed pharmacy-type options added in initAdapter with codes "0" to "3";
     * getDrugTypeSelectListData parses the codes of the selected ones as integers.
     */
    private List<ReturnLocationDto.ReturnLocation> drugTypeList = new ArrayList();
    private List<Integer> drugTypeSelectList;

    private String lastDataTime = "";
    private LocationInfo mLocation;

    private Handler handler = new Handler();
    private int loadDataNum = 4;
    /**
     * While isCanLoadOper1Data or isCanLoadOper2Data is false, the matching operate listener
     * updates the chips and the request but skips initData. getTagStoreNumSuccess clears them
     * during a cache replay when a label replay is expected to issue the request instead.
     */
    private boolean isCanLoadOper1Data = true;
    private boolean isCanLoadOper2Data = true;
    /**
     * Set when the level-one label group has exactly one item and that item was auto-selected. It
     * is passed to presenter.getStoreList and the search screen, and it makes a level-two label
     * pick replace the label summary instead of appending to it.
     */
    private boolean isNeedLoadTwoLabelData = false;

	private static final String FOODSAFETYSHOP = "FoodSafetyShop";
	private View headView;

	public static final int FROM_INPUTBACK = 101;
	private boolean isShowSelfInspectionNum;
	private boolean isShowInspectionNum;
	private boolean isShowRateState;
	private boolean isShowRateLevel;
    private ResGetTotalTagStoreNum.ContentBean totalTagStoreNum;
    private String storeParam;
    private String where;

    /**
     * With where left null, queries are not of type "1" and the cache key is "cacheFilter".
     */
    public PatrolCompanyListFragment() {
    }

    /**
     * type becomes where. "1" selects the "cacheFilterMap" cache key, hides the risk-state group,
     * shows the risk-level group and keeps the bottom count row hidden; it also goes to the
     * presenter, the list adapter and the request's query type.
     */
    public PatrolCompanyListFragment(String type, boolean isShowInBottom) {
        this.where = type;
        this.isShowInBottom = isShowInBottom;
    }

    /**
     * Only the bottom-placement flag is restored here; it defaults to true when there is no saved
     * state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            isShowInBottom = savedInstanceState.getBoolean("isShowInBottom", true);
        }
        getSysNum(getActivity());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        showProgress();
        AreaInfoReq areaInfoReq = new AreaInfoReq();
        areaInfoReq.setAppId(ParamUtils.getAppId());
        areaInfoReq.setUserId(ParamUtils.getUserId());
        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent",
                "IAutoConfigTempInterface", null);
        if(iAutoConfigTempInterface != null && "3".equals(iAutoConfigTempInterface.getUserIdentity())) {
            areaInfoReq.setRoleName(iAutoConfigTempInterface.getCurrentRoles());
            areaInfoReq.setBusinessId("1090");
        }
        HttpRequestUtils.postHttpData(areaInfoReq, PatrolManagerContants.GetAreaList(), new ICallBack<UserAreaQueryRes>() {

            @Override
            public void success(UserAreaQueryRes userAreaQueryRes) {
                if(userAreaQueryRes.getnContent() != null && userAreaQueryRes.getnContent().size() > 0) {
                    joinActivity(view, true);
                } else {
                    joinActivity(view, false);
                }
            }

            @Override
            public void fail(String failStr, boolean isNetFail) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }, UserAreaQueryRes.class);
    }

    /**
     * The cached filter is adopted only when the user has no area list, the JSON parses, and its
     * user id matches a non-empty logged-in user id; otherwise the default filter stays. The order
     * of the calls below matters: views before adapters, adapters before listeners, the restored
     * filter before initFragment hands it to the choices fragment, and the presenter before
     * getEnterpriseModule, whose callback starts the first load.
     */
    private void joinActivity(View view, boolean isAreaPermissions){
        if("1".equals(where)) {
            storeParam = JHSharedPreferencesUtils.init(getContext()).getString("cacheFilterMap");
        } else {
            storeParam = JHSharedPreferencesUtils.init(getContext()).getString("cacheFilter");
        }
        if(!isAreaPermissions) {
            Log.e("filter_cache", storeParam);
            if(!TextUtils.isEmpty(storeParam)) {
                CacheCompanyFilter filterTemp = GsonUtil.parseMessage(storeParam, CacheCompanyFilter.class);
                if(filterTemp != null && !TextUtils.isEmpty(ILoginService.getIntance().getLoginUserId()) && !TextUtils.isEmpty(filterTemp.getUserId()) && ILoginService.getIntance().getLoginUserId().equals(filterTemp.getUserId())) {
                    cacheCompanyFilter = filterTemp;
                }
            }
        }
        // A filter with no store status gets "0,5", the same value initData puts in a new request.
        // saveCache never writes a status, so a restored filter always takes this branch.
        if(TextUtils.isEmpty(cacheCompanyFilter.getStoreStatus())) {
            cacheCompanyFilter.StoreStatus = "0,5";
        }
        initStoreNumberView(view);
        initAdapter();
        initEvent();
        setTitleCancleUi();
        initFragment();
        startLocation();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        presenter = new PatrolStoreListPresenter(getActivity(), this);
        presenter.setQueryType(where);
        LoginReceiver.registerCallBack(getActivity(), this);
        presenter.getEnterpriseModule();
    }

    /**
     * The header view with every filter group is inflated here and added to patrol_list. Because
     * it takes adapter position 0, onItemClick subtracts one to reach storeList.
     */
    private void initStoreNumberView(View view) {
        ll_store_number = (LinearLayout) view.findViewById(R.id.ll_store_number);
        tv_store_status = (TextView) view.findViewById(R.id.tv_store_status);
        tv_store_number = (TextView) view.findViewById(R.id.tv_store_number);
        high_line = view.findViewById(R.id.high_line);
        headView = View.inflate(getActivity(), R.layout.head_patrol_store_new,null);
        rl_company_area = (RelativeLayout)headView.findViewById(R.id.rl_company_area);
        tv_select_area = (TextView)headView.findViewById(R.id.tv_select_area);
        iv_area_arrow = (ImageView)headView.findViewById(R.id.iv_area_arrow);
        iv_area_arrow.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        view_area = headView.findViewById(R.id.view_area);

        rl_company_oper = (RelativeLayout)headView.findViewById(R.id.rl_company_oper);
        iv_oper_arrow = (ImageView)headView.findViewById(R.id.iv_oper_arrow);
        tv_select_oper = (TextView) headView.findViewById(R.id.tv_select_oper);
        tv_select_oper_count = (TextView) headView.findViewById(R.id.tv_select_oper_count);
        rl_oper_list = (RelativeLayout) headView.findViewById(R.id.rl_oper_list);
        rcy_select_oper1 = (RecyclerView)headView.findViewById(R.id.rcy_select_oper1);
        rcy_select_oper2 = (RecyclerView)headView.findViewById(R.id.rcy_select_oper2);
        fg_all_oper1 = (FilterGridView)headView.findViewById(R.id.fg_all_oper1);
        fg_all_oper2 = (FilterGridView)headView.findViewById(R.id.fg_all_oper2);
        view_oper = headView.findViewById(R.id.view_oper);

        rl_company_label = (RelativeLayout)headView.findViewById(R.id.rl_company_label);
        iv_label_arrow = (ImageView)headView.findViewById(R.id.iv_label_arrow);
        tv_select_label = (TextView) headView.findViewById(R.id.tv_select_label);
        tv_select_label_count = (TextView) headView.findViewById(R.id.tv_select_label_count);
        rl_label_list = (RelativeLayout) headView.findViewById(R.id.rl_label_list);
        rcy_select_label1 = (RecyclerView) headView.findViewById(R.id.rcy_select_label1);
        rcy_select_label2 = (RecyclerView) headView.findViewById(R.id.rcy_select_label2);
        fg_all_label1 = (FilterGridView)headView.findViewById(R.id.fg_all_label1);
        fg_all_label2 = (FilterGridView)headView.findViewById(R.id.fg_all_label2);
        view_label = headView.findViewById(R.id.view_label);

        rl_company_risk = (RelativeLayout)headView.findViewById(R.id.rl_company_risk);
        rl_company_risk_level = (RelativeLayout)headView.findViewById(R.id.rl_company_risk_level);
        iv_risk_arrow = (ImageView)headView.findViewById(R.id.iv_risk_arrow);
        iv_risk_level_arrow = (ImageView)headView.findViewById(R.id.iv_risk_level_arrow);
        tv_select_risk = (TextView)headView.findViewById(R.id.tv_select_risk);
        tv_select_risk_level = (TextView)headView.findViewById(R.id.tv_select_risk_level);
        fg_all_risk = (FilterGridView)headView.findViewById(R.id.fg_all_risk);
        fg_all_risk_level = (FilterGridView)headView.findViewById(R.id.fg_all_risk_level);
        rl_risk_list = (RelativeLayout)headView.findViewById(R.id.rl_risk_list);
        rl_risk_level_list = (RelativeLayout)headView.findViewById(R.id.rl_risk_level_list);
        rcy_select_risk = (RecyclerView)headView.findViewById(R.id.rcy_select_risk);
        rcy_select_risk_level = (RecyclerView)headView.findViewById(R.id.rcy_select_risk_level);

        tv_store_self_check_number = (TextView)headView.findViewById(R.id.tv_store_self_check_number);
        ll_company_self = (LinearLayout)headView.findViewById(R.id.ll_company_self);
        tv_store_supervise_check_number = (TextView)headView.findViewById(R.id.tv_store_supervise_check_number);
        ll_company_supervise = (LinearLayout)headView.findViewById(R.id.ll_company_supervise);
        tv_store_last_week_number = (TextView)headView.findViewById(R.id.tv_store_last_week_number);
        ll_company_last_week = (LinearLayout)headView.findViewById(R.id.ll_company_last_week);
        tv_store_current_week_number = (TextView)headView.findViewById(R.id.tv_store_current_week_number);
        ll_company_current_week = (LinearLayout)headView.findViewById(R.id.ll_company_current_week);
        ll_bottom_num = (LinearLayout)headView.findViewById(R.id.ll_bottom_num);
        view_num_bottom = headView.findViewById(R.id.view_num_bottom);

        rl_drug_type = (RelativeLayout)headView.findViewById(R.id.rl_drug_type);
        // The pharmacy-type section reuses a scope-filter layout, so its grid and tip are found by
        // the scope ids and the tip text is set here.
        gv_drug_type_content = (FilterGridView)rl_drug_type.findViewById(R.id.gv_scope_content);
        tv_drug_type_tip = (TextView)rl_drug_type.findViewById(R.id.tv_scope_tip);
        tv_drug_type_tip.setText("药店类型");

        if(patrol_list.getHeaderViewsCount() > 0){
            patrol_list.removeHeaderView(headView);
        }
        patrol_list.addHeaderView(headView);
    }

    /**
     * The chip RecyclerViews are bound to the selection lists themselves, so the listeners mutate
     * those lists and call notifyDataSetChanged. The grid adapters start with null data and are
     * filled by addData in getTagStoreNumSuccess. Risk level and pharmacy type use three columns;
     * the other groups use two.
     */
    private void initAdapter(){
        operateOneSelectAdapter = new CompanyFilterSelectTagAdapter(operateTypeSelectOneList);
        rcy_select_oper1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcy_select_oper1.setAdapter(operateOneSelectAdapter);

        operateTwoSelectAdapter = new CompanyFilterSelectTagAdapter(operateTypeSelectTwoList);
        rcy_select_oper2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcy_select_oper2.setAdapter(operateTwoSelectAdapter);

        labelOneSelectAdapter = new CompanyFilterSelectTagAdapter(labelTypeSelectOneList);
        rcy_select_label1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcy_select_label1.setAdapter(labelOneSelectAdapter);

        labelTwoSelectAdapter = new CompanyFilterSelectTagAdapter(labelTypeSelectTwoList);
        rcy_select_label2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcy_select_label2.setAdapter(labelTwoSelectAdapter);

        riskSelectAdapter = new CompanyFilterSelectTagAdapter(riskStateSelectList);
        rcy_select_risk.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcy_select_risk.setAdapter(riskSelectAdapter);

        riskLevelSelectAdapter = new CompanyFilterSelectTagAdapter(riskLevelSelectList);
        rcy_select_risk_level.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rcy_select_risk_level.setAdapter(riskLevelSelectAdapter);

        operateTypeOneAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);
        operateTypeTwoAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);

        labelTypeOneAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);
        labelTypeTwoAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);

        riskStateAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);
        riskLevelAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);

        businessStateAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);

        fg_all_oper1.setNumColumns(2);
        fg_all_oper1.setAdapter(operateTypeOneAdapter);

        fg_all_oper2.setNumColumns(2);
        fg_all_oper2.setAdapter(operateTypeTwoAdapter);

        fg_all_label1.setNumColumns(2);
        fg_all_label1.setAdapter(labelTypeOneAdapter);

        fg_all_label2.setNumColumns(2);
        fg_all_label2.setAdapter(labelTypeTwoAdapter);

        fg_all_risk.setNumColumns(2);
        fg_all_risk.setAdapter(riskStateAdapter);
        //风险等级
        fg_all_risk_level.setNumColumns(3);
        fg_all_risk_level.setAdapter(riskLevelAdapter);
        //药店类型
        drugTypeAdapter = new FilterStoreScopeAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_drug_type_content.setNumColumns(3);
        gv_drug_type_content.setAdapter(drugTypeAdapter);
        // The guard keeps the four options from being added twice if initAdapter runs again on the
        // same instance.
        if(drugTypeList.size() < 1) {
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("0", "未评定", "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("1", "一类药店", "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("2", "二类药店", "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("3", "三类药店", "", true));
        }
        drugTypeAdapter.addData(drugTypeList);
    }

    private void initEvent(){
        // Every grid listener below handles a selection in its group, and every chip adapter's
        // click clears that group. Each of them resets pageNum to 1 so the next query starts from
        // the first page.
        rl_company_area.setOnClickListener(this);
        rl_company_oper.setOnClickListener(this);
        rl_company_label.setOnClickListener(this);
        rl_company_risk.setOnClickListener(this);
        rl_company_risk_level.setOnClickListener(this);
        operateTypeOneAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                pageNum = 1;
                if(isSelect  && null != groupItemsBean){
                    isNotLoadCache = isCheckCacheData;
                    operateTypeSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_oper, tv_select_oper_count, operateTypeSelectList);
                    operateTypeSelectOneList.add(groupItemsBean);
                    operateOneSelectAdapter.notifyDataSetChanged();
                    rcy_select_oper1.setVisibility(View.VISIBLE);
                    fg_all_oper1.setVisibility(View.GONE);
                    isClickOperateType1 = true;
                    isClickOperateType2 = false;
                    isClickLabelType1 = false;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                    filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                    filterStoreParam.getSearchStoreParam().setStoreTypeId(groupItemsBean.getCode());
                    filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                    filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
                    // During a cache replay that also expects a label replay, this is false and
                    // the label replay issues the request.
                    if(isCanLoadOper1Data) {
                        showProgress();
                        initData();
                    }
                    // The pharmacy-type section is shown only when the chosen code equals the
                    // fixed id compared here, and is hidden for every other level-one type.
                    rl_drug_type.setVisibility("2d1afbaa-fa13-4407-93fd-64a32269529e".equals(groupItemsBean.getCode()) ? View.VISIBLE : View.GONE);
                }
            }
            @Override
            public void dataSize(int size) {

            }
        });
        operateOneSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                operateTypeSelectList.clear();
                operateTypeSelectOneList.clear();
                operateOneSelectAdapter.notifyDataSetChanged();
                rcy_select_oper1.setVisibility(View.GONE);
                operateTypeSelectTwoList.clear();
                operateTwoSelectAdapter.notifyDataSetChanged();
                rcy_select_oper2.setVisibility(View.GONE);
                isClickOperateType1 = false;
                isClickOperateType2 = false;
                isClickLabelType1 = false;
                isClickLabelType2 = false;
                isClickBusinessState = false;
                isClickRiskState = false;
                isClickRiskLevel = false;
                filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                filterStoreParam.getSearchStoreParam().setStoreTypeId("");
                filterStoreParam.getSearchStoreParam().setStoreTypeLevel("0");
                filterStoreParam.getSearchStoreParam().setRatestate("");
                filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                cacheCompanyFilter.setOneStoreTypeId("");
                cacheCompanyFilter.setStoreTypeLevel("0");
                cacheCompanyFilter.oneLabelId = "00000000-0000-0000-0000-000000000000";
                cacheCompanyFilter.twoLabelId = "00000000-0000-0000-0000-000000000000";
                cacheCompanyFilter.LabelLevel = "0";
                cacheCompanyFilter.setRatestate("");
                drugTypeAdapter.resetData();
                // The second setDrugLvl runs after resetData, so the request carries the reset
                // pharmacy-type selection.
                filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
                isNeedLoadTwoLabelData = false;
                showProgress();
                initData();
                rl_drug_type.setVisibility(View.GONE);
            }
        });
        operateTypeTwoAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                pageNum = 1;
                if(isSelect  && null != groupItemsBean){
                    isNotLoadCache = isCheckCacheData;
                    operateTypeSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_oper, tv_select_oper_count, operateTypeSelectList);
                    operateTypeSelectTwoList.add(groupItemsBean);
                    operateTwoSelectAdapter.notifyDataSetChanged();
                    rcy_select_oper2.setVisibility(View.VISIBLE);
                    fg_all_oper2.setVisibility(View.GONE);
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickLabelType1 = false;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                    filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                    filterStoreParam.getSearchStoreParam().setStoreTypeId(groupItemsBean.getCode());
                    filterStoreParam.getSearchStoreParam().setStoreTypeLevel("2");
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                    if(operateTypeSelectOneList != null && operateTypeSelectOneList.size() > 0) {
                        filterStoreParam.getSearchStoreParam().setOperateTypeFId(operateTypeSelectOneList.get(0).getCode());
                    }
                    if(isCanLoadOper2Data) {
                        showProgress();
                        initData();
                    }
                }
            }

            @Override
            public void dataSize(int size) {

            }
        });

        operateTwoSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                if(operateTypeSelectList != null && operateTypeSelectList.size() > 1) {
                    operateTypeSelectList.remove(1);
                }
                setOperateOrLabelText(tv_select_oper, tv_select_oper_count, operateTypeSelectList);
                operateTypeSelectTwoList.clear();
                operateTwoSelectAdapter.notifyDataSetChanged();
                rcy_select_oper2.setVisibility(View.GONE);
                isClickOperateType2 = false;
                isClickLabelType1 = false;
                isClickLabelType2 = false;
                isClickBusinessState = false;
                isClickRiskState = false;
                isClickRiskLevel = false;
                if(operateTypeSelectOneList != null && operateTypeSelectOneList.size() > 0) {
                    filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeSelectOneList.get(0).getCode());
                    filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
                    cacheCompanyFilter.setTwoStoreTypeId(operateTypeSelectOneList.get(0).getCode());
                    cacheCompanyFilter.setStoreTypeLevel("1");
                }
                filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                filterStoreParam.getSearchStoreParam().setRatestate("");
                filterStoreParam.getSearchStoreParam().setOperateTypeFId("00000000-0000-0000-0000-000000000000");
                cacheCompanyFilter.oneLabelId = "00000000-0000-0000-0000-000000000000";
                cacheCompanyFilter.twoLabelId = "00000000-0000-0000-0000-000000000000";
                cacheCompanyFilter.LabelLevel = "0";
                cacheCompanyFilter.setRatestate("");
                isNeedLoadTwoLabelData = false;
                showProgress();
                initData();
            }
        });
        labelTypeOneAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                if(isSelect && null != groupItemsBean){
                    isNotLoadCache = isCheckCacheData;
                    pageNum = 1;
                    labelTypeSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_label, tv_select_label_count, labelTypeSelectList);
                    labelTypeSelectOneList.add(groupItemsBean);
                    labelOneSelectAdapter.notifyDataSetChanged();
                    rcy_select_label1.setVisibility(View.VISIBLE);
                    fg_all_label1.setVisibility(View.GONE);
                    isClickLabelType1 = true;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = groupItemsBean.getCode();
                    filterStoreParam.getSearchStoreParam().LabelLevel = "1";
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                    showProgress();
                    initData();
                }
            }

            @Override
            public void dataSize(int size) {
            }
        });

        labelOneSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                labelTypeSelectList.clear();
                labelTypeSelectOneList.clear();
                labelOneSelectAdapter.notifyDataSetChanged();
                rcy_select_label1.setVisibility(View.GONE);
                labelTypeSelectTwoList.clear();
                labelTwoSelectAdapter.notifyDataSetChanged();
                rcy_select_label2.setVisibility(View.GONE);

                isClickLabelType1 = false;
                isClickLabelType2 = false;
                isClickBusinessState = false;
                isClickRiskState = false;
                isClickRiskLevel = false;
                filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                filterStoreParam.getSearchStoreParam().setRatestate("");
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                cacheCompanyFilter.oneLabelId = "00000000-0000-0000-0000-000000000000";
                cacheCompanyFilter.LabelLevel = "0";
                cacheCompanyFilter.setRatestate("");
                showProgress();
                initData();
            }
        });

        labelTypeTwoAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                if(isSelect && null!=groupItemsBean){
                    isNotLoadCache = isCheckCacheData;
                    pageNum = 1;
                    if(isNeedLoadTwoLabelData){
                        if(labelTypeSelectList != null){
                            labelTypeSelectList.clear();
                        }
                    }
                    labelTypeSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_label, tv_select_label_count, labelTypeSelectList);
                    labelTypeSelectTwoList.add(groupItemsBean);
                    labelTwoSelectAdapter.notifyDataSetChanged();
                    rcy_select_label2.setVisibility(View.VISIBLE);
                    fg_all_label2.setVisibility(View.GONE);
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickBusinessState = false;
                    isClickRiskState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = groupItemsBean.getCode();
                    filterStoreParam.getSearchStoreParam().LabelLevel = "2";
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                    showProgress();
                    initData();
                }
            }

            @Override
            public void dataSize(int size) {

            }
        });

        labelTwoSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                if(labelTypeSelectList != null && labelTypeSelectList.size() > 1) {
                    labelTypeSelectList.remove(1);
                }
                setOperateOrLabelText(tv_select_label, tv_select_label_count, labelTypeSelectList);
                labelTypeSelectTwoList.clear();
                labelTwoSelectAdapter.notifyDataSetChanged();
                rcy_select_label2.setVisibility(View.GONE);
                isClickLabelType2 = false;
                isClickBusinessState = false;
                isClickRiskState = false;
                isClickRiskLevel = false;
                if(labelTypeSelectOneList != null && labelTypeSelectOneList.size() > 0) {
                    filterStoreParam.getSearchStoreParam().LabelId = labelTypeSelectOneList.get(0).getCode();
                    filterStoreParam.getSearchStoreParam().LabelLevel = "1";

                    cacheCompanyFilter.twoLabelId = labelTypeSelectOneList.get(0).getCode();
                    cacheCompanyFilter.LabelLevel = "1";
                }
                filterStoreParam.getSearchStoreParam().setRatestate("");
                cacheCompanyFilter.setRatestate("");
                showProgress();
                initData();
            }
        });

        riskStateAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                if(isSelect && null != groupItemsBean){
                    pageNum = 1;
                    isNotLoadCache = isCheckCacheData;
                    riskStateSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_risk, null, riskStateSelectList);
                    riskSelectAdapter.notifyDataSetChanged();
                    rcy_select_risk.setVisibility(View.VISIBLE);
                    fg_all_risk.setVisibility(View.GONE);
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickRiskState = true;
                    isClickRiskLevel = false;
                    isClickBusinessState = false;
                    filterStoreParam.getSearchStoreParam().setRatestate(groupItemsBean.getCode());
                    showProgress();
                    initData();
                }
            }
            @Override
            public void dataSize(int size) {

            }
        });

        riskSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                riskStateSelectList.clear();
                riskSelectAdapter.notifyDataSetChanged();
                rcy_select_risk.setVisibility(View.GONE);
                isClickRiskState = false;
                isClickRiskLevel = false;
                isClickBusinessState = false;
                filterStoreParam.getSearchStoreParam().setRatestate("");
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                cacheCompanyFilter.setRatestate("");
                showProgress();
                initData();
            }
        });

        riskLevelAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(GroupItemsBean groupItemsBean, boolean isSelect, boolean isCheckCacheData) {
                if(isSelect && null != groupItemsBean){
                    pageNum = 1;
                    isNotLoadCache = isCheckCacheData;
                    riskLevelSelectList.add(groupItemsBean);
                    setOperateOrLabelText(tv_select_risk_level, null, riskLevelSelectList);
                    riskLevelSelectAdapter.notifyDataSetChanged();
                    rcy_select_risk_level.setVisibility(View.VISIBLE);
                    fg_all_risk_level.setVisibility(View.GONE);
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickRiskState = false;
                    isClickRiskLevel = true;
                    isClickBusinessState = false;
                    filterStoreParam.getSearchStoreParam().setRisklevel(groupItemsBean.getCode());
                    showProgress();
                    initData();
                }
            }
            @Override
            public void dataSize(int size) {

            }
        });

        riskLevelSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
            @Override
            public void onClick() {
                pageNum = 1;
                riskLevelSelectList.clear();
                riskLevelSelectAdapter.notifyDataSetChanged();
                rcy_select_risk_level.setVisibility(View.GONE);
                isClickRiskState = false;
                isClickRiskLevel = false;
                isClickBusinessState = false;
                filterStoreParam.getSearchStoreParam().setRisklevel("");
                if(cacheCompanyFilter == null){
                    cacheCompanyFilter = new CacheCompanyFilter();
                }
                cacheCompanyFilter.setRiskLevel("");
                showProgress();
                initData();
            }
        });

        drugTypeAdapter.setOnItemLinstener(new FilterStoreScopeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation returnLocation, boolean isSelect) {
                if(isClickOperateType1){
                    pageNum = 1;
                    isClickLabelType1 = false;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                    filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                    filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
                    showProgress();
                    initData();
                }
            }

            @Override
            public void dataSize(int size) {

            }
        });
    }

    /**
     * 初始化 筛选选择列表
     */
    private void initFragment() {
        // The choices panel is added as a child fragment into store_choice_layout's container and
        // receives the restored filter right after the commit. The request settings allow one try
        // with a 6 * 1000 = 6000 ms connect timeout.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        choiceFragment = new PatrolCompanyChoicesFragmentNew(getActivity());
        ft.add(R.id.store_choice_fragment, choiceFragment, PatrolCompanyChoicesFragmentNew.class.getSimpleName());
        ft.commitAllowingStateLoss();
        choiceFragment.setCacheData(cacheCompanyFilter);
        param = new JHRequestSettingParam();
        param.setTryTimes(1);
        param.setConnectTimeout(6 * 1000);
    }

    /**
     * The keyword is stored, echoed into the search box and written to the request before the base
     * class's refresh runs.
     */
    private void onSearchBack(String searchStr){
        this.searchStr = searchStr;
        setEditText(searchStr);
        filterStoreParam.getSearchStoreParam().setKeywords(this.searchStr);
        showHeadFrush();
    }

    @Override
    public void turnToSearch() {
        super.turnToSearch();
        // The search screen receives the live request object and the single-label flag so it
        // queries with the same filter.
        PatrolStoreSearchListActivity.startActivity(getActivity(),filterStoreParam, isNeedLoadTwoLabelData);
    }

    @Override
    public void leftClick() {
        super.leftClick();
        // Both exit paths save the filter first, so the next visit can restore it.
        saveCache();
    }

    public void onBackPressed() {
        saveCache();
        getActivity().finish();
    }

    /**
     * The saved filter is built from the current request, not from cacheCompanyFilter. Example:
     * LabelLevel "2" stores LabelId as twoLabelId and the level-one chip's code as oneLabelId,
     * while LabelLevel "1" stores only oneLabelId. Store types follow the same rule. If the screen
     * is left before the first initData, filterStoreParam is null and nothing is written.
     */
    private void saveCache() {
        Gson gson = new Gson();
        CacheCompanyFilter filter = new CacheCompanyFilter();
            if(filterStoreParam != null) {
                PatrolFilterStoreParam.FilterStoreParam param = filterStoreParam.getSearchStoreParam();
                if (param.getCacheLocations() != null) {
                    filter.getLocations().addAll(param.cacheLocations);
                }
                if ("1".equals(param.LabelLevel)) {
                    filter.oneLabelId = param.LabelId;
                } else if ("2".equals(param.LabelLevel)) {
                    filter.twoLabelId = param.LabelId;
                    if (labelTypeSelectOneList != null && labelTypeSelectOneList.size() > 0) {
                        filter.oneLabelId = labelTypeSelectOneList.get(0).getCode();
                    }
                }

                if ("1".equals(param.storeTypeLevel)) {
                    filter.oneStoreTypeId = param.getStoreTypeId();
                } else if ("2".equals(param.storeTypeLevel)) {
                    filter.twoStoreTypeId = param.getStoreTypeId();
                    if (operateTypeSelectOneList != null && operateTypeSelectOneList.size() > 0) {
                        filter.oneStoreTypeId = operateTypeSelectOneList.get(0).getCode();
                    }
                }
                filter.setLabelLevel(param.LabelLevel);
                filter.setUserId(ILoginService.getIntance().getLoginUserId());
                filter.setRatestate(param.ratestate);
                filter.setRiskLevel(param.risklevel);
                filter.setStoreTypeLevel(param.getStoreTypeLevel());
                String json = gson.toJson(filter);
                Log.e("filter_cache--save", json);
                // The key follows where, matching the one joinActivity reads, so the two list
                // types keep separate filters.
                if ("1".equals(where)) {
                    JHSharedPreferencesUtils.init(getContext()).put("cacheFilterMap", json);
                } else {
                    JHSharedPreferencesUtils.init(getContext()).put("cacheFilter", json);
                }
            }
    }

    /**
     * Bottom placement hides the cancel button; otherwise it is shown.
     */
    private void setTitleCancleUi(){
        if(isShowInBottom) {
            patrol_title_cancel.setVisibility(View.GONE);
        } else {
            patrol_title_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerCallBack call in joinActivity.
        LoginReceiver.unregisterCallBack(getActivity(), this);
    }

    @Override
    public void login(String loginInfo, boolean flag) {
        if (!flag && getActivity() != null) {
            showHeadFrush();
        } else {
        	getActivity().finish();
        }
    }

    @Override
    public void loginCancel() {

    }

    @Override
    public void logout(String message) {

    }
    @Override
    public void timeOut() {

    }

    /**
     * 搜索结果
     */
    public void onEventMainThread(SearchBack searchBack){
        onSearchBack(searchBack.getSearchStr());
    }
    /**
     * 接收更新数据
     */
    public void onEventMainThread(StoreStatusUpdated storeStatusUpdated){
        showHeadFrush();
    }

    /**
     * Closes the choices panel with the same 300 ms animation used to open it.
     */
    public void onEventMainThread(EventPatrolCompanyChoices eventStore) {
        if (eventStore.isHide()) {
            AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        }
    }

	/**
	 * 筛选结果
	 *
	 * @param filterStoreParam
	 */
    public void onEventMainThread(PatrolFilterStoreParam filterStoreParam) {
        isNotLoadCache = true;
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        this.filterStoreParam = filterStoreParam;
        this.filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
        // The total count is fetched again so the area label shows the count for the new area.
        presenter.getTotalTagStoreNum(this.filterStoreParam);
        isClickOperateType1 = false;
        isClickOperateType2 = false;
        isClickLabelType1 = false;
        isClickLabelType2 = false;
        isClickBusinessState = false;
        isClickRiskState = false;
        isClickRiskLevel = false;
        if(cacheCompanyFilter == null){
            cacheCompanyFilter = new CacheCompanyFilter();
        }
        cacheCompanyFilter.setLocations(new ArrayList<>());
        showHeadFrush();
    }

    @Override
    public void rightImageClick() {
        super.rightImageClick();
        // The top-right image opens the choices panel the same way the area row does.
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.showUpAnimal(store_choice_layout, 300, height);
    }

    @Override
	public void onClick(View v) {
        super.onClick(v);
        // The area row opens the choices panel; each other row toggles its list panel and arrow.
        if(v.getId() == R.id.rl_company_area){
            if (!isShowArea) {
                store_choice_layout.setVisibility(View.VISIBLE);
                AnimalUtils.showUpAnimal(store_choice_layout, 300, height);
            }
        } else if (v.getId() == R.id.rl_company_oper) {
            iv_oper_arrow.setImageResource(isShowOperateType? UniversalImageUtils.getInstance().getIconDownArrowDark() : UniversalImageUtils.getInstance().getIconUpArrowDark());
            rl_oper_list.setVisibility(isShowOperateType? View.GONE : View.VISIBLE);
            isShowOperateType = !isShowOperateType;
        } else if(v.getId() == R.id.rl_company_label) {
            iv_label_arrow.setImageResource(isShowLabelType? UniversalImageUtils.getInstance().getIconDownArrowDark() : UniversalImageUtils.getInstance().getIconUpArrowDark());
            rl_label_list.setVisibility(isShowLabelType? View.GONE : View.VISIBLE);
            isShowLabelType = !isShowLabelType;
        } else if(v.getId() == R.id.rl_company_risk) {
            iv_risk_arrow.setImageResource(isShowRiskState? UniversalImageUtils.getInstance().getIconDownArrowDark() : UniversalImageUtils.getInstance().getIconUpArrowDark());
            rl_risk_list.setVisibility(isShowRiskState? View.GONE : View.VISIBLE);
            isShowRiskState = !isShowRiskState;
        } else if(v.getId() == R.id.rl_company_risk_level) {
            iv_risk_level_arrow.setImageResource(isShowRiskLevel? UniversalImageUtils.getInstance().getIconDownArrowDark() : UniversalImageUtils.getInstance().getIconUpArrowDark());
            rl_risk_level_list.setVisibility(isShowRiskLevel? View.GONE : View.VISIBLE);
            isShowRiskLevel = !isShowRiskLevel;

        }
    }

    @Override
    public void chearToSearch() {
        super.chearToSearch();
        filterStoreParam.getSearchStoreParam().setKeywords("");
        showHeadFrush();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without a login the login screen opens and the pull-refresh state is ended for the
        // current page instead of querying.
        if (!ILoginService.getIntance().isUserLogin()) { // 未登录
            LoginActivity.startLogin(getActivity());
            hiddenFrushUi(pageNum);
            return;
        }
        initData();
    }

    /**
     * The list adapter is created once, on the first call, and attached to patrol_list. A location
     * that arrived earlier is applied then, and a fixed set of app ids turns on the school flag.
     */
    private void initData() {
        if (recondsAdapter == null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, getActivity(), where);
            recondsAdapter.setClickCheckCount(new PatrolStoreListAdapter.ClickCheckCount() {
                @Override
                public void onClickCheckCount(int tag, boolean isClickSelfInspection) {
                    if (!TextUtils.isEmpty(storeList.get(tag).getDeadline_time())) {
                        Log.e("check_count", "position:" + tag + ":::::" + isClickSelfInspection);
                    }
                    if(isClickSelfInspection) {
                        DialogUtils.createAlertDialog(getActivity(), "已自查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(tag).getDeadline_time()) ? storeList.get(tag).getDeadline_time() : "0"));
                    } else {
                        DialogUtils.createAlertDialog(getActivity(), "已检查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(tag).getDeadline_time()) ? storeList.get(tag).getDeadline_time() : "0"));
                    }
                }
            });
            patrol_list.setAdapter(recondsAdapter);
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            if(AppSystem.getInstance().getAppId().equals("d8ee9511-8bfb-44e9-8195-e03c173fa2d7")
                    || AppSystem.getInstance().getAppId().equals("266974d9-c4fc-4e6a-a31a-9a8469cd359e")
                    || AppSystem.getInstance().getAppId().equals("4328c33f-6bd8-405e-b5af-2a0cad336408")) {
                recondsAdapter.setShowSchoolHome(true);
            }
        }
        // The first request starts from fixed defaults, all five scale levels 0 to 4, a pharmacy
        // risk list of -1 and the current pharmacy-type selection.
        if(filterStoreParam == null) {
            filterStoreParam = new PatrolFilterStoreParam();
            filterStoreParam.setSearchStoreParam(filterStoreParam.new FilterStoreParam().getFilterStoreParam(
                    "", "0", "",
                    "0", "00000000-0000-0000-0000-000000000000", "0",
                    "", "2", "0,5",
                    "0", "", "", where));
            List<Integer> scaleLevels = new ArrayList<>();
            scaleLevels.add(0);
            scaleLevels.add(1);
            scaleLevels.add(2);
            scaleLevels.add(3);
            scaleLevels.add(4);
            filterStoreParam.getSearchStoreParam().setScaleLevels(scaleLevels);
            List<Integer> drugRiskLvl;
            drugRiskLvl = new ArrayList<>();
            drugRiskLvl.add(-1);
            filterStoreParam.getSearchStoreParam().setDrugRiskLvl(drugRiskLvl);
            filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
        }
        // If the request has no location but the cache does, only the last cached entry becomes
        // the query location, while the full list is kept in cacheLocations for saveCache.
        // Example: a cache with three entries gives a locations list holding only the third.
        if((filterStoreParam.getSearchStoreParam().locations == null || filterStoreParam.getSearchStoreParam().locations.size() <= 0)
            && cacheCompanyFilter != null && cacheCompanyFilter.getLocations() != null && cacheCompanyFilter.getLocations().size() > 0) {
            filterStoreParam.getSearchStoreParam().cacheLocations = cacheCompanyFilter.getLocations();
            filterStoreParam.getSearchStoreParam().locations = new ArrayList<>();
            filterStoreParam.getSearchStoreParam().locations.add(cacheCompanyFilter.getLocations().get(cacheCompanyFilter.getLocations().size() - 1));
        }
        if (pageNum == 1) {
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        // Pages hold 10 rows, and pageNum is the page the base class is currently loading.
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo(pageNum);
        filterStoreParam.getSearchStoreParam().setTime(null);
        filterStoreParam.getSearchStoreParam().setQueryType(where);
        filterStoreParam.setClientInfo(new FilterStoreClientInfoParam());
        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent",
                "IAutoConfigTempInterface", null);
        if(iAutoConfigTempInterface != null && "3".equals(iAutoConfigTempInterface.getUserIdentity())) {
            String roleName = iAutoConfigTempInterface.getCurrentRoles();
            filterStoreParam.setRoleName(roleName);
            filterStoreParam.setBusinessId("1090");
            filterStoreParam.getSearchStoreParam().setRoleName(roleName);
            filterStoreParam.getSearchStoreParam().setBusinessId("1090");
        }
        // Tag counts and the store list are requested together; getTagStoreNumSuccess or
        // getTagStoreNumError hides the progress dialog.
        showProgress();
        presenter.getTagStoreNum(filterStoreParam);
        presenter.getStoreList(filterStoreParam, isNeedLoadTwoLabelData);
    }

    private void showProgress() {
        if(progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        this.position = position;
        // Position 0 is the filter header, so it is ignored and store rows start at index position
        // - 1.
        if (position == 0) {
            return;
        }
        String entityTypeCode = storeList.get(position - 1).getEntityTypeCode();
        // The entity type code picks the detail screen: "002001" goes through the presenter,
        // "002002" opens the live component's common-area screen with the fixed arguments shown,
        // and "003002" does nothing.
        if("002001".equals(entityTypeCode)) {
            presenter.goToStoreRead(storeList.get(position - 1).getId(), storeList.get(position - 1).getStoreSecTypeId());
        } else if("002002".equals(entityTypeCode)) {
            IStartLiveInterface startLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                    "IStartLiveInterface", null);
            if(startLiveInterface != null) {
                startLiveInterface.toCommonAreaActivity(getActivity(), "药店档案", com.jh.system.application.AppSystem.getInstance().getAppId(),
                        storeList.get(position - 1).getId(),
                        60, storeList.get(position - 1).getStoreSecTypeId());
            }
        } else if("003002".equals(entityTypeCode)) {

        }
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
	}

	// 开始定位
	private void startLocation() {
		getLocationUtils = new GetLocationUtils(getActivity());
		getLocationUtils.setLocationResultCallBack(this);
        JHPermission.getInstance(getActivity()).request(new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                getLocationUtils.getLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
	}

	@Override
	public void success(String desc, LocationInfo info) {
		if (!TextUtils.isEmpty(desc)) {
			mLocation = info;// 保存当前地理位置
			if (recondsAdapter != null) {
				if(info != null) {
					recondsAdapter.setLocationData(info);
				}
			}
		}
	}

	@Override
	public void fail() {
		if (getActivity() != null) {
			BaseToastV.getInstance(getActivity()).showToastShort("定位失败");
		}
	}

	@Override
	public void getStoreListSuccess(PatrolStoreListReturnDto dto) {
	    if(getActivity() == null) {
	        return;
        }
        // Page 1 replaces the rows and later pages append. An empty page 1 clears the list, while
        // an empty later page leaves the loaded rows in place. The returned data time is written
        // into the request's time field.
        if(dto != null && dto.getContent() != null && dto.getContent().size() > 0) {
            lastDataTime = dto.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            patrol_list.setVisibility(View.VISIBLE);
            hiddenFrushUi(1);
            if (pageNum == 1) {
                recondsAdapter.setListData(dto.getContent());
            } else {
                recondsAdapter.AddAllListData(dto.getContent());
            }
        } else {
            if (pageNum == 1) {
                recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
            }
        }
        // The server message is shown only when the content is null and a message is present.
        if(dto != null && dto.getContent() == null && !TextUtils.isEmpty(dto.getMessage())) {
            showMessage(getActivity(), dto.getMessage());
        }
    }

	@Override
	public void getStoreListError(String msg) {
        showMessage(getActivity(), msg);
        // After a failed load-more, pageNum steps back so it again names the last page that loaded
        // and the same page is requested next time. Example: page 3 fails, pageNum becomes 2. Page
        // 1 is left as it is.
        if (pageNum > 1) {
            hiddenFrushUi(pageNum);
            pageNum--;
        }
    }



    /**
     * 添加区域数据
     *
     * @param areas
     */
    public void onEventMainThread(List<UserAreaQueryRes.ContentBean> areas) {
        // Area names are joined with a full-width semicolon, for example two areas "A" and "B"
        // with a total of 12 give "A；B (12)". The label is set here only once a total count is
        // known; otherwise getTotalTagStoreNumSuccess uses allAreas later.
        if (areas != null && areas.size() > 0) {
            if(!TextUtils.isEmpty(allAreas)){
                allAreas = "";
            }
            for (int i = 0; i < areas.size(); i++) {
                if (i == areas.size() -1 ) {
                    allAreas += areas.get(i).getName();
                } else {
                    allAreas += areas.get(i).getName() + "；";
                }
            }
            if(totalTagStoreNum != null) {
                tv_select_area.setText(allAreas + " (" + totalTagStoreNum.getTotalCount() + ")");
            }
        }
    }
    //级联
    public void onEventMainThread(CascadeCodeBean cascadeCodeBean) {
        // The check looks at the codes, but the text is joined from the names with commas. The
        // label is set only when a total count is already held.
        if (cascadeCodeBean != null && cascadeCodeBean.getCascadeCodes() != null && cascadeCodeBean.getCascadeCodes().size() > 0) {
            if(!TextUtils.isEmpty(cascadeCodesStr)){
                cascadeCodesStr = "";
            }
            for (int i = 0; i < cascadeCodeBean.getCascadeCodeNames().size(); i++) {
                if (i == cascadeCodeBean.getCascadeCodeNames().size() -1 ) {
                    cascadeCodesStr += cascadeCodeBean.getCascadeCodeNames().get(i);
                } else {
                    cascadeCodesStr += cascadeCodeBean.getCascadeCodeNames().get(i) + ",";
                }
            }
            if(totalTagStoreNum != null) {
                tv_select_area.setText(cascadeCodesStr + " (" + totalTagStoreNum.getTotalCount() + ")");
            }
        }
    }

    private void setOperateOrLabelText(TextView tvData, TextView tvMore, List<GroupItemsBean> list) {
        // The work is posted to the text view so it runs after layout, when widths are known. Each
        // item becomes "name (count)" and the items are joined with "；". If the view's width, plus
        // the count label's width while that label is shown, exceeds the measured text width, the
        // count label is hidden; otherwise it shows "等N项" when there is more than one item.
        // Example: two items too wide to fit give "等2项". Risk groups pass null and get no count
        // label.
        tvData.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    sb.append(list.get(i).getName() + " (" + list.get(i).getCount() + ")");
                    if(i < size - 1) {
                        sb.append("；");
                    }
                }
                if(tvMore != null) {
                    Rect rect = new Rect();
                    tvData.getPaint().getTextBounds(sb.toString(), 0, sb.toString().length(), rect);
                    if (tvData.getWidth() + (tvMore.getVisibility() != View.GONE ? tvMore.getWidth() : 0) > rect.width()) {
                        tvMore.setVisibility(View.GONE);
                    } else {
                        if (size > 1) {
                            tvMore.setVisibility(View.VISIBLE);
                            tvMore.setText(String.format("等%d项", size));
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }
                    }
                }
                tvData.setText(sb.toString());
            }
        });
    }

    //药店类型
    private List<Integer> getDrugTypeSelectListData(){
        // Each call builds a new list from the adapter's selected codes, so selecting the "1" and
        // "3" options gives [1, 3]; no selection gives an empty list.
        drugTypeSelectList = new ArrayList<>();
        for(int i=0;i<drugTypeAdapter.getSelectData().size();i++){
            drugTypeSelectList.add(Integer.valueOf(drugTypeAdapter.getSelectData().get(i).getCode()));
        }
        return drugTypeSelectList;
    }

    @Override
    public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum totalTagStoreNum) {
        this.totalTagStoreNum = totalTagStoreNum.getContent();
        if(filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null && filterStoreParam.getSearchStoreParam().getCascadeList() != null && filterStoreParam.getSearchStoreParam().getCascadeList().size() > 0) {
            tv_select_area.setText(filterStoreParam.getSearchStoreParam().getCascadeListName().get(0) + " (" + totalTagStoreNum.getContent().getTotalCount() + ")");
        } else if(filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null && filterStoreParam.getSearchStoreParam().getLocations() != null && filterStoreParam.getSearchStoreParam().getLocations().size() > 0) {
            tv_select_area.setText(filterStoreParam.getSearchStoreParam().getLocations().get(filterStoreParam.getSearchStoreParam().getLocations().size() - 1).getAreaName() + " (" + totalTagStoreNum.getContent().getTotalCount() + ")");
        } else {
            if(!TextUtils.isEmpty(allAreas)){
                tv_select_area.setText(allAreas + " (" + totalTagStoreNum.getContent().getTotalCount() + ")");
            } else if(!TextUtils.isEmpty(cascadeCodesStr)) {
                tv_select_area.setText(cascadeCodesStr + " (" + totalTagStoreNum.getContent().getTotalCount() + ")");
            }
        }
    }

    @Override
    public void getTotalTagStoreNumError(String errMessage) {
        showMessage(getActivity(), errMessage);
    }

    @Override
    public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean contentBean) {
        hiddenFrushUi(pageNum);
        hideProgress();
        patrol_list_empty.setVisibility(View.GONE);
        patrol_list.setVisibility(View.VISIBLE);
        //自查检查数
        if (contentBean.getInspectData() != null) {
            tv_store_self_check_number.setText(contentBean.getInspectData().getSelfInspectionNum()+"");
            tv_store_supervise_check_number.setText(contentBean.getInspectData().getInspectionNum()+"");
        }
        List<ResGetTagStoreNum.ContentBean.TagNumDataBean> tagNumData = contentBean.getTagNumData();
        if(tagNumData != null && tagNumData.size() > 0) {
            for(int i = 0; i < tagNumData.size(); i++) {
                // Operate type, level one: the grid is refilled and the summary shows every option
                // with its count.
                if(1 == (tagNumData.get(i).getLevel()) && "OperateType".equals(tagNumData.get(i).getGroupType())) {
                    if(!isClickOperateType1) {
                        isClickOperateType1 = true;
                        if (operateTypeOneList != null) {
                            operateTypeOneList.clear();
                        }
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            operateTypeSelectList.clear();
                            operateTypeSelectOneList.clear();
                            operateTypeSelectTwoList.clear();
                            rcy_select_oper1.setVisibility(View.GONE);
                            rcy_select_oper2.setVisibility(View.GONE);
                            rl_company_oper.setVisibility(View.VISIBLE);
                            fg_all_oper1.setVisibility(View.VISIBLE);
                            operateTypeOneList.addAll(tagNumData.get(i).getGroupItems());
                            setOperateOrLabelText(tv_select_oper, tv_select_oper_count, tagNumData.get(i).getGroupItems());
                        // A cached level-one type is replayed by posting the grid listener's call,
                        // so it runs after this method returns and behaves like a tap that
                        // reloads. When a cached label is also present, isCanLoadOper1Data is
                        // cleared so the label replay makes the only request and processing
                        // continues to the label group. With no cached label, the method returns
                        // and the replayed selection drives the next load.
                        if (!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.oneStoreTypeId) && !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.oneStoreTypeId)) {
                            boolean isOneStoreTypeFound = false;
                            for (int j = 0; j < operateTypeOneList.size(); j++) {
                                if (operateTypeOneList.get(j).getCode().equals(cacheCompanyFilter.oneStoreTypeId)) {
                                    if (!TextUtils.isEmpty(cacheCompanyFilter.oneLabelId)) {
                                        isCanLoadOper1Data = false;
                                    }
                                    isOneStoreTypeFound = true;
                                    final GroupItemsBean groupItemsBean = operateTypeOneList.get(j);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            operateTypeOneAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                            loadDataNum -= 1;
                                        }
                                    });
                                    break;
                                }
                            }
                            if(isOneStoreTypeFound && TextUtils.isEmpty(cacheCompanyFilter.oneLabelId)) {
                                return;
                            }
                        } else {
                            loadDataNum -= 2;
                        }
                    } else {
                        loadDataNum -= 2;
                        rl_company_oper.setVisibility(View.GONE);
                        rl_oper_list.setVisibility(View.GONE);
                        view_label.setVisibility(View.GONE);;
                    }
                        operateTypeOneAdapter.addData(operateTypeOneList);
                    }
                    // Level-two operate items are emptied and the grid is hidden here; only the
                    // level-2 OperateType branch refills them.
                    if(!isClickOperateType2) {
                        if (operateTypeTwoList != null) {
                            operateTypeTwoList.clear();
                        }
                        fg_all_oper2.setVisibility(View.GONE);
                        operateTypeTwoAdapter.addData(operateTypeTwoList);
                    }
                } else if(!isClickOperateType2 && (2 == tagNumData.get(i).getLevel()) && "OperateType".equals(tagNumData.get(i).getGroupType())) {
                    if (operateTypeTwoList != null) {
                        operateTypeTwoList.clear();
                    }
                    if (tagNumData.get(i).getGroupItems() != null) {
                        operateTypeSelectTwoList.clear();
                        rcy_select_oper2.setVisibility(View.GONE);
                        fg_all_oper2.setVisibility(View.VISIBLE);
                        operateTypeTwoList.addAll(tagNumData.get(i).getGroupItems());
                    if (!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.twoStoreTypeId) && !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.twoStoreTypeId)) {
                        for (int j = 0; j < operateTypeTwoList.size(); j++) {
                            if (operateTypeTwoList.get(j).getCode().equals(cacheCompanyFilter.twoStoreTypeId)) {
                                if (!TextUtils.isEmpty(cacheCompanyFilter.LabelLevel) && "2".equals(cacheCompanyFilter.LabelLevel)) {
                                    isCanLoadOper2Data = false;
                                }
                                final GroupItemsBean groupItemsBean = operateTypeTwoList.get(j);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        operateTypeTwoAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                        loadDataNum -= 1;
                                    }
                                });
                                break;
                            }
                        }
                    } else {
                        loadDataNum -= 1;
                    }
                    } else {
                        fg_all_oper2.setVisibility(View.GONE);
                    }
                    operateTypeTwoAdapter.addData(operateTypeTwoList);
                } else if(1 == (tagNumData.get(i).getLevel()) && "NewLabel".equals(tagNumData.get(i).getGroupType())) {
                    if(!isClickLabelType1) {
                        isClickLabelType1 = true;
                        if (labelTypeOneList != null) {
                            labelTypeOneList.clear();
                        }
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            labelTypeSelectList.clear();
                            labelTypeSelectOneList.clear();
                            labelTypeSelectTwoList.clear();
                            labelTypeOneList.addAll(tagNumData.get(i).getGroupItems());
                            setOperateOrLabelText(tv_select_label, tv_select_label_count, tagNumData.get(i).getGroupItems());
                            if (labelTypeOneList != null && labelTypeOneList.size() == 1) {
                                final GroupItemsBean groupItemsBean = labelTypeOneList.get(0);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        labelTypeOneAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, true);
                                        loadDataNum -= 1;
                                        isCanLoadOper1Data = true;
                                        isNeedLoadTwoLabelData = true;
                                    }
                                });
                                return;
                            } else {
                                loadDataNum -= 2;
                                isCanLoadOper1Data = true;
                                // With several labels, a cached level-one label is replayed the
                                // same posted way. If it matches, the method stops at the existing
                                // return.
                                if (!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.oneLabelId) && !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.oneLabelId)) {
                                    for (int j = 0; j < labelTypeOneList.size(); j++) {
                                        if (labelTypeOneList.get(j).getCode().equals(cacheCompanyFilter.oneLabelId)) {
                                            final GroupItemsBean groupItemsBean = labelTypeOneList.get(j);
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    labelTypeOneAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                                    loadDataNum -= 1;
                                                    isCanLoadOper1Data = true;
                                                }
                                            });
                                            // A return after posting the replay lets the restored
                                            // label drive the next load. When the cached id is not
                                            // among the current labels, processing continues below.
                                            return;
                                        }
                                    }
                                }
                                loadDataNum -= 2;
                                isCanLoadOper1Data = true;
                                rcy_select_label1.setVisibility(View.GONE);
                                rcy_select_label2.setVisibility(View.GONE);
                                rl_company_label.setVisibility(View.VISIBLE);
                                fg_all_label1.setVisibility(View.VISIBLE);
                            }
                        } else {
                            loadDataNum -= 2;
                            rl_company_label.setVisibility(View.GONE);
                            view_label.setVisibility(View.GONE);
                            rl_label_list.setVisibility(View.GONE);
                        }
                        labelTypeOneAdapter.addData(labelTypeOneList);
                    }
                    // Level-two label items are emptied and the grid is hidden until the level-2
                    // NewLabel branch refills them.
                    if(!isClickLabelType2) {
                        if (labelTypeTwoList != null) {
                            labelTypeTwoList.clear();
                        }
                        fg_all_label2.setVisibility(View.GONE);
                        labelTypeTwoAdapter.addData(labelTypeTwoList);
                    }
                } else if(!isClickLabelType2 && (2 == tagNumData.get(i).getLevel()) && "NewLabel".equals(tagNumData.get(i).getGroupType())) {
                    if (labelTypeTwoList != null) {
                        labelTypeTwoList.clear();
                    }
                    if (tagNumData.get(i).getGroupItems() != null) {
                        labelTypeSelectTwoList.clear();
                        rcy_select_label2.setVisibility(View.GONE);
                        fg_all_label2.setVisibility(View.VISIBLE);
                        labelTypeTwoList.addAll(tagNumData.get(i).getGroupItems());
                        if (isNeedLoadTwoLabelData) {
                            rcy_select_label1.setVisibility(View.GONE);
                            setOperateOrLabelText(tv_select_label, tv_select_label_count, tagNumData.get(i).getGroupItems());
                        }
                        if(!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.twoLabelId) && !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.twoLabelId)) {
                            for (int j = 0; j < labelTypeTwoList.size(); j++) {
                                if (labelTypeTwoList.get(j).getCode().equals(cacheCompanyFilter.twoLabelId)) {
                                    final GroupItemsBean groupItemsBean = labelTypeTwoList.get(j);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            labelTypeTwoAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                            isCanLoadOper2Data = true;
                                            loadDataNum -= 1;
                                        }
                                    });
                                    break;
                                }
                            }
                        } else {
                            isCanLoadOper2Data = true;
                            loadDataNum -= 1;
                        }
                        view_label.setVisibility(View.VISIBLE);
                        rl_company_label.setVisibility(View.VISIBLE);
                        // The panel keeps the user's expanded or collapsed state across refreshes.
                        rl_label_list.setVisibility(isShowLabelType ? View.VISIBLE : View.GONE);
                    } else {
                        view_label.setVisibility(View.GONE);
                        rl_company_label.setVisibility(View.GONE);
                        rl_label_list.setVisibility(View.GONE);
                        fg_all_label2.setVisibility(View.GONE);
                    }
                    labelTypeTwoAdapter.addData(labelTypeTwoList);
                } else if(!isClickRiskState && "RateState".equals(tagNumData.get(i).getGroupType())) {
                    if("1".equals(where)) {
                        rl_company_risk.setVisibility(View.GONE);
                    } else {
                        if (riskStateList != null) {
                            riskStateList.clear();
                        }
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            if(isShowRateState) {
                                riskStateSelectList.clear();
                                rl_company_risk.setVisibility(View.VISIBLE);
                                rcy_select_risk.setVisibility(View.GONE);
                                fg_all_risk.setVisibility(View.VISIBLE);
                                riskStateList.addAll(tagNumData.get(i).getGroupItems());
                                setOperateOrLabelText(tv_select_risk, null, tagNumData.get(i).getGroupItems());
                                if (!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.ratestate)) {
                                    for (int j = 0; j < riskStateList.size(); j++) {
                                        if (riskStateList.get(j).getCode().equals(cacheCompanyFilter.ratestate)) {
                                            final GroupItemsBean groupItemsBean = riskStateList.get(j);
                                            riskStateAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                            loadDataNum -= 1;
                                        }
                                    }
                                    return;
                                } else {
                                    loadDataNum -= 1;
                                }
                            } else {
                                loadDataNum -= 1;
                                rl_company_risk.setVisibility(View.GONE);
                                rl_risk_list.setVisibility(View.GONE);
                            }
                        } else {
                            loadDataNum -= 1;
                            rl_company_risk.setVisibility(View.GONE);
                            rl_risk_list.setVisibility(View.GONE);
                        }
                        riskStateAdapter.addData(riskStateList);
                    }
                } else if(!isClickRiskLevel && "RiskLevel".equals(tagNumData.get(i).getGroupType())) {
                    if("1".equals(where)) {
                        if (riskLevelList != null) {
                            riskLevelList.clear();
                        }
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            riskLevelSelectList.clear();
                            rl_company_risk_level.setVisibility(View.VISIBLE);
                            rcy_select_risk_level.setVisibility(View.GONE);
                            fg_all_risk_level.setVisibility(View.VISIBLE);
                            riskLevelList.addAll(tagNumData.get(i).getGroupItems());
                            setOperateOrLabelText(tv_select_risk_level, null, tagNumData.get(i).getGroupItems());
                            if(!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.riskLevel)) {
                                for (int j = 0; j < riskLevelList.size(); j++) {
                                    if (riskLevelList.get(j).getCode().equals(cacheCompanyFilter.riskLevel)) {
                                        final GroupItemsBean groupItemsBean = riskLevelList.get(j);
                                        riskLevelAdapter.getOnItemLinstener().onSelectState(groupItemsBean, true, false);
                                        loadDataNum -= 1;
                                    }
                                }
                                return;
                            }
                        } else {
                            rl_company_risk_level.setVisibility(View.GONE);
                        }
                        riskLevelAdapter.addData(riskLevelList);
                    } else {
                        rl_company_risk_level.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void getTagStoreNumError(String msg) {
        hideProgress();
        hiddenFrushUi(pageNum);
        patrol_list_empty.setVisibility(View.GONE);
        showMessage(getActivity(), msg);
    }

    @Override
    public void getEnterpriseModuleSuccess(ResGetEnterpriseModule content) {
        initData();
        presenter.getTotalTagStoreNum(filterStoreParam);
        for(int i=0; i<content.getData().size(); i++) {
            if("InspectionNum".equals(content.getData().get(i).getModuleCode())) {
                isShowInspectionNum = true;
            } else if("RiskLevel".equals(content.getData().get(i).getModuleCode())) {
                isShowRateState = true;
            } else if("SelfInspectionNum".equals(content.getData().get(i).getModuleCode())) {
                isShowSelfInspectionNum = true;
            }
        }
        if(isShowInspectionNum || isShowSelfInspectionNum) {
            if(!"1".equals(where)) {
                ll_bottom_num.setVisibility(View.VISIBLE);
                view_num_bottom.setVisibility(View.VISIBLE);
            }
        }
        ll_company_self.setVisibility(isShowSelfInspectionNum ? View.VISIBLE : View.GONE);
        ll_company_supervise.setVisibility(isShowInspectionNum ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getEnterpriseModuleError(String message) {
        initData();
        presenter.getTotalTagStoreNum(filterStoreParam);
    }
}
