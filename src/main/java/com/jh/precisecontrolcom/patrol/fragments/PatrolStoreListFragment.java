/*
 * Shows a paged list of patrol stores under a header of tag filter rows and check counts, all
 * driven by one shared filter object, filterStoreParam. initView builds the header, starts
 * location, creates the presenter and asks for the enterprise modules. Whether that call succeeds
 * or fails, it triggers the first initData load and the total-count request. Tag taps, search text
 * and the filter panel's events all change filterStoreParam, reset pageNum to 1 and reload.
 * getTagStoreNumSuccess then rebuilds only the tag rows whose isClick flag is false, so a row the
 * user is choosing from is not cleared by the results it causes.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.menu.JHMenuItem;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.placertemplateinterface.Interface.IStartActivityInterface;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreSearchListActivity;
import com.jh.precisecontrolcom.patrol.adapter.CompanyTagAdapter;
import com.jh.precisecontrolcom.patrol.adapter.PatrolStoreListAdapter;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolStoreListCallBack;
import com.jh.precisecontrolcom.patrol.model.EventPatrolCompanyChoices;
import com.jh.precisecontrolcom.patrol.model.SearchBack;
import com.jh.precisecontrolcom.patrol.model.StoreStatusUpdated;
import com.jh.precisecontrolcom.patrol.net.params.FilterStoreClientInfoParam;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.GroupItemsBean;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetEnterpriseModule;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetTotalTagStoreNum;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.presenter.PatrolStoreListPresenter;
import com.jh.precisecontrolcom.patrol.utils.AnimalUtils;
import com.jh.precisecontrolcom.patrol.utils.DialogUtils;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartFlowLayout;
import com.jh.precisecontrolcom.patrol.view.flowlayout.SmartTagFlowLayout;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.templateinterface.constants.TemplateConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 区域巡场 门店列表
 */
