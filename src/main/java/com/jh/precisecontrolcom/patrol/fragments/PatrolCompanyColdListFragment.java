/*
 * Shows a paged, filterable list of stores above a header of tag filter rows and inspection
 * counters, and offers export and location. onCreateView builds the presenter and views, then
 * sends the first list and tag-count requests, adds the filter-choice child fragment, starts
 * location and asks for the total count. The presenter answers through the success and error
 * callbacks. Tag taps edit the shared filterStoreParam in place, reset pageNum to 1 and call
 * initData, which sends the list and tag-count requests again. The isClick* flags decide which tag
 * rows the next tag-count response may rebuild. The onEventMainThread handlers take a new filter
 * from the choice panel, status updates and panel-hide requests.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.common.widget.TemplateDialog;
import com.jh.precisecontrolcom.patrol.activitys.PatrolCompanySearchListActivity;
import com.jh.precisecontrolcom.patrol.adapter.CompanyTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreListAdapter;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCompanyListCallBack;
import com.jh.precisecontrolcom.patrol.model.EventPatrolCompanyChoices;
import com.jh.precisecontrolcom.patrol.model.StoreStatusUpdated;
import com.jh.precisecontrolcom.patrol.net.params.FilterStoreClientInfoParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetColdChainReport;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.presenter.PatrolCompanyListPresenter;
import com.jh.precisecontrolcom.patrol.utils.AnimalUtils;
import com.jh.precisecontrolcom.patrol.utils.DialogUtils;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartFlowLayout;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartTagFlowLayout;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.publicintelligentsupersion.tkrefreshlayout.RefreshListenerAdapter;
import com.jh.publicintelligentsupersion.tkrefreshlayout.TwinklingRefreshLayout;
import com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's result callback, the location result callback, the click handler for the
 * toolbar and search bar, and the row click handler for the list.
 */
