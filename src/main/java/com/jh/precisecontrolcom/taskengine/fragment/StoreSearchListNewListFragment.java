/*
 * Lets the user narrow a paged store list by area, a two-level operate type, a two-level label,
 * risk state or risk level and drug type, then check stores and hand them to SendTaskDataUtils for
 * task dispatch. initView first posts an area request, and its response runs joinActivity, which
 * binds the header views, adapters, listeners, child choice fragment and location lookup, then
 * asks the presenter for enterprise modules. Both module callbacks call initData, which sends a
 * tag-count request and a store-list request built from filterStoreParam. Tag-count results
 * rebuild each filter group whose isClick flag is false and may replay choices held in
 * cacheCompanyFilter through handler posts. Every selection edits filterStoreParam, resets pageNum
 * to 1 and reloads, while store results replace or extend searchAllStores, from which submit
 * copies the checked stores.
 */
package com.jh.precisecontrolcom.taskengine.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.menu.JHMenuItem;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterSelectTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.FilterStoreScopeAdapter;
import com.jh.precisecontrolcom.patrol.fragments.PatrolBaseSearchFragment;
import com.jh.precisecontrolcom.patrol.fragments.PatrolCompanyChoicesFragmentNew;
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
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.precisecontrolcom.taskengine.activity.StoreSearchEdListActivity;
import com.jh.precisecontrolcom.taskengine.adapter.StoreListChoiceNewAdapter;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.CloseNow;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.precisecontrolinterface.model.SearchStore;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Places the filter header and the store list inside the base search fragment's layout, and
 * receives login events, location results and presenter callbacks through the three interfaces.
 * Filter state lives in three places that must stay in step: the chip lists shown to the user,
 * filterStoreParam sent to the server, and cacheCompanyFilter shared with the choice fragment for
 * restoring earlier choices.
 */