public class PatrolStoreListFragment extends PatrolBaseSearchFragment
        implements LoginCallback, IInspectLocationResultCallBack, IPatrolStoreListCallBack {
    /**
     * Store rows handed to the adapter when it is created; onItemClick and the check-count dialog
     * read from it by index.
     */
    private List<PatrolStoreListReturnDto.RestStoreList> storeList = new ArrayList<>();
    /**
     * True hides the title cancel button and false shows it. The value comes from the fragment
     * arguments or from setIsShowInBottom.
     */
    private boolean isShowInBottom = true;
    private ProgressDialog progressDialog;
    private LocationInfo mLocation;
    private GetLocationUtils getLocationUtils;
    /**
     * Last clicked list position, counted with the header row at position 0.
     */
    private int position;

    private PatrolStoreListPresenter presenter;
    private PatrolStoreListAdapter recondsAdapter;
    private PatrolFilterStoreParam filterStoreParam;
    private SmartTagFlowLayout flow_operate_type1, flow_operate_type2, flow_label_type1, flow_label_type2,
            flow_manage_state, flow_risk_level;
    private CompanyTagAdapter operateTypeOneAdapter, operateTypeTwoAdapter,
            labelTypeOneAdapter, labelTypeTwoAdapter, businessStateAdapter, riskLevelAdapter;
    private PatrolCompanyChoicesFragment choiceFragment;
    private ImageView iv_operate_type_state1, iv_label_type_state1;
    private LinearLayout ll_company_self, ll_company_supervise, ll_company_last_week, ll_company_current_week;
    private TextView tv_store_self_check_number, tv_store_supervise_check_number, tv_store_last_week_number,
            tv_store_current_week_number, tv_company_operate, tv_label_type_all, tv_operate_type_all,
            tv_company_label, tv_company_risk, tv_company_location, tv_label_type_title2, tv_operate_type_title2;
    private View headView, high_line, view_num_bottom;
    private RelativeLayout rl_operate_type1, rl_label_type1;
    /**
     * A true flag means that group's row is left alone when tag counts come back. Selection
     * handlers set these flags, getTagStoreNumSuccess sets the level-1 flags after its first
     * rebuild, and a new filter from the choice panel clears them all.
     */
    private boolean isClickOperateType1 = false, isClickOperateType2 = false, isClickLabelType1 = false,
            isClickLabelType2 = false, isClickBusinessState = false, isClickRiskLevel = false;
    /**
     * Backing lists shared with the CompanyTagAdapter of each row. getTagStoreNumSuccess clears
     * and refills them in place and then notifies the adapter, so the lists must not be swapped
     * for new instances.
     */
    private List<GroupItemsBean> operateTypeOneList = new ArrayList<>(), operateTypeTwoList = new ArrayList<>(),
            labelTypeOneList = new ArrayList<>(), labelTypeTwoList = new ArrayList<>(), businessStateList = new ArrayList<>(),
            riskLevelList = new ArrayList<>();
    /**
     * Area names from UserAreaQueryRes joined with full-width semicolons. They are shown in the
     * location label with the total store count.
     */
    private String allAreas = "";
    /**
     * Server data time of the last non-empty page, copied into the search parameter's time.
     */
    private String lastDataTime = "";
    /**
     * Request settings built in initFragment: one try and a 6000 ms connect timeout.
     */
    private JHRequestSettingParam param;
    /**
     * Set by isConfigureShop to the id of the first menu item that matches.
     */
    private String Id;
    /** 存放菜单数据 */
    private HashMap<String, ArrayList<JHMenuItem>> menu;
    private ArrayList<JHMenuItem> items;
    /**
     * While empty, both menu lookups fall back to TemplateConstants.menu or
     * TemplateConstants.items.
     */
    private List<JHMenuItem> jhMenuItems = new ArrayList<>();
    private String storeStatus, storeUrl;
    /**
     * Last total-count content. The area event uses it to append the count to the area names.
     */
    private ResGetTotalTagStoreNum.ContentBean totalTagStoreNum;
    private boolean isShowInspectionNum;//显示抽检
    private boolean isShowRateState;//显示风险等级
    private boolean isShowSelfInspectionNum;//显示自检
    private LinearLayout ll_store_number, ll_bottom_num;
    private TextView tv_store_status, tv_store_number;
    public static final int FROM_INPUTBACK = 101;
    /**
     * Matched against an item's navigate note in isConfigureShop and against its name in
     * isContainMySchool.
     */
    private static final String FOODSAFETYSHOP = "FoodSafetyShop";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state value is read first but is overwritten by the argument value just below,
        // so the arguments decide whenever they exist.
        if (savedInstanceState != null) {
            isShowInBottom = savedInstanceState.getBoolean("isShowInBottom", true);
        }
        // getArguments() returns null when no arguments were set; the call then throws and the
        // catch falls back to true.
        try {
            isShowInBottom = getArguments().getBoolean("isShowInBottom", true);
        } catch (Exception e) {
            isShowInBottom = true;
        }
        getSysNum(getActivity());
    }

    /**
     * Updates the flag and reapplies the cancel button at once, so patrol_title_cancel must
     * already be bound by the base view setup.
     */
    public void setIsShowInBottom(boolean isShowInBottom) {
        this.isShowInBottom = isShowInBottom;
        setTitleCancleUi();
    }

    /**
     * The header is added to patrol_list here, and the adapter is only set later in initData. The
     * presenter must exist before getEnterpriseModule, whose callbacks start the first data load.
     */
    @Override
    public void initView(View v) {
        super.initView(v);
        initStoreNumberView(v);
        setTitleCancleUi();
        initFragment();
        startLocation();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        presenter = new PatrolStoreListPresenter(getActivity(), this);
        // Registers for login results; onDestroy unregisters with the same activity.
        LoginReceiver.registerCallBack(getActivity(), this);
        // Both getEnterpriseModuleSuccess and getEnterpriseModuleError call initData and then
        // request the total count, so the first list load waits for this reply.
        presenter.getEnterpriseModule();
    }

    /**
     * Binds the store-number bar and inflates the list header. It then wires the five tag rows:
     * operate type at two levels, label at two levels, and risk level.
     */
    private void initStoreNumberView(View v) {
        ll_store_number = v.findViewById(R.id.ll_store_number);
        tv_store_status = v.findViewById(R.id.tv_store_status);
        tv_store_number = v.findViewById(R.id.tv_store_number);
        high_line = v.findViewById(R.id.high_line);
        headView = View.inflate(getActivity(), R.layout.head_patrol_store, null);
        tv_company_location = headView.findViewById(R.id.tv_company_location);
        tv_company_operate = headView.findViewById(R.id.tv_company_operate);
        rl_operate_type1 = headView.findViewById(R.id.rl_operate_type1);
        tv_operate_type_all = headView.findViewById(R.id.tv_operate_type_all);
        iv_operate_type_state1 = headView.findViewById(R.id.iv_operate_type_state1);
        flow_operate_type1 = headView.findViewById(R.id.flow_operate_type1);
        operateTypeOneAdapter = new CompanyTagAdapter(operateTypeOneList, getActivity());
        flow_operate_type1.setAdapter(operateTypeOneAdapter);
        // When the level-1 row needs more lines than its limit, the "all" text and arrow appear,
        // and tapping the row header toggles the line limit.
        flow_operate_type1.setOnOverFlowListener(new SmartFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlowed(boolean isNeedHide) {
                tv_operate_type_all.setVisibility(isNeedHide ? View.VISIBLE : View.GONE);
                iv_operate_type_state1.setVisibility(isNeedHide ? View.VISIBLE : View.GONE);
                if (isNeedHide) {
                    rl_operate_type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The icon is chosen from the state before toggling: a limited row
                            // gets the hide icon and then becomes unlimited.
                            iv_operate_type_state1.setImageResource(flow_operate_type1.isLimitLine() ?
                                    R.drawable.ic_company_choose_hide : R.drawable.ic_company_choose_show);
                            flow_operate_type1.setLimitLine(!flow_operate_type1.isLimitLine());
                        }
                    });
                }
            }
        });
        // Single selection, read from selPos[0]. Choosing an item freezes the level-1 row and
        // frees the level-2 row so it is rebuilt for the new parent. Deselecting clears the store
        // type and sets level "0". In both cases the page resets to 1 and the risk choice is
        // dropped before reloading.
        flow_operate_type1.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                pageNum = 1;
                if (selPos != null && selPos.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    // The size check guards an index into a list that getTagStoreNumSuccess may
                    // have refilled. When it fails, the previous store type stays in the filter.
                    if (operateTypeOneList != null && operateTypeOneList.size() > 0 && operateTypeOneList.size() > selPos[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeOneList.get(selPos[0]).getCode());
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
                // The risk row is rebuilt on this reload because isClickRiskLevel is false, so any
                // earlier risk choice is cleared to match.
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_operate_type_title2 = headView.findViewById(R.id.tv_operate_type_title2);
        flow_operate_type2 = headView.findViewById(R.id.flow_operate_type2);
        operateTypeTwoAdapter = new CompanyTagAdapter(operateTypeTwoList, getActivity());
        flow_operate_type2.setAdapter(operateTypeTwoAdapter);
        // Choosing a level-2 item freezes both operate rows and filters with level "2".
        // Deselecting falls back to the level-1 row's current choice with level "1" and leaves
        // both operate flags as they were.
        flow_operate_type2.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                pageNum = 1;
                if (selPos != null && selPos.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (operateTypeTwoList != null && operateTypeTwoList.size() > 0 && operateTypeTwoList.size() > selPos[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeTwoList.get(selPos[0]).getCode());
                        filterStoreParam.getSearchStoreParam().setStoreTypeLevel("2");
                    }
                } else {
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    int[] selPos0 = flow_operate_type1.getSelectedList();
                    if (operateTypeOneList != null && operateTypeOneList.size() > 0 &&
                            selPos0 != null && selPos0.length > 0 && operateTypeOneList.size() > selPos0[0]) {
                        filterStoreParam.getSearchStoreParam().setStoreTypeId(operateTypeOneList.get(selPos0[0]).getCode());
                        filterStoreParam.getSearchStoreParam().setStoreTypeLevel("1");
                    }
                }
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_company_label = headView.findViewById(R.id.tv_company_label);
        rl_label_type1 = headView.findViewById(R.id.rl_label_type1);
        tv_label_type_all = headView.findViewById(R.id.tv_label_type_all);
        iv_label_type_state1 = headView.findViewById(R.id.iv_label_type_state1);
        flow_label_type1 = headView.findViewById(R.id.flow_label_type1);
        labelTypeOneAdapter = new CompanyTagAdapter(labelTypeOneList, getActivity());
        flow_label_type1.setAdapter(labelTypeOneAdapter);
        flow_label_type1.setOnOverFlowListener(new SmartFlowLayout.OnOverFlowListener() {
            @Override
            public void onOverFlowed(boolean isNeedHide) {
                tv_label_type_all.setVisibility(isNeedHide ? View.VISIBLE : View.GONE);
                iv_label_type_state1.setVisibility(isNeedHide ? View.VISIBLE : View.GONE);
                if (isNeedHide) {
                    rl_label_type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_label_type_state1.setImageResource(flow_label_type1.isLimitLine() ?
                                    R.drawable.ic_company_choose_hide : R.drawable.ic_company_choose_show);
                            flow_label_type1.setLimitLine(!flow_label_type1.isLimitLine());
                        }
                    });
                }
            }
        });
        // Same flow as the level-1 operate row, but it writes the LabelId and LabelLevel fields
        // directly. Deselecting writes the same default label id and level "0" that initData uses
        // for a fresh filter.
        flow_label_type1.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                pageNum = 1;
                if (selPos != null && selPos.length > 0) {
                    isClickLabelType1 = true;
                    isClickLabelType2 = false;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (labelTypeOneList != null && labelTypeOneList.size() > 0 && labelTypeOneList.size() > selPos[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeOneList.get(selPos[0]).getCode();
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
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_label_type_title2 = headView.findViewById(R.id.tv_label_type_title2);
        flow_label_type2 = headView.findViewById(R.id.flow_label_type2);
        labelTypeTwoAdapter = new CompanyTagAdapter(labelTypeTwoList, getActivity());
        flow_label_type2.setAdapter(labelTypeTwoAdapter);
        // Mirrors the level-2 operate row, falling back to the level-1 label choice on deselect.
        flow_label_type2.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                pageNum = 1;
                if (selPos != null && selPos.length > 0) {
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    if (labelTypeTwoList != null && labelTypeTwoList.size() > 0 && labelTypeTwoList.size() > selPos[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeTwoList.get(selPos[0]).getCode();
                        filterStoreParam.getSearchStoreParam().LabelLevel = "2";
                    }
                } else {
                    isClickBusinessState = false;
                    isClickRiskLevel = false;
                    int[] selPos0 = flow_label_type1.getSelectedList();
                    if (labelTypeOneList != null && labelTypeOneList.size() > 0 &&
                            selPos0 != null && selPos0.length > 0 && labelTypeOneList.size() > selPos0[0]) {
                        filterStoreParam.getSearchStoreParam().LabelId = labelTypeOneList.get(selPos0[0]).getCode();
                        filterStoreParam.getSearchStoreParam().LabelLevel = "1";
                    }
                }
                filterStoreParam.getSearchStoreParam().setRatestate("");
                showProgress();
                initData();
            }
        });
        tv_company_risk = headView.findViewById(R.id.tv_company_risk);
        flow_risk_level = headView.findViewById(R.id.flow_risk_level);
        riskLevelAdapter = new CompanyTagAdapter(riskLevelList, getActivity());
        flow_risk_level.setAdapter(riskLevelAdapter);
        // Choosing a risk level sets every flag, so the reload changes only the list and no tag
        // row is rebuilt. Deselecting frees only the risk row. Store type and label filters are
        // never touched here.
        flow_risk_level.setOnSelectListener(new SmartTagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(int[] selPos) {
                pageNum = 1;
                if (selPos != null && selPos.length > 0) {
                    isClickOperateType1 = true;
                    isClickOperateType2 = true;
                    isClickLabelType1 = true;
                    isClickLabelType2 = true;
                    isClickBusinessState = true;
                    isClickRiskLevel = true;
                    if (riskLevelList != null && riskLevelList.size() > 0 && riskLevelList.size() > selPos[0]) {
                        filterStoreParam.getSearchStoreParam().setRatestate(riskLevelList.get(selPos[0]).getCode());
                    }
                } else {
                    isClickRiskLevel = false;
                    filterStoreParam.getSearchStoreParam().setRatestate("");
                }
                showProgress();
                initData();
            }
        });
        tv_store_self_check_number = headView.findViewById(R.id.tv_store_self_check_number);
        ll_company_self = headView.findViewById(R.id.ll_company_self);
        tv_store_supervise_check_number = headView.findViewById(R.id.tv_store_supervise_check_number);
        ll_company_supervise = headView.findViewById(R.id.ll_company_supervise);
        tv_store_last_week_number = headView.findViewById(R.id.tv_store_last_week_number);
        ll_company_last_week = headView.findViewById(R.id.ll_company_last_week);
        tv_store_current_week_number = headView.findViewById(R.id.tv_store_current_week_number);
        ll_company_current_week = headView.findViewById(R.id.ll_company_current_week);
        ll_bottom_num = headView.findViewById(R.id.ll_bottom_num);
        view_num_bottom = headView.findViewById(R.id.view_num_bottom);
        if (patrol_list.getHeaderViewsCount() > 0) {
            patrol_list.removeHeaderView(headView);
        }
        // The header takes list position 0, which is why onItemClick subtracts one.
        patrol_list.addHeaderView(headView);
    }

    /**
     * Puts the filter-choice child fragment into the store_choice_fragment container.
     * commitAllowingStateLoss lets the add go through even after state is saved. The method also
     * prepares the request settings.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        choiceFragment = new PatrolCompanyChoicesFragment(getActivity());
        transaction.add(R.id.store_choice_fragment, choiceFragment, PatrolCompanyChoicesFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
        param = new JHRequestSettingParam();
        param.setTryTimes(1);
        param.setConnectTimeout(6000);
    }

    /**
     * Keeps the text in the base field, the edit box and the filter keywords, then refreshes.
     * filterStoreParam must already exist, which holds once initData or a filter event has run.
     */
    private void onSearchBack(String searchStr) {
        this.searchStr = searchStr;
        setEditText(searchStr);
        filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
        showHeadFrush();
    }

    /**
     * Opens the search screen with the current filter. The chosen text returns through the
     * SearchBack event handler below.
     */
    @Override
    public void turnToSearch() {
        super.turnToSearch();
        PatrolStoreSearchListActivity.startActivity(getActivity(), filterStoreParam, false);
    }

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
     * A non-expired login reloads through the head refresh, and an expired one closes the host
     * activity. Both branches need the fragment to be attached.
     */
    @Override
    public void login(String userId, boolean isExp) {
        if (!isExp && getActivity() != null) {
            showHeadFrush();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 接收
     * 1.搜索回传的数据
     *
     * @param searchBack
     */
    public void onEventMainThread(SearchBack searchBack) {
        onSearchBack(searchBack.getSearchStr());
    }

    /** 接收调整门店状态成功消息 */
    public void onEventMainThread(StoreStatusUpdated updated) {
        showHeadFrush();
    }

    /** 接收隐藏筛选页面 */
    public void onEventMainThread(EventPatrolCompanyChoices choices) {
        if (choices.isHide()) {
            AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        }
    }

    /**
     * 接收筛选后的数据
     *
     * @param filterStoreParam
     */
    public void onEventMainThread(PatrolFilterStoreParam filterStoreParam) {
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.hiddenDownAnima(store_choice_layout, 300, height);
        this.filterStoreParam = filterStoreParam;
        filterStoreParam.getSearchStoreParam().setKeywords(searchStr);
        presenter.getTotalTagStoreNum(this.filterStoreParam);
        isClickOperateType1 = false;
        isClickOperateType2 = false;
        isClickLabelType1 = false;
        isClickLabelType2 = false;
        isClickBusinessState = false;
        isClickRiskLevel = false;
        showHeadFrush();
    }

    @Override
    public void rightImageClick() {
        super.rightImageClick();
        store_choice_layout.setVisibility(View.VISIBLE);
        AnimalUtils.showUpAnimal(store_choice_layout, 300, height);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Clears only the keywords; all other filter fields stay, and the list refreshes.
     */
    @Override
    public void chearToSearch() {
        super.chearToSearch();
        filterStoreParam.getSearchStoreParam().setKeywords("");
        showHeadFrush();
    }

    /** 加载数据 */
    @Override
    public void loadData() {
        super.loadData();
        if (!ILoginService.getIntance().isUserLogin()) {
            LoginActivity.startLogin(getActivity());
            hiddenFrushUi(pageNum);
            return;
        }
        initData();
    }

    /**
     * Creates the adapter once on first call, creates a default filter if none exists, then sets
     * paging and sends the list and tag-count requests on the same filter object.
     */
    private void initData() {
        if (recondsAdapter == null) {
            recondsAdapter = new PatrolStoreListAdapter(storeList, getActivity());
            // The callback's position indexes storeList directly, with no header offset. An empty
            // deadline is shown as "0".
            recondsAdapter.setClickCheckCount(new PatrolStoreListAdapter.ClickCheckCount() {
                @Override
                public void onClickCheckCount(int position, boolean isClickSelfInspection) {
                    if (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())){
                        Log.e("storelist","position:" +position + ":::::"+isClickSelfInspection);
                    }
                    // isClickSelfInspection chooses between the self-check wording and the inspection wording.
                    // Both dialogs show the same deadline field.
                    if (isClickSelfInspection)
                        DialogUtils.createAlertDialog(getActivity(), "已自查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())
                                ? storeList.get(position).getDeadline_time() : "0"));
                    else
                        DialogUtils.createAlertDialog(getActivity(), "已检查数据统计截止时间为\n" + (!TextUtils.isEmpty(storeList.get(position).getDeadline_time())
                                ? storeList.get(position).getDeadline_time() : "0"));
                }
            });
            patrol_list.setAdapter(recondsAdapter);
            if (mLocation != null) {
                recondsAdapter.setLocationData(mLocation);
            }
            // Only these app ids turn on the adapter's school-home display.
            if (AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_1")
                    || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_2")
                    || AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_3")) {
                recondsAdapter.setShowSchoolHome(true);
            }
        }
        // Built once with fixed defaults; later calls reuse and change this same object.
        if (filterStoreParam == null) {
            filterStoreParam = new PatrolFilterStoreParam();
            PatrolFilterStoreParam.FilterStoreParam storeParam = filterStoreParam.new FilterStoreParam();
            storeParam = storeParam.getFilterStoreParam("", "0",
                    "", "0", "00000000-0000-0000-0000-000000000000", "0",
                    "", "2", "0,5", "0", "", "", "");
            filterStoreParam.setSearchStoreParam(storeParam);
        }
        if (pageNum == 1) {
            filterStoreParam.getSearchStoreParam().setTime(null);
        }
        // Ten rows per page, with the page number taken from the base pageNum.
        filterStoreParam.getSearchStoreParam().setCount(10);
        filterStoreParam.getSearchStoreParam().setPageNo(pageNum);

        filterStoreParam.getSearchStoreParam().setTime(null);
        FilterStoreClientInfoParam clientInfo = new FilterStoreClientInfoParam();
        filterStoreParam.setClientInfo(clientInfo);
        showProgress();
        // Two requests on the same filter. getStoreListSuccess fills the rows, and
        // getTagStoreNumSuccess rebuilds the tags, hides the progress dialog and stops the
        // refresh.
        presenter.getStoreList(filterStoreParam, false);
        presenter.getTagStoreNum(filterStoreParam);
    }

    /**
     * The isShowing check makes repeated calls harmless; a tag tap calls this and initData calls
     * it again.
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
     * Position 0 is the header and is ignored, so a store is at position minus one. The entity
     * type code picks the screen: one code opens the store view through the presenter, another
     * opens the live component's area screen, and any other code does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        this.position = position;
        if (position == 0) {
            return;
        }
        // the list header occupies position 0
        String entityTypeCode = storeList.get(position - 1).getEntityTypeCode();
        if ("002001".equals(entityTypeCode)) {
            presenter.goToStoreRead(storeList.get(position - 1).getId(), storeList.get(position - 1).getStoreSecTypeId());
        } else if ("002002".equals(entityTypeCode)) {
            // If no live implementation is registered, the lookup yields null and the click does
            // nothing.
            IStartLiveInterface video = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
            if (null != video) {
                video.toCommonAreaActivity(getActivity(), "药店档案",
                        com.jh.system.application.AppSystem.getInstance().getAppId(), storeList.get(position - 1).getId(), 60, storeList.get(position - 1).getStoreSecTypeId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Searches for a menu item whose navigate note equals FOODSAFETYSHOP. It looks in jhMenuItems
     * if that list is non-empty, otherwise in every group of TemplateConstants.menu, and only when
     * that map is null in TemplateConstants.items. The first match stores its id in Id and returns
     * true. The lookup also caches the menu and items fields.
     */
    public boolean isConfigureShop() {
        if (jhMenuItems == null || jhMenuItems.size() == 0) {
            menu = TemplateConstants.menu;
            if (menu != null) {
                for (Map.Entry<String, ArrayList<JHMenuItem>> menuItemsEntry : menu.entrySet()) {
                    ArrayList<JHMenuItem> items = menuItemsEntry.getValue();
                    if (items != null) {
                        for (final JHMenuItem item : items) {
                            if (FOODSAFETYSHOP.equals(item.getNavigateNote())) {
                                Id = item.getId();
                                return true;
                            }
                        }
                    }
                }
            } else {
                items = TemplateConstants.items;
                if (items != null) {
                    for (final JHMenuItem item : items) {
                        if (FOODSAFETYSHOP.equals(item.getNavigateNote())) {
                            Id = item.getId();
                            return true;
                        }
                    }
                }
            }

        } else {
            for (final JHMenuItem item : jhMenuItems) {
                if (FOODSAFETYSHOP.equals(item.getNavigateNote())) {
                    Id = item.getId();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search order as isConfigureShop, but it compares item names and leaves Id unchanged.
     */
    public boolean isContainMySchool() {
        if (jhMenuItems == null || jhMenuItems.size() == 0) {
            menu = TemplateConstants.menu;
            if (menu != null) {
                for (Map.Entry<String, ArrayList<JHMenuItem>> menuItemsEntry : menu.entrySet()) {
                    ArrayList<JHMenuItem> items = menuItemsEntry.getValue();
                    if (items != null) {
                        for (final JHMenuItem item : items) {
                            if (FOODSAFETYSHOP.equals(item.getName())) {
                                return true;
                            }
                        }
                    }
                }
            } else {
                items = TemplateConstants.items;
                if (items != null) {
                    for (final JHMenuItem item : items) {
                        if (FOODSAFETYSHOP.equals(item.getName())) {
                            return true;
                        }
                    }
                }
            }

        } else {
            for (final JHMenuItem item : jhMenuItems) {
                if (FOODSAFETYSHOP.equals(item.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up the start-activity implementation under "placerTemplate" and passes every argument
     * through; it does nothing when none is registered.
     */
    private void startFoodSaveHome(String title, String appId, String iconUrl, String logoPicture,
                                   String bigImage, String smallImage, String navigationId) {
        IStartActivityInterface startActivityInterface = (IStartActivityInterface) ImplerControl.getInstance().
                getImpl("placerTemplate", "IStartActivityInterface", null);
        if (null != startActivityInterface) {
            startActivityInterface.startMySchoolActivity(getActivity(), title, appId,
                    iconUrl, logoPicture, bigImage, smallImage, navigationId);

        }
    }

    /**
     * Location results come back to success and fail on this fragment. A location is requested
     * only after both permissions are granted; on denial nothing happens and rows get no location
     * data.
     */
    private void startLocation() {
        getLocationUtils = new GetLocationUtils(getActivity());
        getLocationUtils.setLocationResultCallBack(this);

        JHPermission
                .getInstance(getActivity())
                .request(
                        new PermissionOptions.Builder().setPermissions(
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION")
                                .build(), new PermissionListener() {
                            @Override
                            public void onGranted() {
                                getLocationUtils.getLocation();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
    }

    /**
     * The location is kept only when info is non-empty. If the adapter does not exist yet,
     * initData applies the stored location once it creates one.
     */
    @Override
    public void success(String info, LocationInfo locationInfo) {
        if (!TextUtils.isEmpty(info)) {
            mLocation = locationInfo;
            if (null != recondsAdapter && null != locationInfo) {
                recondsAdapter.setLocationData(locationInfo);
            }
        }
    }

    /**
     * Shows the location-failed toast only while attached.
     */
    @Override
    public void fail() {
        if (getActivity() != null) {
            BaseToastV.getInstance(getActivity()).showToastShort("定位失败");
        }
    }

    /**
     * A non-empty page saves the server data time into the filter. Page 1 replaces the rows and
     * later pages append. An empty page 1 clears the list, while an empty later page leaves it as
     * is. The server message is shown only when content is null and a message exists.
     */
    @Override
    public void getStoreListSuccess(PatrolStoreListReturnDto returnDto) {
        if (getActivity() == null) {
            return;
        }
        if (returnDto != null && returnDto.getContent() != null && returnDto.getContent().size() > 0) {
            lastDataTime = returnDto.getData();
            filterStoreParam.getSearchStoreParam().setTime(lastDataTime);
            patrol_list.setVisibility(View.VISIBLE);
            hiddenFrushUi(1);
            if (pageNum == 1) {
                recondsAdapter.setListData(returnDto.getContent());
            } else {
                recondsAdapter.AddAllListData(returnDto.getContent());
            }
        } else if (pageNum == 1) {
            recondsAdapter.setListData(new ArrayList<PatrolStoreListReturnDto.RestStoreList>());
        }
        if (returnDto != null && returnDto.getContent() == null && !TextUtils.isEmpty(returnDto.getMessage())) {
            showMessage(getActivity(), returnDto.getMessage());
        }
    }

    /**
     * On a failed later page it stops the refresh and steps pageNum back, so the next load asks
     * for the same page again; a page 1 failure leaves pageNum at 1.
     */
    @Override
    public void getStoreListError(String msg) {
        showMessage(getActivity(), msg);
        if (pageNum > 1) {
            hiddenFrushUi(pageNum);
            pageNum--;
        }
    }

    /** 接收用户区域数据 */
    public void onEventMainThread(UserAreaQueryRes eventAreaDto) {
        if (eventAreaDto.isIsSuccess() && eventAreaDto.getContent() != null) {
            for (int i = 0; i < eventAreaDto.getContent().size(); i++) {
                if (i == eventAreaDto.getContent().size() - 1) {
                    allAreas = allAreas + eventAreaDto.getContent().get(i).getName();
                } else {
                    allAreas = allAreas + eventAreaDto.getContent().get(i).getName() + "；";
                }
            }
            if (totalTagStoreNum != null) {
                tv_company_location.setText(allAreas
                        + "(" + totalTagStoreNum.getTotalCount() + ")");
            }

        }

    }

    /**
     * The label shows the first filter location's area name if the filter has locations, otherwise
     * allAreas when that is non-empty, followed by the count: for example "X(12)".
     */
    @Override
    public void getTotalTagStoreNumSuccess(ResGetTotalTagStoreNum totalTagStoreNum) {
        this.totalTagStoreNum = totalTagStoreNum.getContent();
        if (filterStoreParam != null && filterStoreParam.getSearchStoreParam() != null
                && filterStoreParam.getSearchStoreParam().getLocations() != null
                && filterStoreParam.getSearchStoreParam().getLocations().size() > 0) {
            tv_company_location.setText(filterStoreParam.getSearchStoreParam().getLocations().get(0).getAreaName() +
                    "(" + totalTagStoreNum.getContent().getTotalCount() + ")");
        } else {
            if (!TextUtils.isEmpty(allAreas)) {
                tv_company_location.setText(allAreas
                        + "(" + totalTagStoreNum.getContent().getTotalCount() + ")");
            }
        }
    }

    @Override
    public void getTotalTagStoreNumError(String msg) {
        showMessage(getActivity(), msg);
    }

    /**
     * Walks the tag groups by level and group type. Each group is rebuilt only when its isClick
     * flag is false.
     */
    @Override
    public void getTagStoreNumSuccess(ResGetTagStoreNum.ContentBean tagStoreNumBean) {
        hiddenFrushUi(pageNum);
        hideProgress();
        patrol_list_empty.setVisibility(View.GONE);
        if (tagStoreNumBean.getInspectData() != null) {
            tv_store_self_check_number.setText(tagStoreNumBean.getInspectData().getSelfInspectionNum() + "");
            tv_store_supervise_check_number.setText(tagStoreNumBean.getInspectData().getInspectionNum() + "");
        }


        List<ResGetTagStoreNum.ContentBean.TagNumDataBean> tagNumData = tagStoreNumBean.getTagNumData();

        if (tagNumData != null && tagNumData.size() > 0) {
            for (int i = 0; i < tagNumData.size(); i++) {
                // After rebuilding the level-1 row this sets its flag, so later loads keep the row
                // until a selection or a new filter clears the flag. A freed level-2 row is
                // emptied and hidden here; a level-2 entry only stays visible if it comes after
                // the level-1 entry in tagNumData.
                if (1 == tagNumData.get(i).getLevel() && "OperateType".equals(tagNumData.get(i).getGroupType())) {
                    if (!isClickOperateType1) {
                        isClickOperateType1 = true;
                        if (operateTypeOneList != null) {
                            operateTypeOneList.clear();
                        }
                        // The level-1 row is shown only for a non-empty group. The level-2 branch
                        // below shows its row whenever the group list is not null, even when it is
                        // empty.
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            tv_company_operate.setVisibility(View.VISIBLE);
                            rl_operate_type1.setVisibility(View.VISIBLE);
                            flow_operate_type1.setVisibility(View.VISIBLE);
                            operateTypeOneList.addAll(tagNumData.get(i).getGroupItems());
                        } else {
                            tv_company_operate.setVisibility(View.GONE);
                            rl_operate_type1.setVisibility(View.GONE);
                            flow_operate_type1.setVisibility(View.GONE);
                        }
                        operateTypeOneAdapter.notifyDataChanged();
                    }
                    if (!isClickOperateType2) {
                        if (operateTypeTwoList != null) {
                            operateTypeTwoList.clear();
                        }
                        tv_operate_type_title2.setVisibility(View.GONE);
                        flow_operate_type2.setVisibility(View.GONE);
                        operateTypeTwoAdapter.notifyDataChanged();
                    }
                } else if (!isClickOperateType2 && 2 == tagNumData.get(i).getLevel() && "OperateType".equals(tagNumData.get(i).getGroupType())) {
                    if (operateTypeTwoList != null) {
                        operateTypeTwoList.clear();
                    }
                    if (tagNumData.get(i).getGroupItems() != null) {
                        tv_operate_type_title2.setVisibility(View.VISIBLE);
                        flow_operate_type2.setVisibility(View.VISIBLE);
                        operateTypeTwoList.addAll(tagNumData.get(i).getGroupItems());
                    } else {
                        tv_operate_type_title2.setVisibility(View.GONE);
                        flow_operate_type2.setVisibility(View.GONE);
                    }
                    operateTypeTwoAdapter.notifyDataChanged();
                } else if (1 == tagNumData.get(i).getLevel() && "NewLabel".equals(tagNumData.get(i).getGroupType())) {
                    if (!isClickLabelType1) {
                        isClickLabelType1 = true;
                        if (labelTypeOneList != null) {
                            labelTypeOneList.clear();
                        }
                        if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                            tv_company_label.setVisibility(View.VISIBLE);
                            rl_label_type1.setVisibility(View.VISIBLE);
                            flow_label_type1.setVisibility(View.VISIBLE);
                            labelTypeOneList.addAll(tagNumData.get(i).getGroupItems());
                        } else {
                            tv_company_label.setVisibility(View.GONE);
                            rl_label_type1.setVisibility(View.GONE);
                            flow_label_type1.setVisibility(View.GONE);
                        }
                        labelTypeOneAdapter.notifyDataChanged();
                    }
                    if (!isClickLabelType2) {
                        if (labelTypeTwoList != null) {
                            labelTypeTwoList.clear();
                        }
                        tv_label_type_title2.setVisibility(View.GONE);
                        flow_label_type2.setVisibility(View.GONE);
                        labelTypeTwoAdapter.notifyDataChanged();
                    }
                } else if (!isClickLabelType2 && 2 == tagNumData.get(i).getLevel() && "NewLabel".equals(tagNumData.get(i).getGroupType())) {
                    if (labelTypeTwoList != null) {
                        labelTypeTwoList.clear();
                    }
                    if (tagNumData.get(i).getGroupItems() != null) {
                        tv_label_type_title2.setVisibility(View.VISIBLE);
                        flow_label_type2.setVisibility(View.VISIBLE);
                        labelTypeTwoList.addAll(tagNumData.get(i).getGroupItems());
                    } else {
                        tv_label_type_title2.setVisibility(View.GONE);
                        flow_label_type2.setVisibility(View.GONE);
                    }
                    labelTypeTwoAdapter.notifyDataChanged();
                } else if (!isClickBusinessState && "BusinessStatus".equals(tagNumData.get(i).getGroupType())) {
                    if (businessStateList != null) {
                        businessStateList.clear();
                    }
                    if (tagNumData.get(i).getGroupItems() != null) {
                        businessStateList.addAll(tagNumData.get(i).getGroupItems());
                    }
                } else if (!isClickRiskLevel && "RateState".equals(tagNumData.get(i).getGroupType())) {
                    if (riskLevelList != null) {
                        riskLevelList.clear();
                    }
                    // Risk items are added only when the RiskLevel module is on. With items
                    // present but the module off, the risk row's visibility is left unchanged.
                    if (tagNumData.get(i).getGroupItems() != null && tagNumData.get(i).getGroupItems().size() > 0) {
                        if (isShowRateState) {
                            tv_company_risk.setVisibility(View.VISIBLE);
                            flow_risk_level.setVisibility(View.VISIBLE);
                            riskLevelList.addAll(tagNumData.get(i).getGroupItems());
                        }
                    } else {
                        tv_company_risk.setVisibility(View.GONE);
                        flow_risk_level.setVisibility(View.GONE);
                    }
                    riskLevelAdapter.notifyDataChanged();
                }
            }
        }


    }

    /**
     * Ends the loading state in the same way as success, hides the empty view and shows the
     * message.
     */
    @Override
    public void getTagStoreNumError(String msg) {
        hideProgress();
        hiddenFrushUi(pageNum);
        patrol_list_empty.setVisibility(View.GONE);
        showMessage(getActivity(), msg);
    }

    /**
     * Loads data first, then reads module codes to decide which counts and risk tags to show. The
     * number bar is shown when either check count is enabled and is never hidden again here.
     */
    @Override
    public void getEnterpriseModuleSuccess(ResGetEnterpriseModule resGetEnterpriseModule) {
        initData();
        presenter.getTotalTagStoreNum(filterStoreParam);
        List<ResGetEnterpriseModule.ContentBean> data = resGetEnterpriseModule.getData();
        for (int i = 0; i < data.size(); i++) {
            if ("InspectionNum".equals(data.get(i).getModuleCode())) {
                isShowInspectionNum = true;
            } else if ("RiskLevel".equals(data.get(i).getModuleCode())) {
                isShowRateState = true;
            } else if ("SelfInspectionNum".equals(data.get(i).getModuleCode())) {
                isShowSelfInspectionNum = true;
            }
        }
        if (isShowInspectionNum || isShowSelfInspectionNum) {
            ll_bottom_num.setVisibility(View.VISIBLE);
            view_num_bottom.setVisibility(View.VISIBLE);
        }
        ll_company_self.setVisibility(isShowSelfInspectionNum ? View.VISIBLE : View.GONE);
        ll_company_supervise.setVisibility(isShowInspectionNum ? View.VISIBLE : View.GONE);

    }

    /**
     * Loads data just as on success, but sets no module flags, so risk tags are never added to
     * their row.
     */
    @Override
    public void getEnterpriseModuleError(String msg) {
        initData();
        presenter.getTotalTagStoreNum(filterStoreParam);
    }

    /**
     * Cancelled login, timeout and logout need no handling in this fragment.
     */
    @Override
    public void loginCancel() {

    }

    @Override
    public void timeOut() {

    }

    @Override
    public void logout(String userId) {

    }

}