public class PatrolCompanyColdListFragment extends PatrolBaseFragment implements IInspectLocationResultCallBack, IPatrolCompanyListCallBack, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * One-based page number sent as PageNo. Filter taps and pull-down refresh reset it to 1,
     * load-more increments it, and a load-more error steps it back. It also decides whether
     * results replace or append rows, and which refresh indicator gets stopped.
     */
    public int pageNum = 1;
    /**
     * width and height start at 0; height is passed to AnimalUtils as the distance for the slide
     * animations of the choice panel.
     */
    public int width = 0;
    public int height = 0;
    //头布局
    private View headView;
    private RelativeLayout rl_operate_type1, rl_label_type1;
    private TextView tv_company_location, tv_company_operate, tv_label_type_title2, tv_company_label;
    private TextView tv_operate_type_title2, tv_store_self_check_number;
    private TextView tv_store_supervise_check_number, tv_store_last_week_number, tv_store_current_week_number, tv_company_risk;
    private LinearLayout ll_company_self, ll_company_supervise, ll_company_last_week, ll_company_current_week, ll_bottom_num;
    private ImageView iv_company_list_return, iv_company_list_choose, iv_company_list_export, iv_operate_type_state1, iv_label_type_state1;
    /**
     * Pull-down refresh and load-more on this layout are forwarded to onViewRefresh and
     * onViewLoadMore.
     */
    private TwinklingRefreshLayout patrol_refresh_view;
    private ListView patrol_list;
    private LinearLayout store_choice_layout;
    private View patrol_list_empty, view_num_bottom;
    private PatrolCompanyListPresenter presenter;
    private PatrolStoreListAdapter recondsAdapter;
    /**
     * Handed to the adapter when it is created; onItemClick and the check-count dialog read rows
     * from it by position.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private RelativeLayout rl_company_search;
    /**
     * One mutable request object shared by the list, tag-count, total-count, export and search
     * calls. Tag taps change its fields in place, initData sets its paging fields, and
     * onEventMainThread(PatrolFilterStoreParam) replaces it as a whole.
     */
    private PatrolFilterStoreParam filterStoreParam;
    private TemplateDialog dialog;
    private TextView tv_dialog_confirm, tv_dialog_cancel, tv_dialog_prompt, tv_dialog_title;
    /**
     * Set from a successful report response and placed on the clipboard when the user confirms the
     * second dialog mode.
     */
    private String exportUrl;
    /**
     * Content of the last total-count response; the area handler uses it to append the count when
     * area names arrive after the total.
     */
    private ResGetTotalTagStoreNum.ContentBean totalTagStoreNum;
    private PatrolCompanyChoicesFragment choiceFragment;
    private SmartTagFlowLayout flow_operate_type1, flow_operate_type2, flow_label_type1, flow_label_type2;
    private SmartTagFlowLayout flow_manage_state, flow_risk_level;
    private CompanyTagAdapter operateTypeOneAdapter, operateTypeTwoAdapter, labelTypeOneAdapter, labelTypeTwoAdapter;
    private CompanyTagAdapter riskLevelAdapter;
    private TextView tv_operate_type_all, tv_label_type_all;
    /**
     * While a flag is true, getTagStoreNumSuccess leaves the matching row as it is instead of
     * rebuilding it from the response. This keeps the row the user is selecting in from being
     * overwritten by the refetch the selection itself triggers.
     */
    private boolean isClickOperateType1 = false;
    private boolean isClickOperateType2 = false;
    private boolean isClickLabelType1 = false;
    private boolean isClickLabelType2 = false;
    private boolean isClickBusinessState = false;
    private boolean isClickRiskLevel = false;

    //列表数据
    private List<GroupItemsBean> operateTypeOneList = new ArrayList<>();
    private List<GroupItemsBean> operateTypeTwoList = new ArrayList<>();
    private List<GroupItemsBean> labelTypeOneList = new ArrayList<>();
    private List<GroupItemsBean> labelTypeTwoList = new ArrayList<>();
    private List<GroupItemsBean> businessStateList = new ArrayList<>();
    private List<GroupItemsBean> riskLevelList = new ArrayList<>();
    /**
     * Area names from the area query, joined with full-width semicolons; used as the location
     * label when the filter carries no location.
     */
    private String allAreas = "";

    //定位服务
    private GetLocationUtils getLocationUtils;
    /**
     * Last location whose city name was non-empty; initData hands it to the adapter if the
     * location arrived before the adapter existed.
     */
    private LocationInfo mLocation;
    /**
     * Request settings built in initFragment: one try and a 6000 ms connect timeout.
     */
    private JHRequestSettingParam param;
    /**
     * Time string from the last non-empty list response; it is also written into the search
     * param's Time field.
     */
    private String lastDataTime="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_company_list, container, false);
        progressDialog = new ProgressDialog(getActivity());
        // The user can cancel the spinner. It is otherwise hidden only by the tag-count callbacks
        // or the report callbacks.
        progressDialog.setCancelable(true);
        presenter = new PatrolCompanyListPresenter(getActivity(), this);
        initView(view);
        initData();
        initFragment();
        startLocation();
        presenter.getTotalTagStoreNum(filterStoreParam);
        return view;
    }

    /**
     * Creates the adapter and the default filter only on the first call. Every call then sets the
     * paging fields and sends both the store-list and tag-count requests. Callers set pageNum
     * first: 1 for a fresh filter or refresh, and the incremented value for load-more.
     */
    private void initData() {
        if (recondsAdapter == null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, getActivity());
            // Tapping a count on a row opens an alert with that row's deadline time, or "0" when
            // it is empty; isSelf picks the self-check wording or the check wording.
            recondsAdapter.setClickCheckCount(new PatrolStoreListAdapter.ClickCheckCount() {
                @Override
                public void onClickCheckCount(int position, boolean isSelf) {
                    if (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())) {
                        // Logs only for rows that carry a deadline time.
                        Log.e("coldlist", "position:" + position + ":::::" + isSelf);
                    }
                    if (isSelf) {
                        DialogUtils.createAlertDialog(getActivity(), "已自查数据统计截止时间为\n" + (TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? "0" : storeList.get(position).getDeadline_time()));
                    } else {
                        DialogUtils.createAlertDialog(getActivity(), "已检查数据统计截止时间为\n" + (TextUtils.isEmpty(storeList.get(position).getDeadline_time()) ? "0" : storeList.get(position).getDeadline_time()));
                    }
                }
            });
            patrol_list.setAdapter(recondsAdapter);
            // Covers a location fix that arrived before the adapter was created; a later fix is
            // pushed in by success().
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            // The school-home display is turned on only when the app id equals one of three fixed
            // ids.
            if((AppSystem.getInstance().getAppId().equals("d8ee9511-8bfb-44e9-8195-e03c173fa2d7")
                    || AppSystem.getInstance().getAppId().equals("266974d9-c4fc-4e6a-a31a-9a8469cd359e")
                    || AppSystem.getInstance().getAppId().equals("4328c33f-6bd8-405e-b5af-2a0cad336408")
            )){
                recondsAdapter.setShowSchoolHome(true);
            }
        }
        // The default filter is built once, from thirteen positional string arguments. Later calls
        // keep whatever tag and filter-panel selections have written into it.
        if (filterStoreParam == null) {
            filterStoreParam = new PatrolFilterStoreParam();
            filterStoreParam.setSearchStoreParam(filterStoreParam.new FilterStoreParam().getFilterStoreParam("", "0", "", "0", "00000000-0000-0000-0000-000000000000", "0", "", "2", "0,5", "0", "", "", ""));
        }
        if((pageNum==1)){
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        // Requests pages of 10 rows. For example, pageNum 3 asks for PageNo 3 with Count 10.
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo(pageNum);
        filterStoreParam.getSearchStoreParam().setTime(null);
        // A new client-info object is attached to every request.
        filterStoreParam.setClientInfo(new FilterStoreClientInfoParam());
        // The list callback does not hide this spinner; getTagStoreNumSuccess or
        // getTagStoreNumError does.
        showProgress();
        // The two responses arrive independently. The list callback fills the rows, and the
        // tag-count callback fills the header and stops the refresh indicators.
        presenter.getStoreList(filterStoreParam);
        presenter.getTagStoreNum(filterStoreParam);
    }

    /**
     * Binds toolbar and list views, wires the click and refresh listeners, and builds the header
     * with the operate-type, label and risk rows and the counters. It then attaches the header as
     * the list's header view.
     */
    private void initView(View view) {
        iv_company_list_return = (ImageView) view.findViewById(R.id.iv_company_list_return);
        iv_company_list_choose = (ImageView) view.findViewById(R.id.iv_company_list_choose);
        iv_company_list_export = (ImageView) view.findViewById(R.id.iv_company_list_export);
        rl_company_search = (RelativeLayout) view.findViewById(R.id.rl_company_search);
        patrol_refresh_view = (TwinklingRefreshLayout) view.findViewById(R.id.company_refresh_view);
        patrol_list = (ListView) view.findViewById(R.id.company_list);
        patrol_list_empty = view.findViewById(R.id.company_list_empty);
        store_choice_layout = (LinearLayout) view.findViewById(R.id.company_choice_layout);
        iv_company_list_return.setOnClickListener(this);
        iv_company_list_choose.setOnClickListener(this);
        iv_company_list_export.setOnClickListener(this);
        rl_company_search.setOnClickListener(this);
        // Row clicks include the header, which takes position 0; onItemClick offsets for it.
        patrol_list.setOnItemClickListener(this);
        ProgressLayout header = new ProgressLayout(getActivity());
        patrol_refresh_view.setHeaderView(header);
        patrol_refresh_view.setOverScrollRefreshShow(false);
        patrol_refresh_view.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                PatrolCompanyColdListFragment.this.onViewRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                PatrolCompanyColdListFragment.this.onViewLoadMore(refreshLayout);
            }
        });


        // The header is inflated without a parent because the ListView adopts it through
        // addHeaderView.
        headView = View.inflate(getActivity(), R.layout.head_patrol_store, null);
        tv_company_location = (TextView) headView.findViewById(R.id.tv_company_location);
        tv_company_operate = (TextView) headView.findViewById(R.id.tv_company_operate);
        rl_operate_type1 = (RelativeLayout) headView.findViewById(R.id.rl_operate_type1);
        tv_operate_type_all = (TextView) headView.findViewById(R.id.tv_operate_type_all);
        iv_operate_type_state1 = (ImageView) headView.findViewById(R.id.iv_operate_type_state1);
        flow_operate_type1 = (SmartTagFlowLayout) headView.findViewById(R.id.flow_operate_type1);
        operateTypeOneAdapter = new CompanyTagAdapter(operateTypeOneList, getActivity());
        flow_operate_type1.setAdapter(operateTypeOneAdapter);
        // When the level-1 row does not fit its line limit, the "all" label and arrow are shown,
        // and tapping the row toggles the limit. The icon is picked from the state before the
        // toggle: a limited row shows the hide icon and then has its limit removed. When
        // overFlowed is false, any click listener installed earlier stays on the row.
        flow_operate_type1.setOnOverFlowListener(new SmartFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlowed(boolean overFlowed) {
                tv_operate_type_all.setVisibility(overFlowed ? View.VISIBLE : View.GONE);
                iv_operate_type_state1.setVisibility(overFlowed ? View.VISIBLE : View.GONE);
                if (overFlowed) {
                    rl_operate_type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_operate_type_state1.setImageResource(flow_operate_type1.isLimitLine() ? R.drawable.ic_company_choose_hide : R.drawable.ic_company_choose_show);
                            flow_operate_type1.setLimitLine(!flow_operate_type1.isLimitLine());
                        }
                    });
                }
            }
        });
        // Only the first selected index is read, so the row acts as single-select. Selecting sets
        // StoreTypeId to that item's code with level "1". It clears the level-2, business and risk
        // flags so the next response rebuilds those rows for the new parent. Deselecting writes an
        // empty id with level "0".
        flow_operate_type1.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selectPosSet) {
                pageNum = 1;
                if (null != selectPosSet && selectPosSet.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    // If the index is outside the list, the filter keeps its previous type id, but
                    // the reload below still runs.
                    if (null != operateTypeOneList && operateTypeOneList.size() > 0 && operateTypeOneList.size() > selectPosSet[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeOneList.get(selectPosSet[0]).getCode());
                        filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
                    }
                } else {

                    isClickOperateType1 = false;
                    isClickOperateType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().setStoreTypeId("");
                    filterStoreParam.getSearchStoreParam().setStoreTypeLevel("0");
                }
                // Any operate-type change drops the risk filter; the risk row is rebuilt because
                // isClickRiskLevel was cleared.
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_operate_type_title2 = (TextView) headView.findViewById(R.id.tv_operate_type_title2);
        flow_operate_type2 = (SmartTagFlowLayout) headView.findViewById(R.id.flow_operate_type2);
        operateTypeTwoAdapter = new CompanyTagAdapter(operateTypeTwoList, getActivity());
        flow_operate_type2.setAdapter(operateTypeTwoAdapter);
        // Selecting a level-2 item sets StoreTypeId to its code with level "2" and keeps the
        // level-1 flag true so the level-1 row is not rebuilt. For example, tapping index 2 sends
        // operateTypeTwoList.get(2).getCode() at level "2". Deselecting falls back to the current
        // level-1 selection at level "1"; if level 1 has nothing selected, the type fields are
        // left as they were.
        flow_operate_type2.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selectPosSet) {
                pageNum = 1;
                if (null != selectPosSet && selectPosSet.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (null != operateTypeTwoList && operateTypeTwoList.size() > 0 && operateTypeTwoList.size() > selectPosSet[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeTwoList.get(selectPosSet[0]).getCode());
                        filterStoreParam.getSearchStoreParam().setStoreTypeLevel("2");
                    }
                } else {
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    int[] selectList1 = flow_operate_type1.getSelectedList();
                    if (null != operateTypeOneList && operateTypeOneList.size() > 0 && null != selectList1 && selectList1.length > 0 && operateTypeOneList.size() > selectList1[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeOneList.get(selectList1[0]).getCode());
                        filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
                    }
                }
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        //标签
        tv_company_label = (TextView) headView.findViewById(R.id.tv_company_label);
        // The label rows use the same overflow toggle as the operate-type rows.
        rl_label_type1 = (RelativeLayout) headView.findViewById(R.id.rl_label_type1);
        tv_label_type_all = (TextView) headView.findViewById(R.id.tv_label_type_all);
        iv_label_type_state1 = (ImageView) headView.findViewById(R.id.iv_label_type_state1);
        flow_label_type1 = (SmartTagFlowLayout) headView.findViewById(R.id.flow_label_type1);
        labelTypeOneAdapter = new CompanyTagAdapter(labelTypeOneList, getActivity());
        flow_label_type1.setAdapter(labelTypeOneAdapter);
        flow_label_type1.setOnOverFlowListener(new SmartFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlowed(boolean overFlowed) {
                tv_label_type_all.setVisibility(overFlowed ? View.VISIBLE : View.GONE);
                iv_label_type_state1.setVisibility(overFlowed ? View.VISIBLE : View.GONE);
                if (overFlowed) {
                    rl_label_type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_label_type_state1.setImageResource(flow_label_type1.isLimitLine() ? R.drawable.ic_company_choose_hide : R.drawable.ic_company_choose_show);
                            flow_label_type1.setLimitLine(!flow_label_type1.isLimitLine());
                        }
                    });
                }
            }
        });
        // This follows the operate-type level-1 pattern but writes the public LabelId and
        // LabelLevel fields. Selecting sets the item code with level "1". Deselecting resets
        // LabelId to the fixed literal and LabelLevel to "0", and clears the label, business and
        // risk flags.
        flow_label_type1.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selectPosSet) {
                pageNum = 1;
                if (null != selectPosSet && selectPosSet.length > 0) {
                    isClickLabelType1 = true;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (null != labelTypeOneList && labelTypeOneList.size() > 0 && labelTypeOneList.size() > selectPosSet[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeOneList.get(selectPosSet[0]).getCode();
                        filterStoreParam.getSearchStoreParam().LabelLevel = "1";
                    }
                } else {

                    isClickLabelType1 = false;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().LabelId = "00000000-0000-0000-0000-000000000000";
                    filterStoreParam.getSearchStoreParam().LabelLevel = "0";
                }
                // A label change also clears the risk filter, so the risk row is rebuilt on the
                // next response.
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_label_type_title2 = (TextView) headView.findViewById(R.id.tv_label_type_title2);
        flow_label_type2 = (SmartTagFlowLayout) headView.findViewById(R.id.flow_label_type2);
        labelTypeTwoAdapter = new CompanyTagAdapter(labelTypeTwoList, getActivity());
        flow_label_type2.setAdapter(labelTypeTwoAdapter);
        // Selecting sets LabelId to the level-2 code with level "2" and keeps level 1 marked as
        // clicked. Deselecting restores the current level-1 selection at level "1", or leaves the
        // label fields unchanged if level 1 has nothing selected.
        flow_label_type2.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selectPosSet) {
                pageNum = 1;
                if (null != selectPosSet && selectPosSet.length > 0) {
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (null != labelTypeTwoList && labelTypeTwoList.size() > 0 && labelTypeTwoList.size() > selectPosSet[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeTwoList.get(selectPosSet[0]).getCode();
                        filterStoreParam.getSearchStoreParam().LabelLevel = "2";
                    }
                } else {
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    int[] selectList1 = flow_label_type1.getSelectedList();
                    if (null != labelTypeOneList && labelTypeOneList.size() > 0 && null != selectList1 && selectList1.length > 0 && labelTypeOneList.size() > selectList1[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeOneList.get(selectList1[0]).getCode();
                        filterStoreParam.getSearchStoreParam().LabelLevel = "1";
                    }
                }
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        //风险等级
        tv_company_risk = (TextView) headView.findViewById(R.id.tv_company_risk);
        flow_risk_level = (SmartTagFlowLayout) headView.findViewById(R.id.flow_risk_level);
        riskLevelAdapter = new CompanyTagAdapter(riskLevelList, getActivity());
        flow_risk_level.setAdapter(riskLevelAdapter);
        // Selecting a risk level marks all six flags true, so the next tag-count response rebuilds
        // no row and every row keeps its items and selection. Ratestate becomes the item code.
        // Deselecting clears only isClickRiskLevel and Ratestate; the other flags keep the values
        // the selection set.
        flow_risk_level.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selectPosSet) {
                pageNum = 1;
                if (null != selectPosSet && selectPosSet.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickBusinessState = true;
                    isClickRiskLevel = true;
                    if (null != riskLevelList && riskLevelList.size() > 0 && riskLevelList.size() > selectPosSet[0]) {
                        filterStoreParam.getSearchStoreParam().setRatestate(riskLevelList.get(selectPosSet[0]).getCode());
                    }
                } else {
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                }
                showProgress();
                initData();
            }
        });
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
        // This screen always shows the counter strip, including the last-week and current-week
        // cells.
        ll_bottom_num.setVisibility(View.VISIBLE);
        view_num_bottom.setVisibility(View.VISIBLE);
        ll_company_last_week.setVisibility(View.VISIBLE);
        ll_company_current_week.setVisibility(View.VISIBLE);
        if (patrol_list.getHeaderViewsCount() > 0) {
            patrol_list.removeHeaderView(headView);
        }
        // Because the header sits at position 0, list positions run one ahead of storeList
        // indexes.
        patrol_list.addHeaderView(headView);


    }

    /**
     * Adds the choice panel as a child fragment in store_choice_fragment, tagged with its simple
     * class name. commitAllowingStateLoss lets the commit go ahead even if the host state has
     * already been saved.
     */
    private void initFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        choiceFragment = new PatrolCompanyChoicesFragment(getActivity());
        transaction.add(R.id.store_choice_fragment, choiceFragment, PatrolCompanyChoicesFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        param = new JHRequestSettingParam();
        param.setTryTimes(1);
        param.setConnectTimeout(6000);
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        getLocationUtils = new GetLocationUtils(getActivity());
        getLocationUtils.setLocationResultCallBack(this);
        /**动态权限申请*/
        JHPermission mPermission = JHPermission.getInstance(getActivity());
        mPermission.request(new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new PermissionListener() {
            @Override
            public void onGranted() {
                getLocationUtils.getLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                return;
            }
        });
    }

    @Override
    public void success(String cityName, LocationInfo info) {
        if (!TextUtils.isEmpty(cityName)) {
            mLocation = info;
            if (recondsAdapter != null && info != null) {
                recondsAdapter.setLocationData(info);
            }
        }
    }

    @Override
    public void fail() {
        if (getActivity() != null) {
            BaseToastV.getInstance(getActivity()).showToastShort("定位失败");
        }
    }

    /**
     * The isShowing guards make repeated show and hide calls harmless, for example when several
     * filter taps fire before a response.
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

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    public void onViewLoadMore(TwinklingRefreshLayout refreshLayout) {
        pageNum++;
        initData();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    public void onViewRefresh(TwinklingRefreshLayout refreshLayout) {
        pageNum = 1;
        patrol_list.setSelection(0);
        initData();
    }

    @Override
    public void getStoreListSuccess(PatrolStoreListReturnDto data) {
        if (getActivity() == null) {
            return;
        }
        if (null != data && null != data.getContent() && data.getContent().size() > 0) {
            lastDataTime=data.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            patrol_list.setVisibility(View.VISIBLE);
            hiddenFrushUi(1);
            if (pageNum == 1) {
                recondsAdapter.setListData(data.getContent());
            } else {
                recondsAdapter.AddAllListData(data.getContent());
            }
        } else {
            if (pageNum == 1) {
                recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
            }
        }
        if (null != data && null == data.getContent() && !TextUtils.isEmpty(data.getMessage())) {
            showMessage(getActivity(), data.getMessage());
        }
    }

    @Override
    public void getStoreListError(String err) {
        showMessage(getActivity(), err);
        if (pageNum > 1) {
            hiddenFrushUi(pageNum);
            pageNum--;
        }
    }

    /**
     * Appends each area name, with a full-width semicolon between names and none after the last;
     * names A, B and C give "A；B；C". The label is updated here only if the total count has already
     * arrived; otherwise getTotalTagStoreNumSuccess applies allAreas later.
     */
    public void onEventMainThread(UserAreaQueryRes res) {
        if (res.isIsSuccess() && null != res.getContent()) {
            for (int i = 0; i < res.getContent().size(); i++) {
                if (i == res.getContent().size() - 1) {
                    allAreas = allAreas + res.getContent().get(i).getName();
                } else {
                    allAreas = allAreas + res.getContent().get(i).getName() + "；";
                }
            }
            if (totalTagStoreNum != null) {
                tv_company_location.setText(allAreas + "(" + totalTagStoreNum.getTotalCount() + ")");
            }
        }
    }

    @Override
    public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum bean) {
        totalTagStoreNum = bean.getContent();
        if (null != filterStoreParam && null != filterStoreParam.getSearchStoreParam()
                && null != filterStoreParam.getSearchStoreParam().getLocations() && filterStoreParam.getSearchStoreParam().getLocations().size() > 0) {
            tv_company_location.setText(filterStoreParam.getSearchStoreParam().getLocations().get(0).getAreaName() + "(" + bean.getContent().getTotalCount() + ")");
        } else {
            if (!TextUtils.isEmpty(allAreas)) {
                tv_company_location.setText(allAreas + "(" + bean.getContent().getTotalCount() + ")");
            }
        }
    }

    @Override
    public void getTotalTagStoreNumError(String err) {
        showMessage(getActivity(), err);
    }

    @Override
    public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean bean) {
        hiddenFrushUi(pageNum);
        hideProgress();
        patrol_list_empty.setVisibility(View.GONE);
        if (null != bean.getInspectData()) {
            tv_store_self_check_number.setText(bean.getInspectData().getSelfInspectionNum() + "");
            tv_store_supervise_check_number.setText(bean.getInspectData().getInspectionNum() + "");
            tv_store_last_week_number.setText(bean.getInspectData().getLastWeekInspectionNum() + "");
            tv_store_current_week_number.setText(bean.getInspectData().getThisWeekInspectionNum() + "");
        }
        List<ResGetTagStoreNum.ContentBean.TagNumDataBean> tagNumDataBean = bean.getTagNumData();
        if (null != tagNumDataBean && tagNumDataBean.size() > 0) {
            for (int i = 0; i < tagNumDataBean.size(); i++) {
                // The level-1 OperateType row is rebuilt only when its flag is false, and the flag
                // is then set true so later responses keep it until a filter reset clears it. With
                // no items, the title and row are hidden. An unflagged level-2 row is cleared and
                // hidden here; this relies on a level-2 group appearing after its level-1 group in
                // the response, or that row would be emptied again.
                if (1 == tagNumDataBean.get(i).getLevel() && "OperateType".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (!isClickOperateType1) {
                        isClickOperateType1 = true;
                        if (null != operateTypeOneList) {
                            operateTypeOneList.clear();
                        }
                        if (null != tagNumDataBean.get(i).getGroupItems() && tagNumDataBean.get(i).getGroupItems().size() > 0) {
                            tv_company_operate.setVisibility(View.VISIBLE);
                            rl_operate_type1.setVisibility(View.VISIBLE);
                            flow_operate_type1.setVisibility(View.VISIBLE);
                            operateTypeOneList.addAll(tagNumDataBean.get(i).getGroupItems());
                        } else {
                            tv_company_operate.setVisibility(View.GONE);
                            rl_operate_type1.setVisibility(View.GONE);
                            flow_operate_type1.setVisibility(View.GONE);
                        }
                        operateTypeOneAdapter.notifyDataChanged();

                    }
                    if (!isClickOperateType2) {
                        if (null != operateTypeTwoList) {
                            operateTypeTwoList.clear();
                        }
                        tv_operate_type_title2.setVisibility(View.GONE);
                        flow_operate_type2.setVisibility(View.GONE);
                        operateTypeTwoAdapter.notifyDataChanged();
                    }
                } else if (!isClickOperateType2 && 2 == tagNumDataBean.get(i).getLevel() && "OperateType".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (null != operateTypeTwoList) {
                        operateTypeTwoList.clear();
                    }
                    if (null != tagNumDataBean.get(i).getGroupItems()) {
                        tv_operate_type_title2.setVisibility(View.VISIBLE);
                        flow_operate_type2.setVisibility(View.VISIBLE);
                        operateTypeTwoList.addAll(tagNumDataBean.get(i).getGroupItems());
                    } else {
                        tv_operate_type_title2.setVisibility(View.GONE);
                        flow_operate_type2.setVisibility(View.GONE);
                    }
                    operateTypeTwoAdapter.notifyDataChanged();
                } else if (1 == tagNumDataBean.get(i).getLevel() && "NewLabel".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (!isClickLabelType1) {
                        isClickLabelType1 = true;
                        if (null != labelTypeOneList) {
                            labelTypeOneList.clear();
                        }
                        if (null != tagNumDataBean.get(i).getGroupItems() && tagNumDataBean.get(i).getGroupItems().size() > 0) {
                            tv_company_label.setVisibility(View.VISIBLE);
                            rl_label_type1.setVisibility(View.VISIBLE);
                            flow_label_type1.setVisibility(View.VISIBLE);
                            labelTypeOneList.addAll(tagNumDataBean.get(i).getGroupItems());
                        } else {
                            tv_company_label.setVisibility(View.GONE);
                            rl_label_type1.setVisibility(View.GONE);
                            flow_label_type1.setVisibility(View.GONE);
                        }
                        labelTypeOneAdapter.notifyDataChanged();
                    }
                    if (!isClickLabelType2) {
                        if (null != labelTypeTwoList) {
                            labelTypeTwoList.clear();
                        }
                        tv_label_type_title2.setVisibility(View.GONE);
                        flow_label_type2.setVisibility(View.GONE);
                        labelTypeTwoAdapter.notifyDataChanged();
                    }
                } else if (!isClickLabelType2 && 2 == tagNumDataBean.get(i).getLevel() && "NewLabel".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (null != labelTypeTwoList) {
                        labelTypeTwoList.clear();
                    }
                    if (null != tagNumDataBean.get(i).getGroupItems()) {
                        tv_label_type_title2.setVisibility(View.VISIBLE);
                        flow_label_type2.setVisibility(View.VISIBLE);
                        labelTypeTwoList.addAll(tagNumDataBean.get(i).getGroupItems());
                    } else {
                        tv_label_type_title2.setVisibility(View.GONE);
                        flow_label_type2.setVisibility(View.GONE);
                    }
                    labelTypeTwoAdapter.notifyDataChanged();
                } else if (!isClickBusinessState && "BusinessStatus".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (null != businessStateList) {
                        businessStateList.clear();
                    }
                    if (null != tagNumDataBean.get(i).getGroupItems()) {
                        businessStateList.addAll(tagNumDataBean.get(i).getGroupItems());
                    }
                } else if (!isClickRiskLevel && "RateState".equals(tagNumDataBean.get(i).getGroupType())) {
                    if (null != riskLevelList) {
                        riskLevelList.clear();
                    }
                    if (null != tagNumDataBean.get(i).getGroupItems() && tagNumDataBean.get(i).getGroupItems().size() > 0) {
                        tv_company_risk.setVisibility(View.VISIBLE);
                        flow_risk_level.setVisibility(View.VISIBLE);
                        riskLevelList.addAll(tagNumDataBean.get(i).getGroupItems());
                    } else {
                        tv_company_risk.setVisibility(View.GONE);
                        flow_risk_level.setVisibility(View.GONE);
                    }
                    riskLevelAdapter.notifyDataChanged();
                }
            }

        }
    }

    @Override
    public void getTagStoreNumError(String error) {
        hideProgress();
        hiddenFrushUi(pageNum);
        patrol_list_empty.setVisibility(View.GONE);
        showMessage(getActivity(), error);
    }

    @Override
    public void getColdChainReportSuccess(ResGetColdChainReport resGetColdChainReport) {
        hideProgress();
        if (!TextUtils.isEmpty(resGetColdChainReport.getData())) {
            showDialog(2);
            exportUrl = resGetColdChainReport.getData();
        } else {
            showMessage(getActivity(), "获取导出链接失败");
        }
    }

    @Override
    public void getColdChainReportError(String error) {
        hideProgress();
        showMessage(getActivity(), error);
    }

    @Override
    public void timeOut() {

    }

    /**
     * A store status update reloads the list from page 1 through the refresh layout.
     */
    public void onEventMainThread(StoreStatusUpdated bean) {
        showHeadFrush();
    }

    /**
     * Slides the choice panel down only when the event asks to hide it.
     */
    public void onEventMainThread(EventPatrolCompanyChoices event) {
        if (event.isHide()) {
            AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        }
    }

    /**
     * Applies a filter from the choice panel. It hides the panel, replaces filterStoreParam and
     * requests a new total. It clears all six flags so every tag row is rebuilt from the next
     * tag-count response, then reloads from page 1.
     */
    public void onEventMainThread(PatrolFilterStoreParam bean) {
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        filterStoreParam = bean;
        presenter.getTotalTagStoreNum(filterStoreParam);
        isClickOperateType1 = false;
        isClickOperateType2 = false;
        isClickLabelType1 = false;
        isClickLabelType2 = false;
        isClickBusinessState = false;
        isClickRiskLevel = false;
        showHeadFrush();
    }

    /**
     * Sets page 1, then starts the refresh layout's refresh; its listener from initView calls
     * onViewRefresh, which reloads the data.
     */
    public void showHeadFrush() {
        pageNum = 1;
        patrol_refresh_view.startRefresh();
    }

    /**
     * Page 1 ends the pull-down indicator, and any other page ends the load-more indicator.
     */
    public void hiddenFrushUi(int pagenum) {
        if (pagenum == 1) {
            patrol_refresh_view.finishRefreshing();
        } else {
            patrol_refresh_view.finishLoadmore();
        }
    }

    @Override
    public void showMessage(Context context, String tip) {
        if (null != context) {
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(tip);
        }
    }

    /**
     * The dialog is built once, with a width of the screen minus 90 dp, and reused. Mode 1 asks to
     * confirm the export, and mode 2 offers to copy the link; any other index keeps the previous
     * texts. The button listeners are set again on every call and capture index, so confirm always
     * acts on the most recent mode.
     */
    public void showDialog(int index) {
        if (dialog == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            View vDialog = layoutInflater.inflate(R.layout.dialog_company_list_exprot, null, false);
            dialog = new TemplateDialog(getActivity(), vDialog, DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 90), false);
            dialog.setCancelable(true);
            tv_dialog_confirm = (TextView) vDialog.findViewById(R.id.tv_dialog_confirm);
            tv_dialog_cancel = (TextView) vDialog.findViewById(R.id.tv_dialog_cancel);
            tv_dialog_prompt = (TextView) vDialog.findViewById(R.id.tv_dialog_prompt);
            tv_dialog_title = (TextView) vDialog.findViewById(R.id.tv_dialog_title);
        }
        if (index == 1) {
            tv_dialog_title.setText("导出");
            tv_dialog_prompt.setText("您确定导出吗？");
            tv_dialog_cancel.setText("取消");
            tv_dialog_confirm.setText("确定");
        } else if (index == 2) {
            tv_dialog_title.setText("导出成功");
            tv_dialog_prompt.setText("请复制链接到浏览器打开");
            tv_dialog_cancel.setText("取消");
            tv_dialog_confirm.setText("复制链接");
        }
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the host activity is alive, since dismissing a dialog of a
                // finishing activity can fail.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        tv_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // Mode 1 shows the spinner and requests the report with the current filter. Mode 2
                // puts exportUrl on the clipboard through the framework clipboard service.
                if (index == 1) {
                    showProgress();
                    presenter.getColdChainReport(filterStoreParam);
                } else if (index == 2) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(exportUrl);
                    showMessage(getActivity(), "已复制到剪贴板");
                }
            }
        });
        // Shows the dialog only while the activity is alive and the dialog is not already showing.
        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_company_list_return) {
            getActivity().finish();
        } else if (v.getId() == R.id.iv_company_list_choose) {
            store_choice_layout.setVisibility(View.VISIBLE);
            AnimalUtils.showUpAnimal(store_choice_layout, 300, height);
        } else if (v.getId() == R.id.iv_company_list_export) {
            showDialog(1);
        } else if (v.getId() == R.id.rl_company_search) {
            PatrolCompanySearchListActivity.startActivity(getActivity(), filterStoreParam);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            return;
        }
        String storeType = storeList.get(position - 1).getEntityTypeCode();
        if ("002001".equals(storeType)) {
            presenter.goToStoreRead(storeList.get(position - 1).getId(), storeList.get(position - 1).getStoreSecTypeId());
        } else if ("002002".equals(storeType)) {
            IStartLiveInterface contractServiceInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(
                    LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
            // If no implementation of the live interface is registered, the click does nothing.
            if (contractServiceInterface != null) {
                // The app id here comes from com.jh.system.application.AppSystem, not from the
                // imported com.jh.common AppSystem. The title string, store id, 60 and second type
                // id are passed as given.
                contractServiceInterface.toCommonAreaActivity(getActivity(),
                        "药店档案", com.jh.system.application.AppSystem.getInstance().getAppId(),
                        storeList.get(position - 1).getId(), 60, storeList.get(position - 1).getStoreSecTypeId());
            }
        } else if ("003002".equals(storeType)) {
        }
    }

}