public class StoreSearchListNewListFragment extends PatrolBaseSearchFragment
		implements LoginCallback, IInspectLocationResultCallBack, IPatrolStoreListCallBack {
	private ImageView iv_label_arrow;

	private RelativeLayout rl_company_oper, rl_company_label, rl_oper_list, rl_label_list, rl_drug_type, rl_company_risk,
			rl_risk_list, rl_company_risk_level, rl_risk_level_list;
	private RecyclerView rcy_select_oper1;
	private RecyclerView rcy_select_oper2;
	private RecyclerView rcy_select_label1;
	private RecyclerView rcy_select_label2;
	private RecyclerView rcy_select_risk;
	private RecyclerView rcy_select_risk_level;
	private FilterGridView fg_all_oper1;
	private FilterGridView fg_all_oper2;
	private FilterGridView fg_all_label1;
	private FilterGridView fg_all_label2;
	private FilterGridView fg_all_risk;
	private FilterGridView fg_all_risk_level;
	
	/* 中间选择内容适配器 */
	private CompanyFilterSelectTagAdapter operateOneSelectAdapter;
	private CompanyFilterSelectTagAdapter operateTwoSelectAdapter;
	private CompanyFilterSelectTagAdapter labelOneSelectAdapter;
	private CompanyFilterSelectTagAdapter labelTwoSelectAdapter;
	private CompanyFilterSelectTagAdapter riskSelectAdapter;
	private CompanyFilterSelectTagAdapter riskLevelSelectAdapter;;
	
	/* 中间筛选内容适配器 */
	private CompanyFilterTagAdapter operateTypeOneAdapter;
	private CompanyFilterTagAdapter operateTypeTwoAdapter;
	private CompanyFilterTagAdapter labelTypeOneAdapter;
	private CompanyFilterTagAdapter labelTypeTwoAdapter;
	private CompanyFilterTagAdapter riskStateAdapter;
	private CompanyFilterTagAdapter riskLevelAdapter;
	private CompanyFilterTagAdapter businessStateAdapter;
	private FilterStoreScopeAdapter drugTypeAdapter;
	private StoreListChoiceNewAdapter recondsAdapter;

	/**
	 * Built lazily by initData on its first call and later replaced wholesale when the choice
	 * fragment posts a new one. Every selection listener writes into its search parameters before
	 * calling initData, so it has to exist before any chip or grid item is tapped.
	 */
	private PatrolFilterStoreParam filterStoreParam;
	private GetLocationUtils getLocationUtils;
	private LocationInfo mLocation;
	private JHRequestSettingParam param;
	private int position;
	private String storeParam;
	private String storeStatus;
	private String storeUrl;
	private String Id;
	private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<>();
	private boolean isShowInBottom = false;
	private List<JHMenuItem> jhMenuItems = new ArrayList<>();
	/**
	 * While one of these flags is true, the next tag-count response leaves that filter group's
	 * options untouched instead of rebuilding them. A selection sets the flags for its own group
	 * and for the groups it should keep, and clearing a chip or posting a new filter resets them
	 * so the groups are rebuilt.
	 */
	private boolean isClickOperateType1 = false;
	private boolean isClickOperateType2 = false;
	private boolean isClickLabelType1 = false;
	private boolean isClickLabelType2 = false;
	private boolean isClickBusinessState = false;
	private boolean isClickRiskState = false;
	private boolean isClickRiskLevel = false;
	/**
	 * Takes the notLoadCache argument of each selection and is forced true when the choice
	 * fragment posts a new filter; while it is true, getTagStoreNumSuccess does not replay the
	 * choices held in cacheCompanyFilter.
	 */
	private boolean isNotLoadCache = false;
	private PatrolCompanyChoicesFragmentNew choiceFragment;
	private boolean isShowArea = false;
	private boolean isShowOperateType = false;
	private boolean isShowLabelType = false;
	private boolean isShowBusinessState = false;
	private boolean isShowRiskState = false;
	private boolean isShowRiskLevel = false;
	private PatrolStoreListPresenter presenter;
	/**
	 * Options for each group come in pairs: the full list shown in a FilterGridView and a select
	 * list backing the chip RecyclerView. operateTypeSelectList and labelTypeSelectList hold the
	 * summary entries of both levels in the order chosen, level 1 at index 0 and level 2 at index
	 * 1, which the chip-clear listeners rely on.
	 */
	private List<GroupItemsBean> operateTypeOneList = new ArrayList<>();
	private List<GroupItemsBean> operateTypeSelectOneList = new ArrayList<>();;
	private List<GroupItemsBean> operateTypeTwoList = new ArrayList<>();
	private List<GroupItemsBean> operateTypeSelectTwoList = new ArrayList<>();;
	private List<GroupItemsBean> operateTypeSelectList = new ArrayList<>();;
	private List<GroupItemsBean> labelTypeOneList = new ArrayList<>();
	private List<GroupItemsBean> labelTypeSelectOneList = new ArrayList<>();
	private List<GroupItemsBean> labelTypeTwoList = new ArrayList<>();
	private List<GroupItemsBean> labelTypeSelectTwoList = new ArrayList<>();
	private List<GroupItemsBean> labelTypeSelectList = new ArrayList<>();;
	private List<GroupItemsBean> businessStateList = new ArrayList<>();
	private List<GroupItemsBean> businessStateSelectList = new ArrayList<>();;
	private List<GroupItemsBean> riskStateList = new ArrayList<>();
	private List<GroupItemsBean> riskStateSelectList = new ArrayList<>();;
	private List<GroupItemsBean> riskLevelList = new ArrayList<>();
	private List<GroupItemsBean> riskLevelSelectList = new ArrayList<>();;
	private LinearLayout ll_company_self, ll_company_supervise, ll_company_last_week, ll_company_current_week,
			ll_store_number, ll_bottom_num;
	private TextView tv_store_self_check_number, tv_store_supervise_check_number, tv_store_last_week_number,
			tv_store_current_week_number, tv_store_status, tv_store_number;;
	/**
	 * Area names joined with a full-width semicolon by the area-list event;
	 * getTotalTagStoreNumSuccess falls back to it when the filter carries neither a cascade list
	 * nor locations.
	 */
	private String allAreas = "";
	private String cascadeCodesStr = "";
	private ArrayList<JHMenuItem> items;
	private HashMap<String, ArrayList<JHMenuItem>> menu;
	/**
	 * Handed to the choice fragment in initFragment. The tag-count handler reads its ids to
	 * reselect earlier choices, and the chip-clear listeners write reset values back into it so a
	 * cleared choice is not replayed by the next response.
	 */
	private CacheCompanyFilter cacheCompanyFilter = new CacheCompanyFilter();
	private FilterGridView gv_drug_type_content;
	private List<Integer> drugTypeSelectList;
	private TextView tv_drug_type_tip;
	public static final int FROM_INPUTBACK = 101;
	private ProgressDialog progressDialog;
	private List<ReturnLocationDto.ReturnLocation> drugTypeList = new ArrayList<>();
	/**
	 * Every store loaded so far across all pages, in server order; the list adapter, select-all,
	 * the item check listener and submit all work on this one list.
	 */
	private List<SearchStore> searchAllStores = new ArrayList<>();
	boolean isCheckAll = false;// 控制全选按钮状态
	private String where;// 查询类型
	private boolean isShowInspectionNum;// 是否显示督查数量
	private boolean isShowSelfInspectionNum;// 是否显示自查数量
	private boolean isShowRateState;// 是否显示风险状态
	private boolean isShowRateLevel;// 是否显示风险级别
	/**
	 * Latest totals from getTotalTagStoreNumSuccess; the area-list and cascade events only rewrite
	 * the area label once this is non-null, because the label they build ends with its total
	 * count.
	 */
	private ResGetTotalTagStoreNum.ContentBean totalTagStoreNum;
	private View headView;
	private ImageView

	iv_area_arrow, iv_oper_arrow, iv_risk_arrow, iv_risk_level_arrow;
	private RelativeLayout rl_company_area;
	private TextView tv_select_area, tv_select_oper, tv_select_label, tv_select_risk, tv_select_risk_level,
			tv_select_oper_count, tv_select_label_count;
	private View view_area, view_oper, view_risk, view_label, high_line, view_num_bottom;
	private String lastDataTime = "";
	/**
	 * Created on the main thread; cached selections are replayed by posting simulated taps through
	 * it, so they run only after the current tag-count callback has finished rebuilding the grids.
	 */
	private Handler handler = new Handler();
	/**
	 * Starts at 4 and is counted down by the tag-count handler and the replayed taps as each
	 * operate, label and risk step is restored or skipped.
	 */
	private int loadDataNum = 4;
	/**
	 * Cleared while a cached operate type is replayed together with a cached label, so the
	 * replayed type tap does not start a reload of its own; the label replay then does the reload
	 * and sets these back to true.
	 */
	private boolean isCanLoadOper1Data = true;
	private boolean isCanLoadOper2Data = true;
	/**
	 * Passed to the store-list request and set once the only level-1 label has been auto-selected.
	 * While true, choosing a level-2 label replaces the label summary instead of appending to it,
	 * and the level-2 label group rewrites the summary text.
	 */
	private boolean isNeedLoadTwoLabelData = false;
	private static final String FOODSAFETYSHOP = "FoodSafetyShop";


	/**
	 * Used when the system recreates the fragment; where and isShowInBottom then come back from
	 * the saved state in onCreate.
	 */
	public StoreSearchListNewListFragment() {
	}

	/**
	 * Keeps the query type and the bottom-display mode only in fields, not in fragment arguments,
	 * which is why onSaveInstanceState writes them and onCreate reads them back.
	 */
	public StoreSearchListNewListFragment(String where, boolean isShowInBottom) {
		this.where = where;
		this.isShowInBottom = isShowInBottom;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isShowInBottom and where are read back from saved state; isShowInBottom defaults to true.
		if (savedInstanceState != null) {
			isShowInBottom = savedInstanceState.getBoolean("isShowInBottom", true);
			where = savedInstanceState.getString("where", where);
		}
		getSysNum(getActivity());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isShowInBottom", isShowInBottom);
		outState.putString("where", where);
	}

	/**
	 * Only the area request is sent here; all other setup waits for its response. A failed
	 * response closes the host activity, so the screen never opens without an area answer.
	 */
	@Override
	public void initView(final View view) {
		super.initView(view);
		showProgress();
		AreaInfoReq areaInfoReq = new AreaInfoReq();
		areaInfoReq.setAppId(ParamUtils.getAppId());
		areaInfoReq.setUserId(ParamUtils.getUserId());
		IAutoConfigTempInterface iAutoConfigComponent = (IAutoConfigTempInterface) ImplerControl.getInstance()
				.getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);

		// For user identity "3" the request carries the current roles and a fixed business id;
		// initData adds the same role and business id to every store query.
		if (iAutoConfigComponent != null && "3".equals(iAutoConfigComponent.getUserIdentity())) {
			String roles = iAutoConfigComponent.getCurrentRoles();
			areaInfoReq.setRoleName(roles);
			areaInfoReq.setBusinessId("1090");
		}

		HttpRequestUtils.postHttpData(areaInfoReq, PatrolManagerContants.GetAreaList(),
				new ICallBack<UserAreaQueryRes>() {

					@Override
					public void success(UserAreaQueryRes t) {
						// Both outcomes continue into joinActivity; the flag passed differs only
						// by whether any area came back.
						if (t.getnContent() != null && t.getnContent().size() > 0) {
							joinActivity(view, true);
						} else {
							joinActivity(view, false);
						}

					}

					@Override
					public void fail(String errorCode, boolean isShowToast) {
						// The response can arrive after the fragment has left its activity, so the
						// activity is checked before it is finished.
						if (getActivity() != null) {
							getActivity().finish();
						}

					}
				}, UserAreaQueryRes.class);

	}

	/**
	 * Order matters here: views are bound before adapters attach to them, adapters exist before
	 * initEvent registers listeners on them, and the presenter is created before
	 * getEnterpriseModule, whose callbacks call initData and so start the first store and
	 * tag-count requests.
	 */
	private void joinActivity(View view, boolean isShowArea) {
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
		// Registers for login results; onDestroy unregisters with the same activity and callback.
		LoginReceiver.registerCallBack(getActivity(), this);
		presenter.getEnterpriseModule();
	}

	// 初始化门店总数
	private void initStoreNumberView(View view) {
		et_title_search_text.setVisibility(View.VISIBLE);
		title_search_text.setVisibility(View.GONE);
		rl_submit.setVisibility(View.VISIBLE);
		view_submit_line.setVisibility(View.VISIBLE);
		if (SendTaskDataUtils.getSendType() == 1) {
			tv_condition.setVisibility(View.GONE);
		}
		// Leaves a 67dp gap, converted to pixels for the device density, below the refresh view.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) patrol_refresh_view.getLayoutParams();
		params.setMargins(0, 0, 0, DeviceUtils.dip2px(getActivity(), 67f));
		ll_store_number = (LinearLayout) view.findViewById(R.id.ll_store_number);
		tv_store_status = (TextView) view.findViewById(R.id.tv_store_status);
		tv_store_number = (TextView) view.findViewById(R.id.tv_store_number);
		high_line = view.findViewById(R.id.high_line);
		// The whole filter panel is a list header inflated from its own layout, so every filter
		// view below is looked up in headView rather than in the fragment's view.
		headView = View.inflate(getActivity(), R.layout.head_patrol_store_new, null);
		rl_company_area = (RelativeLayout) headView.findViewById(R.id.rl_company_area);
		tv_select_area = (TextView) headView.findViewById(R.id.tv_select_area);
		iv_area_arrow = (ImageView) headView.findViewById(R.id.iv_area_arrow);
		iv_area_arrow.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
		view_area = headView.findViewById(R.id.view_area);
		rl_company_oper = (RelativeLayout) headView.findViewById(R.id.rl_company_oper);
		iv_oper_arrow = (ImageView) headView.findViewById(R.id.iv_oper_arrow);
		tv_select_oper = (TextView) headView.findViewById(R.id.tv_select_oper);
		tv_select_oper_count = (TextView) headView.findViewById(R.id.tv_select_oper_count);
		rl_oper_list = (RelativeLayout) headView.findViewById(R.id.rl_oper_list);
		rcy_select_oper1 = (RecyclerView) headView.findViewById(R.id.rcy_select_oper1);
		rcy_select_oper2 = (RecyclerView) headView.findViewById(R.id.rcy_select_oper2);
		fg_all_oper1 = (FilterGridView) headView.findViewById(R.id.fg_all_oper1);
		fg_all_oper2 = (FilterGridView) headView.findViewById(R.id.fg_all_oper2);
		view_oper = headView.findViewById(R.id.view_oper);
		rl_company_label = (RelativeLayout) headView.findViewById(R.id.rl_company_label);
		iv_label_arrow = (ImageView) headView.findViewById(R.id.iv_label_arrow);
		tv_select_label = (TextView) headView.findViewById(R.id.tv_select_label);
		tv_select_label_count = (TextView) headView.findViewById(R.id.tv_select_label_count);
		rl_label_list = (RelativeLayout) headView.findViewById(R.id.rl_label_list);
		rcy_select_label1 = (RecyclerView) headView.findViewById(R.id.rcy_select_label1);
		rcy_select_label2 = (RecyclerView) headView.findViewById(R.id.rcy_select_label2);
		fg_all_label1 = (FilterGridView) headView.findViewById(R.id.fg_all_label1);
		fg_all_label2 = (FilterGridView) headView.findViewById(R.id.fg_all_label2);
		view_label = headView.findViewById(R.id.view_label);
		rl_company_risk = (RelativeLayout) headView.findViewById(R.id.rl_company_risk);
		rl_company_risk_level = (RelativeLayout) headView.findViewById(R.id.rl_company_risk_level);
		iv_risk_arrow = (ImageView) headView.findViewById(R.id.iv_risk_arrow);
		iv_risk_level_arrow = (ImageView) headView.findViewById(R.id.iv_risk_level_arrow);
		tv_select_risk = (TextView) headView.findViewById(R.id.tv_select_risk);
		tv_select_risk_level = (TextView) headView.findViewById(R.id.tv_select_risk_level);
		fg_all_risk = (FilterGridView) headView.findViewById(R.id.fg_all_risk);
		fg_all_risk_level = (FilterGridView) headView.findViewById(R.id.fg_all_risk_level);
		rl_risk_list = (RelativeLayout) headView.findViewById(R.id.rl_risk_list);
		rl_risk_level_list = (RelativeLayout) headView.findViewById(R.id.rl_risk_level_list);
		rcy_select_risk = (RecyclerView) headView.findViewById(R.id.rcy_select_risk);
		rcy_select_risk_level = (RecyclerView) headView.findViewById(R.id.rcy_select_risk_level);
		tv_store_self_check_number = (TextView) headView.findViewById(R.id.tv_store_self_check_number);
		ll_company_self = (LinearLayout) headView.findViewById(R.id.ll_company_self);
		tv_store_supervise_check_number = (TextView) headView.findViewById(R.id.tv_store_supervise_check_number);
		ll_company_supervise = (LinearLayout) headView.findViewById(R.id.ll_company_supervise);
		tv_store_last_week_number = (TextView) headView.findViewById(R.id.tv_store_last_week_number);
		ll_company_last_week = (LinearLayout) headView.findViewById(R.id.ll_company_last_week);
		tv_store_current_week_number = (TextView) headView.findViewById(R.id.tv_store_current_week_number);
		ll_company_current_week = (LinearLayout) headView.findViewById(R.id.ll_company_current_week);
		ll_bottom_num = (LinearLayout) headView.findViewById(R.id.ll_bottom_num);
		view_num_bottom = headView.findViewById(R.id.view_num_bottom);
		rl_drug_type = (RelativeLayout) headView.findViewById(R.id.rl_drug_type);
		// The drug-type block reuses a scope-filter layout, so its grid and tip are found by the
		// scope ids and the tip text is overwritten.
		gv_drug_type_content = (FilterGridView) rl_drug_type.findViewById(R.id.gv_scope_content);
		tv_drug_type_tip = (TextView) rl_drug_type.findViewById(R.id.tv_scope_tip); // 标识提示
		tv_drug_type_tip.setText("药店类型");

		if (patrol_list.getHeaderViewsCount() > 0) {
			patrol_list.removeHeaderView(headView);
		}
		// The check-count row and its divider start hidden.
		ll_bottom_num.setVisibility(View.GONE);
		view_num_bottom.setVisibility(View.GONE);
		patrol_list.addHeaderView(headView);
	}

	/**
	 * Each chip list is a RecyclerView bound to its select list, and each option grid is a
	 * FilterGridView bound to an adapter that starts with no data and is filled by
	 * getTagStoreNumSuccess. Risk level uses three columns in both views, every other group two.
	 */
	private void initAdapter() {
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

		operateTypeOneAdapter = new CompanyFilterTagAdapter(getContext(), null,
				R.layout.company_filter_tag_adapter_layout);
		operateTypeTwoAdapter = new CompanyFilterTagAdapter(getContext(), null,
				R.layout.company_filter_tag_adapter_layout);
		labelTypeOneAdapter = new CompanyFilterTagAdapter(getContext(), null,
				R.layout.company_filter_tag_adapter_layout);
		labelTypeTwoAdapter = new CompanyFilterTagAdapter(getContext(), null,
				R.layout.company_filter_tag_adapter_layout);
		riskStateAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);
		riskLevelAdapter = new CompanyFilterTagAdapter(getContext(), null, R.layout.company_filter_tag_adapter_layout);
		businessStateAdapter = new CompanyFilterTagAdapter(getContext(), null,
				R.layout.company_filter_tag_adapter_layout);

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
		fg_all_risk_level.setNumColumns(3);
		fg_all_risk_level.setAdapter(riskLevelAdapter);

		drugTypeAdapter = new FilterStoreScopeAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
		gv_drug_type_content.setNumColumns(3);
		gv_drug_type_content.setAdapter(drugTypeAdapter);
		// Drug types are fixed locally rather than loaded: four options with codes "0" to "3",
		// each created with the flag true. Because drugTypeList is a field, the size check adds
		// them only once per fragment instance.
		if (drugTypeList.size() < 1) {
			drugTypeList.add(new ReturnLocationDto().new ReturnLocation("0", "未评定", "", true));
			drugTypeList.add(new ReturnLocationDto().new ReturnLocation("1", "一类药店", "", true));
			drugTypeList.add(new ReturnLocationDto().new ReturnLocation("2", "二类药店", "", true));
			drugTypeList.add(new ReturnLocationDto().new ReturnLocation("3", "三类药店", "", true));
		}
		drugTypeAdapter.addData(drugTypeList);
	}

	/**
	 * Every selection listener below follows one pattern: reset pageNum to 1, update the chip list
	 * and summary text, set the isClick flags so the next tag-count response keeps the groups it
	 * should, write the choice into filterStoreParam, then call initData to reload both the counts
	 * and page 1 of the stores.
	 */
	private void initEvent() {
		rl_company_area.setOnClickListener(this);
		rl_company_oper.setOnClickListener(this);
		rl_company_label.setOnClickListener(this);
		rl_company_risk.setOnClickListener(this);
		rl_company_risk_level.setOnClickListener(this);

		// 一层经营类型全部点击
		operateTypeOneAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {

			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				pageNum = 1;
				if (isSelect && dto != null) {
					isNotLoadCache = notLoadCache;
					operateTypeSelectList.add(dto);
					setOperateOrLabelText(tv_select_oper, tv_select_oper_count, operateTypeSelectList);
					operateTypeSelectOneList.add(dto);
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
					filterStoreParam.getSearchStoreParam().setStoreTypeId(dto.getCode());
					filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
					filterStoreParam.getSearchStoreParam().setRatestate("");
					filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());
					// False only while a cached type and a cached label are replayed together; in
					// that case the label replay does the reload instead.
					if (isCanLoadOper1Data) {
						showProgress();
						initData();
					}
					// 判断当前选中的是不是药店，如果是才显示药店类型选项
					if ("2d1afbaa-fa13-4407-93fd-64a32269529e".equals(dto.getCode())) {
						rl_drug_type.setVisibility(View.VISIBLE);
					} else {
						rl_drug_type.setVisibility(View.GONE);
					}

				}
			}

			@Override
			public void dataSize(int size) {
			}
		});

		// 一层经营类型选中的时候点击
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

				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}
				cacheCompanyFilter.setOneStoreTypeId("");
				cacheCompanyFilter.setStoreTypeLevel("0");
				cacheCompanyFilter.oneLabelId = "00000000-0000-0000-0000-000000000000";
				cacheCompanyFilter.twoLabelId = "00000000-0000-0000-0000-000000000000";
				cacheCompanyFilter.LabelLevel = "0";
				cacheCompanyFilter.setRatestate("");
				// The adapter selection is reset before it is read again, so the request ends up
				// with the selection left after resetData; the setDrugLvl call above ran with the
				// old selection and is overwritten here.
				drugTypeAdapter.resetData();
				filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());

				isNeedLoadTwoLabelData = false;
				showProgress();
				initData();
				rl_drug_type.setVisibility(View.GONE);

			}
		});

		// 二层经营类型位置点击
		operateTypeTwoAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				pageNum = 1;
				if (isSelect && dto != null) {
					isNotLoadCache = notLoadCache;
					operateTypeSelectList.add(dto);
					setOperateOrLabelText(tv_select_oper, tv_select_oper_count, operateTypeSelectList);
					operateTypeSelectTwoList.add(dto);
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
					filterStoreParam.getSearchStoreParam().setStoreTypeId(dto.getCode());
					filterStoreParam.getSearchStoreParam().setStoreTypeLevel("2");
					filterStoreParam.getSearchStoreParam().setRatestate("");
					if (operateTypeSelectOneList != null && operateTypeSelectOneList.size() > 0) {
						filterStoreParam.getSearchStoreParam()
								.setOperateTypeFId(operateTypeSelectOneList.get(0).getCode());
					}
					if (isCanLoadOper2Data) {
						showProgress();
						initData();
					}
				}
			}

			@Override
			public void dataSize(int size) {
			}
		});

		// 二层经营类型选中的时候的点击
		operateTwoSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
			@Override
			public void onClick() {
				pageNum = 1;
				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}

				if (operateTypeSelectList != null && operateTypeSelectList.size() > 1) {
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
				if (operateTypeSelectOneList != null && operateTypeSelectOneList.size() > 0) {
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

		// 一层系统标签点击
		labelTypeOneAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				if (isSelect && dto != null) {
					isNotLoadCache = notLoadCache;
					pageNum = 1;
					labelTypeSelectList.add(dto);
					setOperateOrLabelText(tv_select_label, tv_select_label_count, labelTypeSelectList);
					labelTypeSelectOneList.add(dto);
					labelOneSelectAdapter.notifyDataSetChanged();
					rcy_select_label1.setVisibility(View.VISIBLE);
					fg_all_label1.setVisibility(View.GONE);
					isClickLabelType1 = true;
					isClickLabelType2 = false;
					isClickBusinessState = false;
					isClickRiskState = false;
					isClickRiskLevel = false;
					filterStoreParam.getSearchStoreParam().LabelId = dto.getCode();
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

		// 一层系统标签选中的点击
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
				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}
				cacheCompanyFilter.oneLabelId = "00000000-0000-0000-0000-000000000000";
				cacheCompanyFilter.LabelLevel = "0";
				cacheCompanyFilter.setRatestate("");
				showProgress();
				initData();
			}
		});

		// 二层系统标签点击
		labelTypeTwoAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				if (isSelect && dto != null) {
					isNotLoadCache = notLoadCache;
					pageNum = 1;
					// When the level-1 label was auto-selected, its entry is dropped first so the
					// summary shows only the level-2 label; for example [Only (8)] followed by
					// choosing Sub (2) gives [Sub (2)] rather than two entries.
					if (isNeedLoadTwoLabelData && labelTypeSelectList != null) {
						labelTypeSelectList.clear();
					}
					labelTypeSelectList.add(dto);
					setOperateOrLabelText(tv_select_label, tv_select_label_count, labelTypeSelectList);
					labelTypeSelectTwoList.add(dto);
					labelTwoSelectAdapter.notifyDataSetChanged();
					rcy_select_label2.setVisibility(View.VISIBLE);
					fg_all_label2.setVisibility(View.GONE);
					isClickLabelType1 = true;
					isClickLabelType2 = true;
					isClickBusinessState = false;
					isClickRiskState = false;
					isClickRiskLevel = false;
					filterStoreParam.getSearchStoreParam().LabelId = dto.getCode();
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

		// 二层系统标签选中的时候点击
		labelTwoSelectAdapter.setOnItemClickListener(new CompanyFilterSelectTagAdapter.IOnItemClickListener() {
			@Override
			public void onClick() {
				pageNum = 1;
				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}
				if (labelTypeSelectList != null && labelTypeSelectList.size() > 1) {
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
				if (labelTypeSelectOneList != null && labelTypeSelectOneList.size() > 0) {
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

		//风险状态点击
		riskStateAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				if (isSelect && dto != null) {
					pageNum = 1;
					isNotLoadCache = notLoadCache;
					riskStateSelectList.add(dto);
					setOperateOrLabelText(tv_select_risk, null, riskStateSelectList);
					riskSelectAdapter.notifyDataSetChanged();
					rcy_select_risk.setVisibility(View.VISIBLE);
					fg_all_risk.setVisibility(View.GONE);
					isClickOperateType1 = true;
					isClickOperateType2 = true;
					isClickLabelType1 = true;
					isClickLabelType2 = true;
					isClickBusinessState = false;
					isClickRiskState = true;
					isClickRiskLevel = false;
					filterStoreParam.getSearchStoreParam().setRatestate(dto.getCode());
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
				isClickBusinessState = false;
				isClickRiskState = false;
				isClickRiskLevel = false;
				filterStoreParam.getSearchStoreParam().setRatestate("");
				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}
				cacheCompanyFilter.setRatestate("");
				showProgress();
				initData();

			}
		});

		riskLevelAdapter.setOnItemLinstener(new CompanyFilterTagAdapter.OnItemLinstener() {
			@Override
			public void onSelectState(GroupItemsBean dto, boolean isSelect, boolean notLoadCache) {
				if (isSelect && dto != null) {
					pageNum = 1;
					isNotLoadCache = notLoadCache;
					riskLevelSelectList.add(dto);
					setOperateOrLabelText(tv_select_risk_level, null, riskLevelSelectList);
					riskLevelSelectAdapter.notifyDataSetChanged();
					rcy_select_risk_level.setVisibility(View.VISIBLE);
					fg_all_risk_level.setVisibility(View.GONE);
					isClickOperateType1 = true;
					isClickOperateType2 = true;
					isClickLabelType1 = true;
					isClickLabelType2 = true;
					isClickBusinessState = false;
					isClickRiskState = false;
					isClickRiskLevel = true;
					filterStoreParam.getSearchStoreParam().setRisklevel(dto.getCode());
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
				isClickBusinessState = false;
				isClickRiskState = false;
				isClickRiskLevel = false;
				filterStoreParam.getSearchStoreParam().setRisklevel("");
				if (cacheCompanyFilter == null) {
					cacheCompanyFilter = new CacheCompanyFilter();
				}
				cacheCompanyFilter.setRiskLevel("");
				showProgress();
				initData();

			}
		});

		drugTypeAdapter.setOnItemLinstener(new FilterStoreScopeAdapter.OnItemLinstener() {
			// Runs on every change to the drug-type choice and reloads only when
			// isClickOperateType1 is set, which a level-1 type selection and a tag-count response
			// carrying level-1 operate types both set. Label and risk state are cleared in the
			// request before the checked drug types are reread.
			@Override
			public void onSelectState(ReturnLocationDto.ReturnLocation dto, boolean isSelect) {
				if (isClickOperateType1) {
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
	 * 把经营类型和计划标签改为用分号分割显示
	 * @param textView
	 * @param tvCount
	 * @param list
	 */
	private void setOperateOrLabelText(final TextView textView, final TextView tvCount, final List<GroupItemsBean> list){
		// Posting to the text view defers the work until after layout, so getWidth returns
		// measured widths. Entries are written as "name (count)" joined with a full-width
		// semicolon, for example [A (3), B (5)] gives "A (3)；B (5)".
		textView.post(new Runnable() {
			@Override
			public void run() {
				StringBuilder str = new StringBuilder();
				int length = list.size();
				for(int i = 0; i < length; i++){
					str.append(list.get(i).getName() + " (" + list.get(i).getCount() + ")");
					if(i < length - 1){
						str.append("；");
					}
				}

				// When the text fits in the label plus the count view's current width, the count
				// view is hidden; otherwise it shows "等N项" for two or more entries, so three
				// entries too wide to fit give "等3项". With a null count view only the text is set.
				if(tvCount != null){
					Rect bounds = new Rect();
					textView.getPaint().getTextBounds(str.toString(), 0, str.toString().length(), bounds);
					if(textView.getWidth() + (tvCount.getVisibility() != View.GONE ? tvCount.getWidth() : 0) > bounds.width()){
						tvCount.setVisibility(View.GONE);
					}else {
						if(length > 1){
							tvCount.setVisibility(View.VISIBLE);
							tvCount.setText(String.format("等%d项",length));
						}else{
							tvCount.setVisibility(View.GONE);
						}
					}

				}
				textView.setText(str.toString());
			}
		});

	}

	/**
	 * The choice fragment is added with commitAllowingStateLoss, which does not throw if state was
	 * already saved; the cache is handed over right after the commit, on the fragment object
	 * itself, so it does not depend on the transaction having run.
	 */
	private void initFragment() {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		choiceFragment = new PatrolCompanyChoicesFragmentNew(getActivity());
		ft.add(R.id.store_choice_fragment, choiceFragment, PatrolCompanyChoicesFragmentNew.class.getSimpleName());
		ft.commitAllowingStateLoss();
		choiceFragment.setCacheData(cacheCompanyFilter);
		param = new JHRequestSettingParam();
		param.setTryTimes(1);
		param.setConnectTimeout(6000);

	}

	/**
	 * Stores the returned keyword in the base class's searchStr, shows it in the edit box, writes
	 * it into the request and triggers a refresh from the top.
	 */
	private void onSearchBack(String searchStr) {
		this.searchStr = searchStr;
		setEditText(searchStr);
		filterStoreParam.getSearchStoreParam().setKeywords(this.searchStr);
		showHeadFrush();

			}

	@Override
	public void sendTaskSearch(String content) {
		super.sendTaskSearch(content);
		filterStoreParam.getSearchStoreParam().setKeywords(content);
		showHeadFrush();
		isCheckAll = false;
		rb_checkall.setChecked(isCheckAll);
	}

	@Override
	public void turnToSearch() {
		super.turnToSearch();

	}

	// 全选
	@Override
	public void selectAllStore() {
		super.selectAllStore();

		//设置全部点击
		if (searchAllStores.size() > 0) {
			isCheckAll = !isCheckAll;
		} else {
			isCheckAll = false;
		}

		//回调rb按钮
		rb_checkall.setChecked(isCheckAll);

		//设置是否点击
		for (SearchStore searchStore : searchAllStores) {
			searchStore.setChecked(isCheckAll);
		}

		//切换刷新
		recondsAdapter.notifyDataSetChanged();


	}

	// 按条件全选
	@Override
	public void selectAllStoreByCondition() {
		super.selectAllStoreByCondition();
		if (filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null
				&& (!TextUtils.isEmpty(filterStoreParam.getSearchStoreParam().getStoreTypeId()))
				&& (!"00000000-0000-0000-0000-000000000000".equals(filterStoreParam.getSearchStoreParam().getStoreTypeId()))) {
			if (Integer.valueOf(filterStoreParam.getSearchStoreParam().allStoreCount) > 2000) {// 超过最大门店数提示
				BaseToastV.getInstance(getActivity()).showToastShort("筛选条件已超过最大门店数,请重新选择筛选条件");
			} else {
				SendTaskDataUtils.getSearchMapList().clear();
				SendTaskDataUtils.setConditionNew(filterStoreParam.getSearchStoreParam());
				EventControler.getDefault().post(new ChoiceStoreCondition(true));
				EventControler.getDefault().post(new CloseNow(true));
				getActivity().finish();

			}
		} else {// 无经营业态时 提示
			BaseToastV.getInstance(getActivity()).showToastShort("请先选择业态");
		}
	}

	// 提交执行单
	@Override
	public void sendTaskSubmit() {
		super.sendTaskSubmit();
		// 判断是否有选择中的门店，如果没有选择提示用户选择主体
		boolean isNotHaveChecked = false;
		for (SearchStore item : searchAllStores) {
			if (item.isChecked() == true) {
				isNotHaveChecked = true;
			}
		}
		if (!isNotHaveChecked) {
			BaseToastV.getInstance(getActivity()).showToastShort("请先选择主体");
			return;
		}

		// 分派过任务
		if (SendTaskDataUtils.getSearchStoreList().size() > 0) {
			// 把已经选择过的门店放到内容中
			HashMap<String, SearchStore> mapList = SendTaskDataUtils.getCheckList();
			for (SearchStore item : searchAllStores) {
				if (item.isChecked() == true) {
					item.setPersonSelect(false);
					mapList.put(item.getId(), item);
				}
			}

			// 如果map里面有内容就跳到下一个页面

			if (mapList.size() > 0) {
				// 关闭页面
				EventControler.getDefault().post(new CloseNow(true));


				SendTaskDataUtils.getCheckList().putAll(mapList);
				StoreSearchEdListActivity.startActivity(getActivity(), true);
				getActivity().finish();
			} else {
				BaseToastV.getInstance(getActivity()).showToastShort("请先选择主体");
			}

		} else {
			// First dispatch: builds a fresh map of the checked stores, empties each person's
			// store list, clears both stored conditions so only the explicit stores apply, and
			// posts SendTaskChanged(1) before closing.
			HashMap<String, SearchStore> mapList = new HashMap<>();
			// 首次分派任务
			for (SearchStore item : searchAllStores) {
				if (item.isChecked() == true) {
					item.setPersonSelect(false);
					mapList.put(item.getId(), item);
				}
			}
			if (mapList.size() > 0) {
				for (SearchPerson item : SendTaskDataUtils.getPersonList()) {
					item.getStoreList().clear();
				}
				SendTaskDataUtils.setSearchMapList(mapList);
				SendTaskDataUtils.setCondition(null);
				SendTaskDataUtils.setConditionNew(null);
				EventControler.getDefault().post(new SendTaskChanged(1));
				// 关闭页面
				EventControler.getDefault().post(new CloseNow(true));
				getActivity().finish();
			} else {
				BaseToastV.getInstance(getActivity()).showToastShort("请先选择主体");
			}
		}
	}

	@Override
	public void leftClick() {
		super.leftClick();
	}

	// 点击返回键
	public void onBackPressed() {
		getActivity().finish();
	}

	/**
	 * The cancel button is hidden in bottom mode and shown otherwise.
	 */
	private void setTitleCancleUi() {
		if (isShowInBottom) {
			patrol_title_cancel.setVisibility(View.GONE);

		} else {
			patrol_title_cancel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LoginReceiver.unregisterCallBack(getActivity(), this);

	}

	/**
	 * 登录结果回调：isLogin为false时刷新列表，否则关闭页面
	 */
	@Override
	public void login(String userId, boolean isLogin) {
		if (!isLogin && getActivity() != null) {
			showHeadFrush();
		} else {
			getActivity().finish();
		}
	}

	@Override
	public void loginCancel() {
	}

	@Override
	public void logout(String account) {
	}

	@Override
	public void timeOut() {
	}




	public void onEventMainThread(SearchBack back) {
		onSearchBack(back.getSearchStr());
	}

	/**
	 * Any store status change reloads the list from the top.
	 */
	public void onEventMainThread(StoreStatusUpdated event) {
		showHeadFrush();
	}

	/**
	 * Slides the choice panel down when the event asks for it to be hidden, using 300 and the
	 * panel height.
	 */
	public void onEventMainThread(EventPatrolCompanyChoices event) {
		if (event.isHide()) {
			AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
		}
	}

	/**
	 * Receives the filter built by the choice fragment and makes it the current request, keeping
	 * the typed keyword. All isClick flags are reset so the next tag-count response rebuilds every
	 * group, isNotLoadCache stops cached choices from being replayed, and cached locations are
	 * emptied so initData queries only the posted locations.
	 */
	public void onEventMainThread(PatrolFilterStoreParam filterStoreParam) {
		isNotLoadCache = true;
		store_choice_layout.setVisibility(View.VISIBLE);
		AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
		this.filterStoreParam = filterStoreParam;
		this.filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
		// Totals are requested for the new filter so the area label shows the new count.
		presenter.getTotalTagStoreNum(this.filterStoreParam);
		isClickBusinessState = false;
		isClickOperateType1 = false;
		isClickOperateType2 = false;
		isClickLabelType2 = false;
		isClickLabelType1 = false;
		isClickRiskState = false;
		isClickRiskLevel = false;
		if (cacheCompanyFilter == null) {
			cacheCompanyFilter = new CacheCompanyFilter();
		}
		cacheCompanyFilter.setLocations(new ArrayList<>());
		showHeadFrush();
	}

	@Override
	public void rightImageClick() {
		super.rightImageClick();
		store_choice_layout.setVisibility(View.VISIBLE);
		AnimalUtils.showUpAnimal(store_choice_layout, 300, height);

	}

	/**
	 * Each section header toggles its option list and swaps its arrow between up and down, then
	 * flips its isShow flag; the area header instead slides the choice panel up while isShowArea
	 * is false.
	 */
	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.rl_company_area) {
			if (!isShowArea) {
				store_choice_layout.setVisibility(View.VISIBLE);
				AnimalUtils.showUpAnimal(store_choice_layout, 300, height);
			}
		} else if (view.getId() == R.id.rl_company_oper) {
			iv_oper_arrow
					.setImageResource(isShowOperateType ? UniversalImageUtils.getInstance().getIconDownArrowDark()
							: UniversalImageUtils.getInstance().getIconUpArrowDark());
			rl_oper_list.setVisibility(isShowOperateType ? View.GONE : View.VISIBLE);
			isShowOperateType = !isShowOperateType;
		} else if (view.getId() == R.id.rl_company_label) {
			iv_label_arrow
					.setImageResource(isShowLabelType ? UniversalImageUtils.getInstance().getIconDownArrowDark()
							: UniversalImageUtils.getInstance().getIconUpArrowDark());
			rl_label_list.setVisibility(isShowLabelType ? View.GONE : View.VISIBLE);
			isShowLabelType = !isShowLabelType;
		} else if (view.getId() == R.id.rl_company_risk) {
			iv_risk_arrow
					.setImageResource(isShowRiskState ? UniversalImageUtils.getInstance().getIconDownArrowDark()
							: UniversalImageUtils.getInstance().getIconUpArrowDark());
			rl_risk_list.setVisibility(isShowRiskState ? View.GONE : View.VISIBLE);
			isShowRiskState = !isShowRiskState;
		} else if (view.getId() == R.id.rl_company_risk_level) {
			iv_risk_level_arrow
					.setImageResource(isShowRiskLevel ? UniversalImageUtils.getInstance().getIconDownArrowDark()
							: UniversalImageUtils.getInstance().getIconUpArrowDark());
			rl_risk_level_list.setVisibility(isShowRiskLevel ? View.GONE : View.VISIBLE);
			isShowRiskLevel = !isShowRiskLevel;
		}
	}

	@Override
	public void chearToSearch() {
		super.chearToSearch();
		filterStoreParam.getSearchStoreParam().setKeywords("");
		showHeadFrush();
	}

	/**
	 * Without a login it opens the login screen and ends the refresh for the current page instead
	 * of querying; the login result later arrives through login().
	 */
	@Override
	public void loadData() {
		super.loadData();
		if (!ILoginService.getIntance().isUserLogin()) {
			LoginActivity.startLogin(getActivity());// 未登录时跳转登录
			hiddenFrushUi(pageNum);
			return;
		}
		initData();
	}

	/**
	 * Sends both the tag-count and the store-list request for pageNum with the current
	 * filterStoreParam; the list adapter is created on the first call only.
	 */
	private void initData() {
		if (recondsAdapter == null) {
			recondsAdapter = new StoreListChoiceNewAdapter(getActivity(), true,false);
			recondsAdapter.setShowOperateStatus(false);
			recondsAdapter.setStoreItemCheckLisener(new StoreListChoiceNewAdapter.StoreItemCheckLisener() {
				@Override
				public void storeItemCancleCheck() {//列表门店选中监听,当确定已选中时才让全选选中
					// Recomputes select-all from scratch: it ends true only when every loaded
					// store is checked, so a single unchecked store clears it, and with no stores
					// it stays true.
					isCheckAll = true;
					for (SearchStore searchStore : searchAllStores) {
						if(!searchStore.isChecked()){
							isCheckAll = false;
						}
					}
					rb_checkall.setChecked(isCheckAll);
				}
			});
			patrol_list.setAdapter(recondsAdapter);
		}
		// First-use defaults: no keyword, zero levels and ids, scale levels 0 to 4, drug risk
		// level -1 and the drug types currently checked, with where as the query type.
		if (filterStoreParam == null) {
			filterStoreParam = new PatrolFilterStoreParam();// 筛选条件
			PatrolFilterStoreParam.FilterStoreParam filterStoreParam1=filterStoreParam.new FilterStoreParam();
			filterStoreParam.setSearchStoreParam(filterStoreParam1.getFilterStoreParam("", "0", "", "0",
					"00000000-0000-0000-0000-000000000000", "0", "", "2", "0,5", "0", "", "", where));
			List<Integer> scaleLevels = new ArrayList<>();// 门店规模
			scaleLevels.add(0);
			scaleLevels.add(1);
			scaleLevels.add(2);
			scaleLevels.add(3);
			scaleLevels.add(4);
			filterStoreParam.getSearchStoreParam().setScaleLevels(scaleLevels);
			List<Integer> riskLvls = new ArrayList<>();// 风险级别
			riskLvls.add(-1);
			filterStoreParam.getSearchStoreParam().setDrugRiskLvl(riskLvls);
			
			filterStoreParam.getSearchStoreParam().setDrugLvl(getDrugTypeSelectListData());// 药店类型

		}
		
		// When the request carries no locations but the cache does, the whole cached chain is kept
		// in cacheLocations and only its last entry is queried; a cached chain [A, B, C] queries
		// C.
		if (filterStoreParam.getSearchStoreParam().locations == null
				|| filterStoreParam.getSearchStoreParam().locations.size() <= 0) {
			if (cacheCompanyFilter != null && cacheCompanyFilter.getLocations() != null
					&& cacheCompanyFilter.getLocations().size() > 0) {
				filterStoreParam.getSearchStoreParam().cacheLocations = cacheCompanyFilter.getLocations();
				filterStoreParam.getSearchStoreParam().locations = new ArrayList<>();
				filterStoreParam.getSearchStoreParam().locations
						.add(cacheCompanyFilter.getLocations().get(cacheCompanyFilter.getLocations().size() - 1));
			}
		}
		if (pageNum == 1) {
			filterStoreParam.getSearchStoreParam().setTime(null);
		}
		// Page size is 10; pageNum belongs to the base fragment and every filter change resets it
		// to 1.
		filterStoreParam.getSearchStoreParam().setCount(10);
		filterStoreParam.getSearchStoreParam().setPageNo(pageNum);
		filterStoreParam.getSearchStoreParam().setTime(null);
		filterStoreParam.getSearchStoreParam().setQueryType(where);
		filterStoreParam.setClientInfo(new FilterStoreClientInfoParam());
		IAutoConfigTempInterface iAutoConfigComponent = (IAutoConfigTempInterface) ImplerControl.getInstance()
				.getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);

		// Same role and business id pair that initView adds to the area request.
		if (iAutoConfigComponent != null && "3".equals(iAutoConfigComponent.getUserIdentity())) {
			String roles = iAutoConfigComponent.getCurrentRoles();
			filterStoreParam.setRoleName(roles);
			filterStoreParam.setBusinessId("1090");
			filterStoreParam.getSearchStoreParam().setRoleName(roles);
			filterStoreParam.getSearchStoreParam().setBusinessId("1090");
		}

		showProgress();
		// Counts are requested before the list with the same parameters; getTagStoreNumSuccess and
		// getTagStoreNumError close the progress dialog, the list callbacks do not.
		presenter.getTagStoreNum(filterStoreParam);
		presenter.getStoreList(filterStoreParam, isNeedLoadTwoLabelData);
	}

	/**
	 * Both dialog helpers tolerate the dialog not existing yet, since it is created in
	 * joinActivity.
	 */
	private void showProgress() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
	}

	/**
	 * 获取位置信息
	 */

	private void startLocation() {
		getLocationUtils = new GetLocationUtils(getActivity());
		getLocationUtils.setLocationResultCallBack(this);
		JHPermission.getInstance(getActivity())
				.request(new PermissionOptions.Builder()
						.setPermissions("android.permission.ACCESS_COARSE_LOCATION",
								"android.permission.ACCESS_FINE_LOCATION")
						.build(), new PermissionListener() {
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
	public void success(String location, LocationInfo locationInfo) {
		if (!TextUtils.isEmpty(location)) {
			mLocation = locationInfo;
		}
	}

	@Override
	public void fail() {
		if (getActivity() != null) {
			BaseToastV.getInstance(getActivity()).showToastShort("定位失败");
		}
	}

	@Override
	public void getStoreListSuccess(PatrolStoreListReturnDto patrolStoreListReturnDto) {
		if (getActivity() == null) {
			return;
		}

		if (patrolStoreListReturnDto != null && patrolStoreListReturnDto.getContent() != null
				&& patrolStoreListReturnDto.getContent().size() > 0) {
			// The response's data value is stored as the paging time here and also read as the
			// count checked by selectAllStoreByCondition.
			lastDataTime = patrolStoreListReturnDto.getData();
			filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
			this.patrol_list.setVisibility(View.VISIBLE);
			hiddenFrushUi(1);
			List<SearchStore> searchStores = new ArrayList<>();
			for (int i = 0; i < patrolStoreListReturnDto.getContent().size(); i++) {
				SearchStore searchStore = new SearchStore();
				PatrolStoreListReturnDto.RestStoreList data = patrolStoreListReturnDto.getContent().get(i);
				searchStore.setStoreName(data.getName());
				searchStore.setStoreStatus(Integer.parseInt(data.getStoreStatus()));
				searchStore.setStoreAddress(data.getAddress());
				searchStore.setId(data.getId());
				searchStore.setUnitName(data.getCompanyname());
				searchStore.setLicense(data.getLicenceCode());
				searchStore.setStoreSecTypeId(data.getStoreSecTypeId());
				searchStore.setCommunityId(TextUtils.isEmpty(data.getCommunity())
						? "00000000-0000-0000-0000-000000000000" : data.getCommunity());
				searchStore.setStoreTypeSecond(data.getStoreSecTypeName());
				searchStore.setOrgId(data.getOrgId());
				searchStores.add(searchStore);
			}
			// Page 1 replaces the accumulated list and later pages append to it; an empty page 1
			// clears the list, while an empty later page leaves it unchanged.
			if (pageNum == 1 && searchAllStores != null) {
				searchAllStores.clear();
			}
			searchAllStores.addAll(searchStores);

			recondsAdapter.setListData(searchAllStores);
			filterStoreParam.getSearchStoreParam().allStoreCount = patrolStoreListReturnDto.getData();
		} else if (pageNum == 1) {
			searchAllStores.clear();
			recondsAdapter.setListData(searchAllStores);

		}
		// A message is shown only when the content is null, not when it is merely empty.
		if (patrolStoreListReturnDto != null && patrolStoreListReturnDto.getContent() == null
				&& !TextUtils.isEmpty(patrolStoreListReturnDto.getMessage())) {
			showMessage(getActivity(), patrolStoreListReturnDto.getMessage());
		}

	}

	@Override
	public void getStoreListError(String error) {
		showMessage(getActivity(), error);
		if (pageNum > 1) {
			hiddenFrushUi(pageNum);
			pageNum--;
		}
	}

	/**
	 * Rebuilds allAreas on each event, joining the names with a full-width semicolon and none
	 * after the last, so [East, West] gives "East；West".
	 */
	public void onEventMainThread(List<UserAreaQueryRes.ContentBean> list) {
		if (list != null && list.size() > 0) {
			if (!TextUtils.isEmpty(allAreas)) {
				allAreas = "";
			}
			for (int i = 0; i < list.size(); i++) {
				if (i == list.size() - 1) {
					allAreas += list.get(i).getName();
				} else {
					allAreas += list.get(i).getName() + "；";
				}
			}
			if (totalTagStoreNum != null) {
				tv_select_area.setText(allAreas + " (" + totalTagStoreNum.getTotalCount() + ")");
			}
		}
	}

	/**
	 * Rebuilds cascadeCodesStr on each event, joining the cascade names with commas, so [A, B]
	 * gives "A,B".
	 */
	public void onEventMainThread(CascadeCodeBean cascadeCodeBean) {
		if (cascadeCodeBean != null && cascadeCodeBean.getCascadeCodes() != null
				&& cascadeCodeBean.getCascadeCodes().size() > 0) {

			if (!TextUtils.isEmpty(cascadeCodesStr)) {
				cascadeCodesStr = "";
			}
			for (int i = 0; i < cascadeCodeBean.getCascadeCodeNames().size(); i++) {
				if (i == cascadeCodeBean.getCascadeCodeNames().size() - 1) {
					cascadeCodesStr += cascadeCodeBean.getCascadeCodeNames().get(i);
				} else {
					cascadeCodesStr += cascadeCodeBean.getCascadeCodeNames().get(i) + ",";
				}
			}
			if (totalTagStoreNum != null) {
				tv_select_area.setText(cascadeCodesStr + " (" + totalTagStoreNum.getTotalCount() + ")");
			}
		}
	}

	/**
	 * Rebuilds drugTypeSelectList from the adapter's checked items, parsing each code as an int;
	 * with the default options, checking the "1" and "3" items gives [1, 3], and no checked item
	 * gives an empty list.
	 */
	private List<Integer> getDrugTypeSelectListData() {
		drugTypeSelectList = new ArrayList<>();
		for (int i = 0; i < drugTypeAdapter.getSelectData().size(); i++) {
			drugTypeSelectList.add(Integer.valueOf(drugTypeAdapter.getSelectData().get(i).getCode()));
		}
		return drugTypeSelectList;
	}

	// 设置顶部门店统计数量的方法
	@Override
	public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum resGetTotalTagStoreNum) {
		totalTagStoreNum = resGetTotalTagStoreNum.getContent();

		if (filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null
				&& filterStoreParam.getSearchStoreParam().getCascadeList() != null
				&& filterStoreParam.getSearchStoreParam().getCascadeList().size() > 0) {
			tv_select_area.setText(filterStoreParam.getSearchStoreParam().getCascadeListName().get(0) + " ("
					+ resGetTotalTagStoreNum.getContent().getTotalCount() + ")");
		} else {
			if (filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null
					&& filterStoreParam.getSearchStoreParam().getLocations() != null
					&& filterStoreParam.getSearchStoreParam().getLocations().size() > 0) {
				tv_select_area.setText(
						filterStoreParam.getSearchStoreParam().getLocations().get(filterStoreParam.getSearchStoreParam()
								.getLocations().size() - 1).getAreaName()
								+ " (" + resGetTotalTagStoreNum.getContent().getTotalCount() + ")");
			} else {
				if (!TextUtils.isEmpty(allAreas)) {
					tv_select_area.setText(allAreas + " (" + resGetTotalTagStoreNum.getContent().getTotalCount() + ")");
				} else if (!TextUtils.isEmpty(cascadeCodesStr)) {
					tv_select_area.setText(
							cascadeCodesStr + " (" + resGetTotalTagStoreNum.getContent().getTotalCount() + ")");
				}
			}
		}

	}

	@Override
	public void getTotalTagStoreNumError(String error) {
		showMessage(getActivity(), error);
	}

	@Override
	public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean tagStoreNum) {
		hiddenFrushUi(pageNum);
		hideProgress();
		this.patrol_list_empty.setVisibility(View.GONE);
		this.patrol_list.setVisibility(View.VISIBLE);
		if (tagStoreNum.getInspectData() != null) {// 设置检查数量
			tv_store_self_check_number.setText("" + tagStoreNum.getInspectData().getSelfInspectionNum());
			tv_store_supervise_check_number.setText("" + tagStoreNum.getInspectData().getInspectionNum());
		}
		List<ResGetTagStoreNum.ContentBean.TagNumDataBean> tagNumList = tagStoreNum.getTagNumData();
		if (tagNumList != null && tagNumList.size() > 0) {
			// 经营类型一筛选
			for (int i = 0; i < tagNumList.size(); i++) {
				if (1 == tagNumList.get(i).getLevel()
						&& "OperateType".equals(tagNumList.get(i).getGroupType())) {
					// Setting the flag on first arrival keeps later responses from rebuilding the
					// level-1 grid until a clear or a new filter resets it.
					if (!isClickOperateType1) {
						isClickOperateType1 = true;
						if(operateTypeOneList != null){
							operateTypeOneList.clear();
						}
						if (tagNumList.get(i).getGroupItems() != null && tagNumList.get(i).getGroupItems().size() > 0) {
							operateTypeSelectList.clear();
							operateTypeSelectOneList.clear();
							operateTypeSelectTwoList.clear();
							rcy_select_oper1.setVisibility(View.GONE);
							rcy_select_oper2.setVisibility(View.GONE);
							rl_company_oper.setVisibility(View.VISIBLE);
							fg_all_oper1.setVisibility(View.VISIBLE);
							operateTypeOneList.addAll(tagNumList.get(i).getGroupItems());
							setOperateOrLabelText(tv_select_oper, tv_select_oper_count, tagNumList.get(i).getGroupItems());
							// Replay of a cached level-1 type: the tap is posted so that it runs
							// once this callback has finished filling the grid. If the cache also
							// holds a label id, the replayed tap skips its reload and the loop
							// goes on to the label group; otherwise the method returns here and
							// the replayed tap reloads.
							if (!isNotLoadCache) {
								if (cacheCompanyFilter != null) {
									if (!TextUtils.isEmpty(cacheCompanyFilter.oneStoreTypeId) && !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.oneStoreTypeId)) {
										boolean isOneStoreTypeFound = false;
										for (int j = 0; j < operateTypeOneList.size(); j++) {
											if (operateTypeOneList.get(j).getCode().equals(cacheCompanyFilter.oneStoreTypeId)) {
												isOneStoreTypeFound = true;
												final GroupItemsBean dto = operateTypeOneList.get(j);
												if(!TextUtils.isEmpty(cacheCompanyFilter.oneLabelId)){
													isCanLoadOper1Data = false;
												}
												handler.post(new Runnable() {
													@Override
													public void run() {
														operateTypeOneAdapter.getOnItemLinstener().onSelectState(dto, true, false);
														loadDataNum--;
													}
												});

												break;
											}
										}
										if(isOneStoreTypeFound && TextUtils.isEmpty(cacheCompanyFilter.oneLabelId)){
											return;
										}
									} else {
										// Each path that replays no type subtracts 2 from
										// loadDataNum.
										loadDataNum--;
										loadDataNum--;
									}
								} else {
									loadDataNum--;
									loadDataNum--;
								}
							} else {
								loadDataNum--;
								loadDataNum--;
							}


						} else {
							loadDataNum -= 2;
							rl_company_oper.setVisibility(View.GONE);
							rl_oper_list.setVisibility(View.GONE);
							view_label.setVisibility(View.GONE);
						}
						operateTypeOneAdapter.addData(operateTypeOneList);
					}
					// Until a level-2 type is chosen, the level-2 grid is emptied and hidden here;
					// a level-2 operate group later in the same response refills it.
					if (!isClickOperateType2) {
						if(operateTypeTwoList != null){
							operateTypeTwoList.clear();
						}
						fg_all_oper2.setVisibility(View.GONE);
						operateTypeTwoAdapter.addData(operateTypeTwoList);
					}

				} else if (!isClickOperateType2 && 2 == tagNumList.get(i).getLevel()
						&& "OperateType".equals(tagNumList.get(i).getGroupType())) {
					if(operateTypeTwoList != null){
						operateTypeTwoList.clear();
					}
					if (tagNumList.get(i).getGroupItems() != null) {
						operateTypeSelectTwoList.clear();
						rcy_select_oper2.setVisibility(View.GONE);
						fg_all_oper2.setVisibility(View.VISIBLE);
						operateTypeTwoList.addAll(tagNumList.get(i).getGroupItems());
						if(!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.twoStoreTypeId)
								&& !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.twoStoreTypeId)){
							for(int j = 0; j < operateTypeTwoList.size(); j++){
								if(operateTypeTwoList.get(j).getCode().equals(cacheCompanyFilter.twoStoreTypeId)){
									if(!TextUtils.isEmpty(cacheCompanyFilter.LabelLevel) && "2".equals(cacheCompanyFilter.LabelLevel)){
										isCanLoadOper2Data = false;
									}

									final GroupItemsBean dto = operateTypeTwoList.get(j);
									handler.post(new Runnable() {
										@Override
										public void run() {
											operateTypeTwoAdapter.getOnItemLinstener().onSelectState(dto, true, false);
											loadDataNum--;
										}
									});
									break;
								}
							}
						}else{
							loadDataNum--;
						}
						HashSet<String> secondFormIds = new HashSet<>();
						for (int j = 0; j < tagNumList.get(i).getGroupItems().size(); j++) {
							secondFormIds.add(tagNumList.get(i).getGroupItems().get(j).getCode());
						}
						filterStoreParam.getSearchStoreParam().setSecondFormIds(secondFormIds);
					} else {
						fg_all_oper2.setVisibility(View.GONE);
					}
					operateTypeTwoAdapter.addData(operateTypeTwoList);

				} else if (1 == tagNumList.get(i).getLevel()
						&& "NewLabel".equals(tagNumList.get(i).getGroupType())) {
					// Level-1 labels: a single label is auto-selected with notLoadCache true, so
					// the response that follows does not replay cached choices, and the method
					// returns; isNeedLoadTwoLabelData is set after the tap so the level-2 labels
					// replace the summary.
					if (!isClickLabelType1) {
						isClickLabelType1 = true;
						if(labelTypeOneList != null){
							labelTypeOneList.clear();
						}
						if (tagNumList.get(i).getGroupItems() != null && tagNumList.get(i).getGroupItems().size() > 0) {
							labelTypeSelectList.clear();
							labelTypeSelectOneList.clear();
							labelTypeSelectTwoList.clear();
							labelTypeOneList.addAll(tagNumList.get(i).getGroupItems());
							setOperateOrLabelText(tv_select_label, tv_select_label_count, tagNumList.get(i).getGroupItems());
							if(labelTypeOneList != null && labelTypeOneList.size() == 1){//只有一条记录时自动选择
								final GroupItemsBean dto = labelTypeOneList.get(0);
								handler.post(new Runnable() {
									@Override
									public void run() {
										labelTypeOneAdapter.getOnItemLinstener().onSelectState(dto, true, true);
										loadDataNum--;
										isCanLoadOper1Data = true;
										isNeedLoadTwoLabelData =	true;
									}
								});
								return;
							} else {
								// With several labels, a cached level-1 label found in the list is
								// replayed and the method returns; otherwise the level-1 grid is
								// shown and its chips hidden.
								loadDataNum -= 2;
								isCanLoadOper1Data = true;
								if (!isNotLoadCache) {
									if(cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.oneLabelId) &&
											!"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.oneLabelId)){
										for(int j = 0; j < labelTypeOneList.size(); j++){
											if(labelTypeOneList.get(j).getCode().equals(cacheCompanyFilter.oneLabelId)){
												final GroupItemsBean dto = labelTypeOneList.get(j);
												handler.post(new Runnable() {
													@Override
													public void run() {
														labelTypeOneAdapter.getOnItemLinstener().onSelectState(dto, true, false);
														loadDataNum--;
														isCanLoadOper1Data = true;
													}
												});
												// Any tag groups after this one are left for the
												// reload that the posted label selection starts. When
												// the cached id is not among the current labels,
												// processing continues below.
												return;
											}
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
					if (!isClickLabelType2) {
						if(labelTypeTwoList != null){
							labelTypeTwoList.clear();
						}
						fg_all_label2.setVisibility(View.GONE);
						labelTypeTwoAdapter.addData(labelTypeTwoList);
					}

				} else if(!isClickLabelType2 && 2 == tagNumList.get(i).getLevel()
						&& "NewLabel".equals(tagNumList.get(i).getGroupType())){
					if(labelTypeTwoList != null){
						labelTypeTwoList.clear();
					}
					if (tagNumList.get(i).getGroupItems() != null) {
						labelTypeSelectTwoList.clear();
						rcy_select_label2.setVisibility(View.GONE);
						fg_all_label2.setVisibility(View.VISIBLE);
						labelTypeTwoList.addAll(tagNumList.get(i).getGroupItems());
						if(isNeedLoadTwoLabelData){
							rcy_select_label1.setVisibility(View.GONE);
							setOperateOrLabelText(tv_select_label, tv_select_label_count, tagNumList.get(i).getGroupItems());
						}

						if(!isNotLoadCache && cacheCompanyFilter != null && !TextUtils.isEmpty(cacheCompanyFilter.twoLabelId)
								&& !"00000000-0000-0000-0000-000000000000".equals(cacheCompanyFilter.twoLabelId)){
							for(int j = 0; j < labelTypeTwoList.size(); j++){
								if(labelTypeTwoList.get(j).getCode().equals(cacheCompanyFilter.twoLabelId)){
									final GroupItemsBean dto = labelTypeTwoList.get(j);

									handler.post(new Runnable() {
										@Override
										public void run() {
											labelTypeTwoAdapter.getOnItemLinstener().onSelectState(dto, true, false);
											isCanLoadOper2Data = true;
											loadDataNum--;
										}
									});
									break;
								}
							}
						}else{
							loadDataNum--;
							isCanLoadOper2Data = true;
						}
						view_label.setVisibility(View.VISIBLE);
						rl_company_label.setVisibility(View.VISIBLE);
						rl_label_list.setVisibility(isShowLabelType ? View.VISIBLE : View.GONE);
					} else {
						view_label.setVisibility(View.GONE);
						rl_company_label.setVisibility(View.GONE);
						rl_label_list.setVisibility(View.GONE);
						fg_all_label2.setVisibility(View.GONE);
					}
					labelTypeTwoAdapter.addData(labelTypeTwoList);
				} else if (!isClickRiskState && "RateState".equals(tagNumList.get(i).getGroupType())) {
					if("1".equals(where)){
						rl_company_risk.setVisibility(View.GONE);
					} else {
						if(riskStateList != null){
							riskStateList.clear();
						}
						if (tagNumList.get(i).getGroupItems() != null && tagNumList.get(i).getGroupItems().size() > 0) {
							if (isShowRateState) {
								riskStateSelectList.clear();
								rl_company_risk.setVisibility(View.VISIBLE);
								rcy_select_risk.setVisibility(View.GONE);
								fg_all_risk.setVisibility(View.VISIBLE);
								riskStateList.addAll(tagNumList.get(i).getGroupItems());
								setOperateOrLabelText(tv_select_risk, null, tagNumList.get(i).getGroupItems());
								if(!isNotLoadCache && cacheCompanyFilter != null){
									if(!TextUtils.isEmpty(cacheCompanyFilter.ratestate)){
										for(int j = 0; j < riskStateList.size(); j++){
											if(riskStateList.get(j).getCode().equals(cacheCompanyFilter.ratestate)){
												GroupItemsBean dto = riskStateList.get(j);
												riskStateAdapter.getOnItemLinstener().onSelectState(dto, true, false);
												loadDataNum--;
											}
										}
										return;
									}
								}
								loadDataNum--;
							} else {
								loadDataNum--;
								rl_company_risk.setVisibility(View.GONE);
								rl_risk_list.setVisibility(View.GONE);
							}
						} else {
							loadDataNum--;
							rl_company_risk.setVisibility(View.GONE);
							rl_risk_list.setVisibility(View.GONE);
						}
						riskStateAdapter.addData(riskStateList);
					}
				} else if (!isClickRiskLevel && "RiskLevel".equals(tagNumList.get(i).getGroupType())) {//风险级别
					if(!"1".equals(where)){
						rl_company_risk_level.setVisibility(View.GONE);
					}else{
						if(riskLevelList != null){
							riskLevelList.clear();
						}
						if (tagNumList.get(i).getGroupItems() != null && tagNumList.get(i).getGroupItems().size() > 0) {
							riskLevelSelectList.clear();
							rl_company_risk_level.setVisibility(View.VISIBLE);
							rcy_select_risk_level.setVisibility(View.GONE);
							fg_all_risk_level.setVisibility(View.VISIBLE);
							riskLevelList.addAll(tagNumList.get(i).getGroupItems());
							setOperateOrLabelText(tv_select_risk_level, null, tagNumList.get(i).getGroupItems());
							if(!isNotLoadCache && cacheCompanyFilter != null){
								if(!TextUtils.isEmpty(cacheCompanyFilter.riskLevel)){
									for(int j = 0; j < riskLevelList.size(); j++){
										if(riskLevelList.get(j).getCode().equals(cacheCompanyFilter.riskLevel)){
											GroupItemsBean dto = riskLevelList.get(j);
											riskLevelAdapter.getOnItemLinstener().onSelectState(dto, true, false);
											loadDataNum--;
										}
									}
									return;
								}
							}

						} else {
							rl_company_risk_level.setVisibility(View.GONE);
						}
						riskLevelAdapter.addData(riskLevelList);

					}
				}
			}

		}
	}

	@Override
	public void getTagStoreNumError(String error) {
		hideProgress();
		hiddenFrushUi(pageNum);
		this.patrol_list_empty.setVisibility(View.GONE);
		showMessage(getActivity(), error);

	}

	@Override
	public void getEnterpriseModuleSuccess(ResGetEnterpriseModule resGetEnterpriseModule) {
		initData();
		presenter.getTotalTagStoreNum(filterStoreParam);
		for (int i = 0; i < resGetEnterpriseModule.getData().size(); i++) {
			if ("InspectionNum".equals(resGetEnterpriseModule.getData().get(i).getModuleCode())) {//督查
				isShowInspectionNum = true;
			} else if ("RiskLevel".equals(resGetEnterpriseModule.getData().get(i).getModuleCode())) {//风险级别
				isShowRateState = true;
			} else if ("SelfInspectionNum".equals(resGetEnterpriseModule.getData().get(i).getModuleCode())) {//自查
				isShowSelfInspectionNum = true;
			}
		}
	}

	@Override
	public void getEnterpriseModuleError(String error) {
		initData();
		presenter.getTotalTagStoreNum(filterStoreParam);
	}


}
