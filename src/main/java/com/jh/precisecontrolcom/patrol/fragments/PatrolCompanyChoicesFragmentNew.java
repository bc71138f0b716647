/*
 * Builds the store filter panel of a patrol screen and turns the user's choices into a
 * PatrolFilterStoreParam that is broadcast to the rest of the app. Creating the view runs
 * initView, which finds every widget and then calls initListener, initData and initEvent in that
 * order. setCacheData must come after that, because its loadData call fills the adapters that
 * initData creates. The area picker is a chain of five CompanyFilterAreaAdapterNew levels and the
 * community picker a chain of ten CommunityAdapter levels: selecting an item at one level makes
 * getAreaData or getCommunityData fetch its children, cache them on the selected bean and add them
 * to the next adapter, while deselecting removes them. The locations list kept from setCacheData
 * drives a replay of that chain so a cached area path comes back selected, and confirm collects
 * every section in ShowCheckedUi and posts the result through EventControler and EventOldHandler.
 */
package com.jh.precisecontrolcom.patrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.patrol.adapter.CommunityAdapter;
import com.jh.precisecontrolcom.patrol.adapter.CompanyFilterAreaAdapterNew;
import com.jh.precisecontrolcom.patrol.adapter.FilterStoreScopeAdapter;
import com.jh.precisecontrolcom.patrol.adapter.FilterStoreStatusAdapter;
import com.jh.precisecontrolcom.patrol.base.PatrolBaseFragment;
import com.jh.precisecontrolcom.patrol.model.CascadeCodeBean;
import com.jh.precisecontrolcom.patrol.model.EventPatrolCompanyChoices;
import com.jh.precisecontrolcom.patrol.model.GetCommunityDataReq;
import com.jh.precisecontrolcom.patrol.model.UserCommunityQueryRes;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.AreaInfoReq;
import com.jh.precisecontrolcom.patrol.net.params.CacheCompanyFilter;
import com.jh.precisecontrolcom.patrol.net.params.GetAreaByLevelReq;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolLabelListResult;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnLocationDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.utils.ParamBeanUtils;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every header row, both bottom buttons and the background view are routed to onClick of this
 * instance. The AdapterView item callback has an empty body, so selection changes reach this class
 * only through the adapter listeners registered in initEvent and communityProcess.
 */
public class PatrolCompanyChoicesFragmentNew extends PatrolBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Created in onViewCreated. Only user-triggered fetches in getAreaData and getCommunityData
     * show it, but every network callback dismisses it, which is why hideProgress checks isShowing
     * first.
     */
    private ProgressDialog progressDialog;
    private View view_company_screen_bg;
    /**
     * Header rows of the community and area sections; each community and area row toggles the grid
     * under it when tapped, and the level rows are shown or hidden by the adapters' dataSize
     * callbacks.
     */
    private RelativeLayout rl_choice_area, rl_health_cert_choice_community, rl_community1, rl_community2, rl_community3, rl_community4, rl_community5,
            rl_community6, rl_community7, rl_community8, rl_community9, rl_community10, rl_status_label,
            rl_scope_label, rl_drug_type, rl_drug_risk;
    private LinearLayout rl_complete_label;
    private ImageView iv_community_state1, iv_community_state2, iv_community_state3, iv_community_state4, iv_community_state5,
            iv_community_state6, iv_community_state7, iv_community_state8, iv_community_state9, iv_community_state10;
    private TextView tv_community_title1, tv_community_title2, tv_community_title3, tv_community_title4, tv_community_title5,
            tv_community_title6, tv_community_title7, tv_community_title8, tv_community_title9, tv_community_title10;
    private FilterGridView gv_community_content1, gv_community_content2, gv_community_content3, gv_community_content4,
            gv_community_content5, gv_community_content6, gv_community_content7, gv_community_content8,
            gv_community_content9, gv_community_content10;
    /**
     * Ten community levels chained in order: the listener of adapter N loads the children of its
     * selected item into adapter N+1, and ShowCheckedUi reads them from level 10 back down to
     * level 1.
     */
    private CommunityAdapter communityAdapter1, communityAdapter2, communityAdapter3, communityAdapter4,
            communityAdapter5, communityAdapter6, communityAdapter7, communityAdapter8, communityAdapter9, communityAdapter10;
    /**
     * Flipped by taps on the matching header row. A true flag makes expandAndHide hide the grid,
     * so false, the starting value, is the state in which the grid is shown.
     */
    private boolean isExpandcommunity1, isExpandcommunity2, isExpandcommunity3, isExpandcommunity4, isExpandcommunity5,
            isExpandcommunity6, isExpandcommunity7, isExpandcommunity8, isExpandcommunity9, isExpandcommunity10;
    private RelativeLayout rl_area1, rl_area2, rl_area3, rl_area4, rl_area5;
    private ImageView iv_area_state1, iv_area_state2, iv_area_state3, iv_area_state4, iv_area_state5;
    private TextView tv_area_title1, tv_area_title2, tv_area_title3,
            tv_area_title4, tv_area_title5, tv_drug_type_tip, tv_drug_risk_tip;
    /**
     * The status, scope, drug type and drug risk grids are never collapsed by onClick; only the
     * numbered community and area grids have header toggles.
     */
    private FilterGridView gv_area_content1, gv_area_content2, gv_area_content3, gv_area_content4, gv_area_content5, gv_status_content,
            gv_scope_content, gv_drug_type_content, gv_drug_risk_content;
    /**
     * Five area levels chained like the community adapters: level 1 is filled from loadData and
     * each later level from getAreaData when an item one level up is selected.
     */
    private CompanyFilterAreaAdapterNew mAreaAdapter1, mAreaAdapter2, mAreaAdapter3, mAreaAdapter4, mAreaAdapter5;
    /**
     * Same convention as the community flags: true means expandAndHide has hidden that level's
     * grid and shows the down arrow.
     */
    private boolean isExpandArea1, isExpandArea2, isExpandArea3, isExpandArea4, isExpandArea5;
    private TextView choice_bottom_reset, choice_bottom_sure;
    /**
     * Completion-rate range fields; both get the range watcher from inputWatch, and ShowCheckedUi
     * defaults them to 0 and 100 when blank.
     */
    private EditText et_min_complete, et_max_complete;
    private List<PatrolLabelListResult.Label> mLabels = new ArrayList<>();
    /**
     * Area path taken from the cache in setCacheData. Entry 0 is matched against the first-level
     * areas in loadData and entries from index 1 on against children fetched in getAreaData. Stays
     * null until a non-empty cached list arrives.
     */
    private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> locations;
    /**
     * Area path built on confirm from the first selected item of each level, top level first;
     * cleared by reset and rebuilt by every confirm.
     */
    private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> filterAreaInfos = new ArrayList<>();
    /**
     * Scratch list for ShowCheckedUi holding at most one selected area per level, so at most five
     * entries.
     */
    private List<UserAreaQueryRes.ContentBean> areaInfoResChecks = new ArrayList<>();
    /**
     * Refilled on every confirm with at most one entry, the cascade code of the deepest community
     * level that has a selection; cascadeCodeNames holds the matching name at the same index.
     */
    List<String> cascadeCodes = new ArrayList<String>();
    List<String> cascadeCodeNames = new ArrayList<String>();
    /**
     * Latest first-level area list, replaced on each successful load that carries areas; posted on
     * confirm when no area is selected at all.
     */
    private List<UserAreaQueryRes.ContentBean> allAreaList = new ArrayList<>();
    /**
     * Stores the caller's context. The no-argument constructor leaves it null, and the widget code
     * below uses getContext or getActivity instead.
     */
    public PatrolCompanyChoicesFragmentNew(Context context) {
        mContext = context;
    }

    public PatrolCompanyChoicesFragmentNew() {
    }

    private Context mContext;
    private FilterStoreStatusAdapter statusAdapter;
    /**
     * One scope adapter class serves three sections, since drug type and drug risk reuse the scope
     * layout and item type.
     */
    private FilterStoreScopeAdapter scopeAdapter, drugTypeAdapter, drugRiskAdapter;
    /**
     * These four option lists are handed to their adapters in initData and filled with fixed
     * entries in loadData. Each is filled only while it is empty, so repeated loads do not add
     * duplicates.
     */
    private List<ReturnLocationDto.ReturnLocation> storeStatusList = new ArrayList<>();
    private List<ReturnLocationDto.ReturnLocation> storeScopeList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private List<ReturnLocationDto.ReturnLocation> drugTypeList = new ArrayList<>();
    private List<ReturnLocationDto.ReturnLocation> drugRiskList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with a null root, so the layout is created without a parent; the fragment framework
     * attaches the returned view to its container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patrol_company_search_choice, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog needs the activity, which exists by now. It is created before initView and
        // before any fetch that setCacheData or a selection can start, so showProgress and
        // hideProgress find it in place.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(true);
        initView(view);
    }

    /**
     * Skips the call while the dialog is already visible, so overlapping fetches share one dialog;
     * the first callback to finish then dismisses it for all of them.
     */
    private void showProgress(){
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Called by every network callback, including those of fetches that never showed the dialog,
     * such as loadData and the non-click path of getAreaData; the isShowing check turns those
     * calls into no-ops.
     */
    private void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * Looks up every widget, then runs initListener, initData and initEvent in that order.
     * initEvent attaches listeners to adapters that initData creates, so swapping those two calls
     * would dereference null adapters.
     */
    private void initView(View view) {

        //医员证
        rl_health_cert_choice_community = view.findViewById(R.id.rl_health_cert_choice_community);

        rl_community1 = view.findViewById(R.id.rl_card_community1);
        iv_community_state1 = view.findViewById(R.id.iv_card_community_state1);
        tv_community_title1 = view.findViewById(R.id.tv_card_community_title1);
        gv_community_content1 = view.findViewById(R.id.gv_card_community_content1);

        rl_community2 = view.findViewById(R.id.rl_card_community2);
        iv_community_state2 = view.findViewById(R.id.iv_card_community_state2);
        tv_community_title2 = view.findViewById(R.id.tv_card_community_title2);
        gv_community_content2 = view.findViewById(R.id.gv_card_community_content2);


        rl_community3 = view.findViewById(R.id.rl_card_community3);
        iv_community_state3 = view.findViewById(R.id.iv_card_community_state3);
        tv_community_title3 = view.findViewById(R.id.tv_card_community_title3);
        gv_community_content3 = view.findViewById(R.id.gv_card_community_content3);

        rl_community4 = view.findViewById(R.id.rl_card_community4);
        iv_community_state4 = view.findViewById(R.id.iv_card_community_state4);
        tv_community_title4 = view.findViewById(R.id.tv_card_community_title4);
        gv_community_content4 = view.findViewById(R.id.gv_card_community_content4);


        rl_community5 = view.findViewById(R.id.rl_card_community5);
        iv_community_state5 = view.findViewById(R.id.iv_card_community_state5);
        tv_community_title5 = view.findViewById(R.id.tv_card_community_title5);
        gv_community_content5 = view.findViewById(R.id.gv_card_community_content5);

        rl_community6 = view.findViewById(R.id.rl_card_community6);
        iv_community_state6 = view.findViewById(R.id.iv_card_community_state6);
        tv_community_title6 = view.findViewById(R.id.tv_card_community_title6);
        gv_community_content6 = view.findViewById(R.id.gv_card_community_content6);

        rl_community7 = view.findViewById(R.id.rl_card_community7);
        iv_community_state7 = view.findViewById(R.id.iv_card_community_state7);
        tv_community_title7 = view.findViewById(R.id.tv_card_community_title7);
        gv_community_content7 = view.findViewById(R.id.gv_card_community_content7);

        rl_community8 = view.findViewById(R.id.rl_card_community8);
        iv_community_state8 = view.findViewById(R.id.iv_card_community_state8);
        tv_community_title8 = view.findViewById(R.id.tv_card_community_title8);
        gv_community_content8 = view.findViewById(R.id.gv_card_community_content8);

        rl_community9 = view.findViewById(R.id.rl_card_community9);
        iv_community_state9 = view.findViewById(R.id.iv_card_community_state9);
        tv_community_title9 = view.findViewById(R.id.tv_card_community_title9);
        gv_community_content9 = view.findViewById(R.id.gv_card_community_content9);

        rl_community10 = view.findViewById(R.id.rl_card_community10);
        iv_community_state10 = view.findViewById(R.id.iv_card_community_state10);
        tv_community_title10 = view.findViewById(R.id.tv_card_community_title10);
        gv_community_content10 = view.findViewById(R.id.gv_card_community_content10);

        choice_bottom_reset = view.findViewById(R.id.choice_bottom_reset);
        choice_bottom_sure = view.findViewById(R.id.choice_bottom_sure);
        choice_bottom_sure.setBackgroundResource(R.drawable.shape_1377e3_r_6);
        view_company_screen_bg = view.findViewById(R.id.view_company_screen_bg);

        rl_choice_area = view.findViewById(R.id.rl_choice_area);

        rl_area1 = view.findViewById(R.id.rl_area1);
        iv_area_state1 = view.findViewById(R.id.iv_area_state1);
        tv_area_title1 = view.findViewById(R.id.tv_area_title1);
        gv_area_content1 = view.findViewById(R.id.gv_area_content1);

        rl_area2 = view.findViewById(R.id.rl_area2);
        iv_area_state2 = view.findViewById(R.id.iv_area_state2);
        tv_area_title2 = view.findViewById(R.id.tv_area_title2);
        gv_area_content2 = view.findViewById(R.id.gv_area_content2);


        rl_area3 = view.findViewById(R.id.rl_area3);
        iv_area_state3 = view.findViewById(R.id.iv_area_state3);
        tv_area_title3 = view.findViewById(R.id.tv_area_title3);
        gv_area_content3 = view.findViewById(R.id.gv_area_content3);

        rl_area4 = view.findViewById(R.id.rl_area4);
        iv_area_state4 = view.findViewById(R.id.iv_area_state4);
        tv_area_title4 = view.findViewById(R.id.tv_area_title4);
        gv_area_content4 = view.findViewById(R.id.gv_area_content4);


        rl_area5 = view.findViewById(R.id.rl_area5);
        iv_area_state5 = view.findViewById(R.id.iv_area_state5);
        tv_area_title5 = view.findViewById(R.id.tv_area_title5);
        gv_area_content5 = view.findViewById(R.id.gv_area_content5);

        rl_status_label = view.findViewById(R.id.rl_status_label);
        gv_status_content = view.findViewById(R.id.gv_status_content);

        rl_scope_label = view.findViewById(R.id.rl_scope_label);
        gv_scope_content = view.findViewById(R.id.gv_scope_content);

        rl_drug_type = view.findViewById(R.id.rl_drug_type);
        // The drug type and drug risk sections reuse the scope section's layout, so their grid and
        // tip carry the same ids as the scope widgets. Searching inside each section's own
        // container keeps the lookup within that section instead of matching another section with
        // the same id.
        gv_drug_type_content = rl_drug_type.findViewById(R.id.gv_scope_content);
        tv_drug_type_tip = rl_drug_type.findViewById(R.id.tv_scope_tip);
        tv_drug_type_tip.setText("药店类型");

        rl_drug_risk = view.findViewById(R.id.rl_drug_risk);
        gv_drug_risk_content = rl_drug_risk.findViewById(R.id.gv_scope_content);
        tv_drug_risk_tip = rl_drug_risk.findViewById(R.id.tv_scope_tip);
        tv_drug_risk_tip.setText("药店风险级别");

        rl_complete_label = view.findViewById(R.id.rl_complete_label);
        et_min_complete = view.findViewById(R.id.et_min_complete);
        et_max_complete = view.findViewById(R.id.et_max_complete);
        initListener();
        initData();
        initEvent();
    }

    /**
     * Keeps a non-empty cached area path in locations, otherwise keeps whatever path was stored
     * before, then always reloads the lists. loadData's callback writes into the adapters and
     * views, so calling this before onViewCreated has run would reach null fields.
     */
    public void setCacheData(CacheCompanyFilter cacheData) {
        if (cacheData != null && cacheData.getLocations() != null && cacheData.getLocations().size() > 0) {
            locations = cacheData.getLocations();
        }
        loadData();
    }

    /**
     * Creates every adapter with no initial data and the shared item layout, and lays each grid
     * out in three columns; the community and area adapters get their items later from network
     * callbacks.
     */
    private void initData() {
        communityAdapter1 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter2 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter3 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter4 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter5 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter6 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter7 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter8 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter9 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        communityAdapter10 = new CommunityAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);

        gv_community_content1.setNumColumns(3);
        gv_community_content1.setAdapter(communityAdapter1);

        gv_community_content2.setNumColumns(3);
        gv_community_content2.setAdapter(communityAdapter2);

        gv_community_content3.setNumColumns(3);
        gv_community_content3.setAdapter(communityAdapter3);

        gv_community_content4.setNumColumns(3);
        gv_community_content4.setAdapter(communityAdapter4);

        gv_community_content5.setNumColumns(3);
        gv_community_content5.setAdapter(communityAdapter5);

        gv_community_content6.setNumColumns(3);
        gv_community_content6.setAdapter(communityAdapter6);

        gv_community_content7.setNumColumns(3);
        gv_community_content7.setAdapter(communityAdapter7);

        gv_community_content8.setNumColumns(3);
        gv_community_content8.setAdapter(communityAdapter8);

        gv_community_content9.setNumColumns(3);
        gv_community_content9.setAdapter(communityAdapter9);

        gv_community_content10.setNumColumns(3);
        gv_community_content10.setAdapter(communityAdapter10);

        mAreaAdapter1 = new CompanyFilterAreaAdapterNew(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter2 = new CompanyFilterAreaAdapterNew(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter3 = new CompanyFilterAreaAdapterNew(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter4 = new CompanyFilterAreaAdapterNew(getContext(), null, R.layout.company_item_filter_adapter_layout);
        mAreaAdapter5 = new CompanyFilterAreaAdapterNew(getContext(), null, R.layout.company_item_filter_adapter_layout);

        gv_area_content1.setNumColumns(3);
        gv_area_content1.setAdapter(mAreaAdapter1);

        gv_area_content2.setNumColumns(3);
        gv_area_content2.setAdapter(mAreaAdapter2);

        gv_area_content3.setNumColumns(3);
        gv_area_content3.setAdapter(mAreaAdapter3);

        gv_area_content4.setNumColumns(3);
        gv_area_content4.setAdapter(mAreaAdapter4);

        gv_area_content5.setNumColumns(3);
        gv_area_content5.setAdapter(mAreaAdapter5);

        statusAdapter = new FilterStoreStatusAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_status_content.setNumColumns(3);
        gv_status_content.setAdapter(statusAdapter);
        // The first time the view is created these lists are still empty, because loadData fills
        // them only after setCacheData is called.
        statusAdapter.addData(storeStatusList);

        scopeAdapter = new FilterStoreScopeAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_scope_content.setNumColumns(3);
        gv_scope_content.setAdapter(scopeAdapter);
        scopeAdapter.addData(storeScopeList);

        drugTypeAdapter = new FilterStoreScopeAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_drug_type_content.setNumColumns(3);
        gv_drug_type_content.setAdapter(drugTypeAdapter);
        drugTypeAdapter.addData(drugTypeList);

        drugRiskAdapter = new FilterStoreScopeAdapter(getContext(), null, R.layout.company_item_filter_adapter_layout);
        gv_drug_risk_content.setNumColumns(3);
        gv_drug_risk_content.setAdapter(drugRiskAdapter);
        drugRiskAdapter.addData(drugRiskList);

    }

    /**
     * Wires each area level to the next: a selection fetches or reuses its children for the
     * following adapter, a deselection removes them, and the title and size callbacks keep the
     * header text and visibility in step. Community wiring comes first through communityProcess.
     */
    private void initEvent() {
        communityProcess();
        // Level 1 has no dataSize handling, so its header keeps the visibility set by the layout;
        // only levels 2 to 5 hide themselves when they hold no items.
        mAreaAdapter1.setOnItemLinstener(new CompanyFilterAreaAdapterNew.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isAlredySelede,boolean isClick) {
                if (isAlredySelede) {
                    // isClick is passed through so that a user tap shows the progress dialog,
                    // while a replay started from loadData stays silent and may go on to restore
                    // deeper levels.
                    getAreaData(data, mAreaAdapter2,isClick);
                } else {
                    // On deselection only the children cached on this item are removed from level
                    // 2; this listener does not touch levels 3 to 5 itself.
                    mAreaAdapter2.removeData(data.getSubData());
                }

            }

            @Override
            public void title(String title) {
                tv_area_title1.setText(title);
            }

            @Override
            public void dataSize(int size) {

            }
        });
        mAreaAdapter2.setOnItemLinstener(new CompanyFilterAreaAdapterNew.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isAlredySelede,boolean isClick) {
                if (isAlredySelede) {
                    getAreaData(data, mAreaAdapter3,isClick);
                } else {
                    mAreaAdapter3.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {
                tv_area_title2.setText(title);
            }

            @Override
            public void dataSize(int size) {
                // An empty level hides both its header row and its grid, so a level only appears
                // once its parent has children to show.
                if (size > 0) {
                    rl_area2.setVisibility(View.VISIBLE);
                    gv_area_content2.setVisibility(View.VISIBLE);
                } else {
                    rl_area2.setVisibility(View.GONE);
                    gv_area_content2.setVisibility(View.GONE);
                }
            }
        });
        mAreaAdapter3.setOnItemLinstener(new CompanyFilterAreaAdapterNew.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isAlredySelede,boolean isClick) {
                if (isAlredySelede) {
                    getAreaData(data, mAreaAdapter4,isClick);
                } else {
                    mAreaAdapter4.removeData(data.getSubData());
                }

            }

            @Override
            public void title(String title) {
                tv_area_title3.setText(title);
            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_area3.setVisibility(View.VISIBLE);
                    gv_area_content3.setVisibility(View.VISIBLE);
                } else {
                    rl_area3.setVisibility(View.GONE);
                    gv_area_content3.setVisibility(View.GONE);
                }
            }
        });
        mAreaAdapter4.setOnItemLinstener(new CompanyFilterAreaAdapterNew.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isAlredySelede,boolean isClick) {
                if (isAlredySelede) {
                    getAreaData(data, mAreaAdapter5,isClick);
                } else {
                    mAreaAdapter5.removeData(data.getSubData());
                }

            }

            @Override
            public void title(String title) {
                tv_area_title4.setText(title);
            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_area4.setVisibility(View.VISIBLE);
                    gv_area_content4.setVisibility(View.VISIBLE);
                } else {
                    rl_area4.setVisibility(View.GONE);
                    gv_area_content4.setVisibility(View.GONE);
                }
            }
        });

        // Level 5 is the end of the chain, so a selection here fetches nothing; its title and size
        // callbacks still drive the header.
        mAreaAdapter5.setOnItemLinstener(new CompanyFilterAreaAdapterNew.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.ContentBean data, boolean isAlredySelede,boolean isClick) {

            }

            @Override
            public void title(String title) {
                tv_area_title5.setText(title);
            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_area5.setVisibility(View.VISIBLE);
                    gv_area_content5.setVisibility(View.VISIBLE);
                } else {
                    rl_area5.setVisibility(View.GONE);
                    gv_area_content5.setVisibility(View.GONE);
                }
            }
        });

        // The option adapters need no reaction at selection time; ShowCheckedUi reads their
        // getSelectData when the user confirms.
        statusAdapter.setOnItemLinstener(new FilterStoreStatusAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation location, boolean isAlredySelede) {

            }

            @Override
            public void dataSize(int size) {

            }
        });

        scopeAdapter.setOnItemLinstener(new FilterStoreScopeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation location, boolean isAlredySelede) {

            }

            @Override
            public void dataSize(int size) {

            }
        });

        drugTypeAdapter.setOnItemLinstener(new FilterStoreScopeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation location, boolean isAlredySelede) {

            }

            @Override
            public void dataSize(int size) {

            }
        });

        drugRiskAdapter.setOnItemLinstener(new FilterStoreScopeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(ReturnLocationDto.ReturnLocation location, boolean isAlredySelede) {

            }

            @Override
            public void dataSize(int size) {

            }
        });
    }

    /**
     * Chains the ten community levels the same way as the areas, except that title callbacks are
     * ignored and every level, the first included, hides its header row and grid when it holds no
     * items.
     */
    private void communityProcess() {
        communityAdapter1.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    // Passes the next level's adapter and header row; getCommunityData reuses the
                    // children when this item was already fetched, otherwise requests them.
                    getCommunityData(data, communityAdapter2, rl_community2);
                } else {
                    // Deselecting removes only this item's cached children from level 2; levels
                    // below are not cleared by this listener.
                    communityAdapter2.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community1.setVisibility(View.VISIBLE);
                    gv_community_content1.setVisibility(View.VISIBLE);
                } else {
                    rl_community1.setVisibility(View.GONE);
                    gv_community_content1.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter2.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter3, rl_community3);
                } else {
                    communityAdapter3.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community2.setVisibility(View.VISIBLE);
                    gv_community_content2.setVisibility(View.VISIBLE);
                } else {
                    rl_community2.setVisibility(View.GONE);
                    gv_community_content2.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter3.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter4, rl_community4);
                } else {
                    communityAdapter4.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community3.setVisibility(View.VISIBLE);
                    gv_community_content3.setVisibility(View.VISIBLE);
                } else {
                    rl_community3.setVisibility(View.GONE);
                    gv_community_content3.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter4.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter5, rl_community5);
                } else {
                    communityAdapter5.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community4.setVisibility(View.VISIBLE);
                    gv_community_content4.setVisibility(View.VISIBLE);
                } else {
                    rl_community4.setVisibility(View.GONE);
                    gv_community_content4.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter5.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter6, rl_community6);
                } else {
                    communityAdapter6.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community5.setVisibility(View.VISIBLE);
                    gv_community_content5.setVisibility(View.VISIBLE);
                } else {
                    rl_community5.setVisibility(View.GONE);
                    gv_community_content5.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter6.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter7, rl_community7);
                } else {
                    communityAdapter7.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community6.setVisibility(View.VISIBLE);
                    gv_community_content6.setVisibility(View.VISIBLE);
                } else {
                    rl_community6.setVisibility(View.GONE);
                    gv_community_content6.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter7.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter8, rl_community8);
                } else {
                    communityAdapter8.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community7.setVisibility(View.VISIBLE);
                    gv_community_content7.setVisibility(View.VISIBLE);
                } else {
                    rl_community7.setVisibility(View.GONE);
                    gv_community_content7.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter8.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter9, rl_community9);
                } else {
                    communityAdapter9.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community8.setVisibility(View.VISIBLE);
                    gv_community_content8.setVisibility(View.VISIBLE);
                } else {
                    rl_community8.setVisibility(View.GONE);
                    gv_community_content8.setVisibility(View.GONE);
                }
            }
        });

        communityAdapter9.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {
                if (isAlredySelede) {
                    getCommunityData(data, communityAdapter10, rl_community10);
                } else {
                    communityAdapter10.removeData(data.getSubData());
                }
            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community9.setVisibility(View.VISIBLE);
                    gv_community_content9.setVisibility(View.VISIBLE);
                } else {
                    rl_community9.setVisibility(View.GONE);
                    gv_community_content9.setVisibility(View.GONE);
                }
            }
        });

        // Level 10 has no level below it, so its selection callback is empty; ShowCheckedUi checks
        // this level first when picking the community code.
        communityAdapter10.setOnItemLinstener(new CommunityAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(UserAreaQueryRes.NContentBean data, boolean isAlredySelede) {

            }

            @Override
            public void title(String title) {

            }

            @Override
            public void dataSize(int size) {
                if (size > 0) {
                    rl_community10.setVisibility(View.VISIBLE);
                    gv_community_content10.setVisibility(View.VISIBLE);
                } else {
                    rl_community10.setVisibility(View.GONE);
                    gv_community_content10.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Header rows of every community and area level, the two bottom buttons and the background
     * view all go to onClick; both completion-rate fields get the same range watcher.
     */
    private void initListener() {
        rl_community1.setOnClickListener(this);
        rl_community2.setOnClickListener(this);
        rl_community3.setOnClickListener(this);
        rl_community4.setOnClickListener(this);
        rl_community5.setOnClickListener(this);
        rl_community6.setOnClickListener(this);
        rl_community7.setOnClickListener(this);
        rl_community8.setOnClickListener(this);
        rl_community9.setOnClickListener(this);
        rl_community10.setOnClickListener(this);
        rl_area1.setOnClickListener(this);
        rl_area2.setOnClickListener(this);
        rl_area3.setOnClickListener(this);
        rl_area4.setOnClickListener(this);
        rl_area5.setOnClickListener(this);
        choice_bottom_reset.setOnClickListener(this);
        choice_bottom_sure.setOnClickListener(this);
        view_company_screen_bg.setOnClickListener(this);
        // 完成率
        inputWatch(et_min_complete);
        inputWatch(et_max_complete);
    }

    /**
     * Selects the whole text when the field gains focus with non-blank content, so the next
     * keystroke replaces the old value instead of appending to it.
     */
    private void setFocusListener(final EditText et) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(et.getText().toString().trim())) {
                    et.setSelection(0, et.getText().length());
                }
            }
        });
    }

    /**
     * Keeps each completion-rate field to whole numbers from 0 to 100: a longer invalid entry is
     * rolled back to the last saved two-digit value, and any text outside the range triggers a
     * toast.
     */
    private void inputWatch(final EditText input) {

        input.addTextChangedListener(new TextWatcher() {

            // Restore point for this field alone: the last text of exactly two digits worth at
            // least 10, captured before each edit.
            private String outStr = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString();
                if (TextUtils.isEmpty(newText)) {
                    return;
                }
                // Accepts a single digit, 10 to 99 without a leading zero, or exactly 100; texts
                // such as "05" or "101" fail.
                String reg = "^(\\d|[1-9]\\d|100)$";
                Pattern pattern = Pattern.compile(reg);
                Matcher m = pattern.matcher(newText);
                boolean matched = m.find();
                if (!matched && !"".equals(newText)) {

                    // Only texts longer than two characters are rolled back, so an invalid
                    // two-character text such as "05" stays with just the toast. Typing 1, 0, 0, 0
                    // saves "10" before the third key, "100" matches, and the fourth key gives
                    // "1000", which is replaced by "10" rather than "100" because a
                    // three-character text is never saved. The nested setText fires this watcher
                    // again with valid or empty text, which ends the recursion.
                    if (newText.length() > 2) {
                        input.setText(outStr);
                        if (!TextUtils.isEmpty(outStr)) {
                            // Moves the cursor to the end of the restored text; with an empty
                            // restore point the field is now empty and there is no position to
                            // set.
                            input.setSelection(outStr.length());
                        }

                    }
                    BaseToastV.getInstance(getContext()).showToastShort("请输入0-100的整数");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String oldText = s.toString();
                // Only two-character old texts of 10 or more are saved, so values like "7" or
                // "100" never become restore points; the old text is parsed as an int, so it has
                // to be numeric here.
                if (oldText.length() == 2 && Integer.parseInt(oldText) >= 10) {
                    outStr = oldText;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A parsed value below zero gets the same toast, but the text is left as typed.
                if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) < 0) {
                    BaseToastV.getInstance(getContext()).showToastShort("请输入0-100的整数");
                    return;
                }
            }
        });

    }


    /**
     * Requests the first-level lists and fills the fixed option lists. The response carries either
     * a community tree in nContent or an area tree in content; whichever is used fills its level-1
     * adapter, and the other section is hidden. No progress dialog is shown for this request,
     * though both callbacks dismiss one that is already visible.
     */
    private void loadData() {

        // 行政区数据
        AreaInfoReq areaInfoReq = new AreaInfoReq();
        areaInfoReq.setAppId(ParamUtils.getAppId());
        areaInfoReq.setUserId(ParamUtils.getUserId());


        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        // When the component lookup returns an implementation and its user identity is "3", the
        // request also carries the current roles and the business id "1090"; otherwise it carries
        // only the app and user ids.
        if (iAutoConfigTempInterface != null) {
            String identity = iAutoConfigTempInterface.getUserIdentity();
            if ("3".equals(identity)) {
                areaInfoReq.setRoleName(iAutoConfigTempInterface.getCurrentRoles());
                areaInfoReq.setBusinessId("1090");
            }
        }
        // The request is sent right away; the fixed option lists below are filled without waiting
        // for it, so they are ready even if the request fails.
        HttpRequestUtils.postHttpData(areaInfoReq, PatrolManagerContants.GetAreaList(), new ICallBack<UserAreaQueryRes>() {
            @Override
            public void success(UserAreaQueryRes userAreaQueryRes) {
                hideProgress();
                List<UserAreaQueryRes.NContentBean> contentBeanList = userAreaQueryRes.getnContent();

                // A non-empty community list takes precedence; the area list in content is read
                // only when nContent is null or empty.
                if (contentBeanList != null && userAreaQueryRes.getnContent().size() > 0) {
                    communityAdapter1.addData(userAreaQueryRes.getnContent());
                    CascadeCodeBean cascadeCodeBean = new CascadeCodeBean();
                    // These locals shadow the fields of the same names, so the fields keep the
                    // values of the last confirm.
                    List<String> cascadeCodes = new ArrayList<String>();
                    List<String> cascadeCodeNames = new ArrayList<String>();
                    for (int i = 0; i < userAreaQueryRes.getnContent().size(); i++) {
                        cascadeCodes.add(userAreaQueryRes.getnContent().get(i).getCascadeCode());
                        cascadeCodeNames.add(userAreaQueryRes.getnContent().get(i).getCascadeName());
                    }
                    cascadeCodeBean.setCascadeCodes(cascadeCodes);
                    cascadeCodeBean.setCascadeCodeNames(cascadeCodeNames);
                    // The top-level community codes and names go out at once, so receivers get the
                    // whole first level before the user picks anything.
                    EventControler.getDefault().post(cascadeCodeBean);
                    rl_choice_area.setVisibility(View.GONE);
                } else {
                    // The top-level areas replace the previous ones in allAreaList on every
                    // successful load.
                    if (userAreaQueryRes != null && userAreaQueryRes.getContent()  != null) {
                        allAreaList.clear();
                        allAreaList.addAll(userAreaQueryRes.getContent());
                        for (int i = 0; i < userAreaQueryRes.getContent().size(); i++) {
                            // Only the first cached location is matched here, by comparing each
                            // area's code with its area code; deeper entries are handled in
                            // getAreaData.
                            if (locations != null && locations.size() > 0 && userAreaQueryRes.getContent().get(i).getCode().equals(locations.get(0).getAreaCode())) {
                                userAreaQueryRes.getContent().get(i).setIsSelected(true);
                            }

                        }
                        mAreaAdapter1.addData(userAreaQueryRes.getContent());
                        // Replays the selection only when a cached path exists; otherwise the
                        // first level is shown with nothing preselected.
                        if (locations != null && locations.size() > 0) {
                            UserAreaQueryRes userAreaQueryRes1 = new UserAreaQueryRes();
                            userAreaQueryRes1.setContent(new ArrayList<UserAreaQueryRes.ContentBean>());
                            for (int i = 0; i < userAreaQueryRes.getContent().size(); i++) {
                                if (userAreaQueryRes.getContent().get(i).isIsSelected()) {
                                    userAreaQueryRes1.getContent().add(userAreaQueryRes.getContent().get(i));
                                    // The last position is set before the listener runs, and the
                                    // listener is called with isClick false, so level 2 loads
                                    // without a dialog and getAreaData can continue the replay
                                    // from locations index 1.
                                    mAreaAdapter1.setLastPosition(i);
                                    mAreaAdapter1.getOnItemLinstener().onSelectState(userAreaQueryRes.getContent().get(i), true,false);
                                }
                            }
                            // Posts a wrapper holding only the restored first-level areas; if no
                            // code matched, that wrapper holds an empty list.
                            EventControler.getDefault().post(userAreaQueryRes1);
                        } else {
                            // Without a cached path the raw first-level list itself is posted, a
                            // different event type from the wrapper above.
                            EventControler.getDefault().post(userAreaQueryRes.getContent());
                        }

                    }
                    // Reached whenever nContent is null or empty, even if content is null too, so
                    // such a response hides the community section and leaves the area section as
                    // it was.
                    rl_health_cert_choice_community.setVisibility(View.GONE);

                }

            }

            @Override
            public void fail(String s, boolean b) {
                // On failure the dialog is dismissed and nothing else changes: adapters keep their
                // previous items and no event is posted.
                hideProgress();
            }
        }, UserAreaQueryRes.class);


        // Status entries carry the codes "0", "5" and "1"; their last constructor argument is
        // false only for the third entry.
        if (storeStatusList.size() < 1) {
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("0", "正常营业",
                    "", true));
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("5", "暂时停业",
                    "", true));
            storeStatusList.add(new ReturnLocationDto().new ReturnLocation("1", "关闭歇业",
                    "", false));
        }

        // Scale codes run from "0" to "4"; ShowCheckedUi parses them with Integer.valueOf, so any
        // code added here has to stay numeric.
        if (storeScopeList.size() < 1) {
            storeScopeList.add(new ReturnLocationDto().new ReturnLocation("0", "未评定",
                    "", true));
            storeScopeList.add(new ReturnLocationDto().new ReturnLocation("1", "A",
                    "", true));
            storeScopeList.add(new ReturnLocationDto().new ReturnLocation("2", "B",
                    "", true));
            storeScopeList.add(new ReturnLocationDto().new ReturnLocation("3", "C",
                    "", true));
            storeScopeList.add(new ReturnLocationDto().new ReturnLocation("4", "D",
                    "", true));
        }

        // Drug type codes run from "0" to "3" and drug risk codes, below, from "0" to "4"; both
        // are parsed as integers on confirm like the scale codes.
        if (drugTypeList.size() < 1) {
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("0", "未评定",
                    "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("1", "一类药店",
                    "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("2", "二类药店",
                    "", true));
            drugTypeList.add(new ReturnLocationDto().new ReturnLocation("3", "三类药店",
                    "", true));
        }

        if (drugRiskList.size() < 1) {
            drugRiskList.add(new ReturnLocationDto().new ReturnLocation("0", "未评定",
                    "", true));
            drugRiskList.add(new ReturnLocationDto().new ReturnLocation("1", "A级风险",
                    "", true));
            drugRiskList.add(new ReturnLocationDto().new ReturnLocation("2", "B级风险",
                    "", true));
            drugRiskList.add(new ReturnLocationDto().new ReturnLocation("3", "C级风险",
                    "", true));
            drugRiskList.add(new ReturnLocationDto().new ReturnLocation("4", "D级风险",
                    "", true));
        }

    }

    /**
     * Fills adapterNew with the children of startAddr. An item whose level is "5" is never
     * expanded. Children already fetched for this bean are re-added from its cache without a
     * request; otherwise they are fetched by code and level, and isClick decides whether the
     * dialog shows and whether the cached locations path is replayed.
     */
    private void getAreaData(final UserAreaQueryRes.ContentBean startAddr, final CompanyFilterAreaAdapterNew adapterNew,boolean isClick) {
        if ("5".equals(startAddr.getLevel())) {
            return;
        }
        // The cache flag lives on the bean itself, so the same area reuses its children for as
        // long as this bean instance is kept by the adapters.
        if (startAddr.isAlreadyGetData()) {
            adapterNew.addData(startAddr.getSubData());
        } else {
            if (isClick) {
                showProgress();
            }
            GetAreaByLevelReq getAreaByLevelReq = new GetAreaByLevelReq();
            getAreaByLevelReq.setCode(startAddr.getCode());
            getAreaByLevelReq.setLevel(startAddr.getLevel());
            HttpRequestUtils.postHttpData(getAreaByLevelReq, PatrolManagerContants.GetAreaByLevel(), new ICallBack<UserAreaQueryRes>() {
                @Override
                public void success(UserAreaQueryRes userAreaQueryRes) {
                    hideProgress();
                    // Replay branch, taken only for a non-click call with a cached path of two or
                    // more entries. Each cached location from index 1 on is compared with every
                    // returned child; on a match the child is marked selected, the children are
                    // cached and shown, and the first selected child fires the next level's
                    // listener with isClick false. If nothing matches, the children are neither
                    // cached nor shown, so tapping the parent later fetches them again.
                    if (!isClick && locations != null && locations.size() > 1) {
                        for (int j = 1; j < locations.size(); j++) {
                            if (userAreaQueryRes != null && userAreaQueryRes.getContent() != null) {
                                for (int i = 0; i < userAreaQueryRes.getContent().size(); i++) {
                                    // Example with a cached path of A, B and C: A's children
                                    // contain B, so B is selected and B's children are requested;
                                    // they contain C, so C is selected and C's children are
                                    // requested; those match neither B nor C, so that level stays
                                    // empty.
                                    if (userAreaQueryRes.getContent().get(i).getCode().equals(locations.get(j).getAreaCode())) {
                                        userAreaQueryRes.getContent().get(i).setIsSelected(true);
                                        // Marking the parent as fetched makes later selections of
                                        // it reuse these children instead of sending a new
                                        // request.
                                        startAddr.setAlreadyGetData(true);
                                        startAddr.setSubData(userAreaQueryRes.getContent());
                                        adapterNew.addData(startAddr.getSubData());
                                        for (int n = 0; n < startAddr.getSubData().size(); n++) {
                                            if (startAddr.getSubData().get(n).isIsSelected()) {
                                                adapterNew.setLastPosition(n);
                                                adapterNew.getOnItemLinstener().onSelectState(startAddr.getSubData().get(n), true,false);
                                                break;
                                            }
                                        }
                                        // Ends the scan of children after the first match for this
                                        // location; the outer loop still checks the remaining
                                        // locations against the same response.
                                        break;
                                    }
                                }
                            }

                        }

                    } else {
                        // For a user tap, or a path of one entry or none, the response is cached
                        // and shown as is, with nothing preselected.
                        startAddr.setAlreadyGetData(true);
                        startAddr.setSubData(userAreaQueryRes.getContent());
                        adapterNew.addData(startAddr.getSubData());
                    }

                }

                @Override
                public void fail(String s, boolean b) {
                    // The parent stays unfetched on failure, so selecting it again repeats the
                    // request.
                    hideProgress();
                }
            }, UserAreaQueryRes.class);
        }
    }

    /**
     * Community counterpart of getAreaData: stops at cascade level "5", reuses children cached on
     * the bean, and otherwise fetches them with the user, app and org ids and the parent's cascade
     * code as query type. Unlike the area version it always shows the dialog and never replays a
     * cached path.
     */
    private void getCommunityData(final UserAreaQueryRes.NContentBean startAddr, final CommunityAdapter adapterNew, RelativeLayout layout) {
        if ("5".equals(startAddr.getCascadeLevel())) {
            return;
        }
        if (startAddr.isAlreadyGetData()) {
            adapterNew.addData(startAddr.getSubData());
        } else {
            showProgress();

            GetCommunityDataReq getAreaByLevelReq = new GetCommunityDataReq();
            getAreaByLevelReq.setUserId(ContextDTO.getUserId());
            getAreaByLevelReq.setAppId(AppSystem.getInstance().getAppId());
            getAreaByLevelReq.setOrgId(AppCommonParamUtils.getOrgId());
            getAreaByLevelReq.setQueryType(startAddr.getCascadeCode());
            HttpRequestUtils.postHttpData(getAreaByLevelReq, HttpUtils.getCommunityByAppId(), new ICallBack<UserCommunityQueryRes>() {
                @Override
                public void success(UserCommunityQueryRes communityQueryRes) {
                    // The children are cached on the parent before being added, so the next
                    // selection of the same item takes the cache path above.
                    hideProgress();
                    startAddr.setAlreadyGetData(true);
                    startAddr.setSubData(communityQueryRes.getContent());
                    adapterNew.addData(startAddr.getSubData());
                }

                @Override
                public void fail(String s, boolean b) {
                    hideProgress();
                }
            }, UserCommunityQueryRes.class);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Dispatches by view id: reset and confirm act on the whole panel, header rows flip their
     * level's flag and collapse or expand its grid, and a tap on the background view hides both
     * keyboards and posts an EventPatrolCompanyChoices with hide set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choice_bottom_reset) { // 重置
            clearCheckedUi();
        } else if (v.getId() == R.id.choice_bottom_sure) { // 确定
            // Hiding the keyboards clears focus from both fields before ShowCheckedUi reads their
            // text as it stands.
            hideKeyBroad(et_min_complete);
            hideKeyBroad(et_max_complete);
            ShowCheckedUi();

        } else if (v.getId() == R.id.rl_card_community1) {
            isExpandcommunity1 = !isExpandcommunity1;
            expandAndHide(isExpandcommunity1, gv_community_content1, iv_community_state1);
        } else if (v.getId() == R.id.rl_card_community2) {
            isExpandcommunity2 = !isExpandcommunity2;
            expandAndHide(isExpandcommunity2, gv_community_content2, iv_community_state2);
        } else if (v.getId() == R.id.rl_card_community3) {
            isExpandcommunity3 = !isExpandcommunity3;
            expandAndHide(isExpandcommunity3, gv_community_content3, iv_community_state3);
        } else if (v.getId() == R.id.rl_card_community4) {
            isExpandcommunity4 = !isExpandcommunity4;
            expandAndHide(isExpandcommunity4, gv_community_content4, iv_community_state4);
        } else if (v.getId() == R.id.rl_card_community5) {
            isExpandcommunity5 = !isExpandcommunity5;
            expandAndHide(isExpandcommunity5, gv_community_content5, iv_community_state5);
        } else if (v.getId() == R.id.rl_card_community6) {
            isExpandcommunity6 = !isExpandcommunity6;
            expandAndHide(isExpandcommunity6, gv_community_content6, iv_community_state6);
        } else if (v.getId() == R.id.rl_card_community7) {
            isExpandcommunity7 = !isExpandcommunity7;
            expandAndHide(isExpandcommunity7, gv_community_content7, iv_community_state7);
        } else if (v.getId() == R.id.rl_card_community8) {
            isExpandcommunity8 = !isExpandcommunity8;
            expandAndHide(isExpandcommunity8, gv_community_content8, iv_community_state8);
        } else if (v.getId() == R.id.rl_card_community9) {
            isExpandcommunity9 = !isExpandcommunity9;
            expandAndHide(isExpandcommunity9, gv_community_content9, iv_community_state9);
        } else if (v.getId() == R.id.rl_card_community10) {
            isExpandcommunity10 = !isExpandcommunity10;
            expandAndHide(isExpandcommunity10, gv_community_content10, iv_community_state10);
        } else if (v.getId() == R.id.rl_area1) {
            isExpandArea1 = !isExpandArea1;
            expandAndHide(isExpandArea1, gv_area_content1, iv_area_state1);
        } else if (v.getId() == R.id.rl_area2) {
            isExpandArea2 = !isExpandArea2;
            expandAndHide(isExpandArea2, gv_area_content2, iv_area_state2);
        } else if (v.getId() == R.id.rl_area3) {
            isExpandArea3 = !isExpandArea3;
            expandAndHide(isExpandArea3, gv_area_content3, iv_area_state3);
        } else if (v.getId() == R.id.rl_area4) {
            isExpandArea4 = !isExpandArea4;
            expandAndHide(isExpandArea4, gv_area_content4, iv_area_state4);
        } else if (v.getId() == R.id.rl_area5) {
            isExpandArea5 = !isExpandArea5;
            expandAndHide(isExpandArea5, gv_area_content5, iv_area_state5);
        } else if (v.getId() == R.id.view_company_screen_bg) {
            // The hide event does not apply the filter; choices made since the last confirm stay
            // in the adapters and are sent only by a later confirm.
            hideKeyBroad(et_min_complete);
            hideKeyBroad(et_max_complete);
            EventPatrolCompanyChoices eventPatrolCompanyChoices = new EventPatrolCompanyChoices();
            eventPatrolCompanyChoices.setHide(true);
            EventControler.getDefault().post(eventPatrolCompanyChoices);
        }
    }


    /**
     * A true flag hides the grid and shows the down arrow; false shows it with the up arrow.
     * Because the flags start false, the first tap on a header collapses its grid.
     */
    private void expandAndHide(boolean isExpand, FilterGridView gridView, ImageView imageView) {
        gridView.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        imageView.setImageResource(isExpand ? UniversalImageUtils.getInstance().getIconDownArrowDark() : UniversalImageUtils.getInstance().getIconUpArrowDark());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the stored area path, calls resetData on the first community adapter, the first area
     * adapter and the four option adapters, then writes 0 and 100 into the range fields. Nothing
     * is posted, so the cleared state takes effect only on the next confirm; both written values
     * pass the range watcher.
     */
    private void clearCheckedUi() {
        filterAreaInfos.clear();
        communityAdapter1.resetData();
        mAreaAdapter1.resetData();
        statusAdapter.resetData();
        scopeAdapter.resetData();
        drugTypeAdapter.resetData();
        drugRiskAdapter.resetData();

        et_min_complete.setText("0");
        et_max_complete.setText("100");

    }

    /**
     * Validates the completion range, then builds a FilterStoreParam from every section and posts
     * it. Blank fields fall back to 0 and 100 and are written back. If both are filled and the
     * minimum exceeds the maximum, for example 80 and 20, the maximum field is cleared, a toast is
     * shown and nothing is posted.
     */
    private void ShowCheckedUi() {
        if (!TextUtils.isEmpty(et_min_complete.getText().toString().trim()) && !TextUtils.isEmpty(et_max_complete.getText().toString().trim()) && Integer.parseInt(et_min_complete.getText().toString().trim()) > Integer.parseInt(et_max_complete.getText().toString().trim())) {
            et_max_complete.setText("");
            BaseToastV.getInstance(getContext()).showToastShort("前面数字需小于等于后面数字");
            return;
        }
        PatrolFilterStoreParam patrolFilterStoreParam = new PatrolFilterStoreParam();
        PatrolFilterStoreParam.FilterStoreParam filterStoreParam = patrolFilterStoreParam.new FilterStoreParam();
        // The helper runs before the assignments below, so anything it sets for those fields is
        // overwritten here.
        new ParamBeanUtils().setParamValue(filterStoreParam);
        filterStoreParam.setStoreTypeId("");
        // Writing the default back into a blank field shows the user the value that was actually
        // sent.
        if (TextUtils.isEmpty(et_min_complete.getText().toString().trim())) {
            filterStoreParam.setMinComplete("0");
            et_min_complete.setText("0");
        } else {
            filterStoreParam.setMinComplete(et_min_complete.getText().toString().trim());
        }
        if (TextUtils.isEmpty(et_max_complete.getText().toString().trim())) {
            filterStoreParam.setMaxComplete("100");
            et_max_complete.setText("100");
        } else {
            filterStoreParam.setMaxComplete(et_max_complete.getText().toString().trim());
        }
        // Checked status codes are joined with commas and the trailing comma is dropped, so
        // checking the entries with codes "0" and "5" gives "0,5"; with nothing checked the value
        // is an empty string.
        StringBuilder statusBuilder = new StringBuilder();
        // Status entries are filtered again on isCheck here, while the other option sections use
        // every entry getSelectData returns.
        if (statusAdapter.getSelectData().size() > 0) {
            for (int i = 0; i < statusAdapter.getSelectData().size(); i++) {
                if (statusAdapter.getSelectData().get(i).isCheck) {
                    statusBuilder.append(statusAdapter.getSelectData().get(i).Code);
                    statusBuilder.append(",");
                }
            }
        }
        if (statusBuilder.length()>0) {
            statusBuilder = new StringBuilder(statusBuilder.substring(0, statusBuilder.length() - 1));
        }
        filterStoreParam.StoreStatus = statusBuilder.toString();
        List<Integer> mList = new ArrayList<>();
        // An empty scale selection is sent as all five levels 0 to 4, whereas empty drug type and
        // drug risk selections below are sent as empty lists.
        if(scopeAdapter.getSelectData() != null &&  scopeAdapter.getSelectData().size()>0){
            for (int i = 0; i < scopeAdapter.getSelectData().size(); i++) {
                mList.add(Integer.valueOf(scopeAdapter.getSelectData().get(i).getCode()));
            }
        }else{
            mList.add(0);
            mList.add(1);
            mList.add(2);
            mList.add(3);
            mList.add(4);
        }
        filterStoreParam.setScaleLevels(mList);
        List<Integer> drugLvl = new ArrayList<>();
        for (int i = 0; i < drugTypeAdapter.getSelectData().size(); i++) {
            drugLvl.add(Integer.valueOf(drugTypeAdapter.getSelectData().get(i).getCode()));
        }
        filterStoreParam.setDrugLvl(drugLvl);
        List<Integer> drugRiskLvl = new ArrayList<>();
        for (int i = 0; i < drugRiskAdapter.getSelectData().size(); i++) {
            drugRiskLvl.add(Integer.valueOf(drugRiskAdapter.getSelectData().get(i).getCode()));
        }
        filterStoreParam.setDrugRiskLvl(drugRiskLvl);

        // Takes the first selected item of each area level from 1 to 5; a level without a
        // selection is skipped and the levels after it are still read.
        areaInfoResChecks.clear();
        if(mAreaAdapter1.getSelectData().size()>0)
            areaInfoResChecks.add(mAreaAdapter1.getSelectData().get(0));
        if(mAreaAdapter2.getSelectData().size()>0)
            areaInfoResChecks.add(mAreaAdapter2.getSelectData().get(0));
        if(mAreaAdapter3.getSelectData().size()>0)
            areaInfoResChecks.add(mAreaAdapter3.getSelectData().get(0));
        if(mAreaAdapter4.getSelectData().size()>0)
            areaInfoResChecks.add(mAreaAdapter4.getSelectData().get(0));
        if(mAreaAdapter5.getSelectData().size()>0)
            areaInfoResChecks.add(mAreaAdapter5.getSelectData().get(0));
        filterAreaInfos.clear();
        for (int i = 0; i < areaInfoResChecks.size(); i++) {
            PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo filterAreaInfo = filterStoreParam.new FilterAreaInfo();
            filterAreaInfo.setAreaCode(areaInfoResChecks.get(i).getCode());
            filterAreaInfo.setAreaLevel(areaInfoResChecks.get(i).getLevel());
            filterAreaInfo.setAreaName(areaInfoResChecks.get(i).getName());
            filterAreaInfos.add(filterAreaInfo);
        }
        // cacheLocations receives the whole path while locations gets only its deepest entry, so a
        // path of province, city and district filters by the district alone. With no area selected
        // the cache is set to null and the full first-level list is posted instead.
        if (filterAreaInfos.size() > 0) {
            filterStoreParam.setCacheLocations(filterAreaInfos);
            filterStoreParam.locations = new ArrayList<>();
            filterStoreParam.locations.add(filterAreaInfos.get(filterAreaInfos.size() - 1));
        } else {
            filterStoreParam.setCacheLocations(null);
            if (allAreaList != null && allAreaList.size() > 0) {
                EventControler.getDefault().post(allAreaList);
            }
        }
        // The deepest community level with a selection wins and only its first selected item is
        // sent; a choice at levels 1 to 3 sends the level-3 code alone, and no choice sends empty
        // lists.
        cascadeCodes.clear();
        cascadeCodeNames.clear();
        if (communityAdapter10.getSelectData() != null && communityAdapter10.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter10.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter10.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter9.getSelectData() != null && communityAdapter9.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter9.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter9.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter8.getSelectData() != null && communityAdapter8.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter8.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter8.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter7.getSelectData() != null && communityAdapter7.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter7.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter7.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter6.getSelectData() != null && communityAdapter6.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter6.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter6.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter5.getSelectData() != null && communityAdapter5.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter5.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter5.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter4.getSelectData() != null && communityAdapter4.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter4.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter4.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter3.getSelectData() != null && communityAdapter3.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter3.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter3.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter2.getSelectData() != null && communityAdapter2.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter2.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter2.getSelectData().get(0).getCascadeName());
        } else if (communityAdapter1.getSelectData() != null && communityAdapter1.getSelectData().size() > 0) {
            cascadeCodes.add(communityAdapter1.getSelectData().get(0).getCascadeCode());
            cascadeCodeNames.add(communityAdapter1.getSelectData().get(0).getCascadeName());
        }
        filterStoreParam.setCascadeList(cascadeCodes);
        filterStoreParam.setCascadeListName(cascadeCodeNames);
        // A CascadeCodeBean with the same lists goes out first; then the filter is sent twice,
        // once through EventOldHandler as onStoreChoicedTrue and once through EventControler.
        CascadeCodeBean cascadeCodeBean = new CascadeCodeBean();
        cascadeCodeBean.setCascadeCodes(cascadeCodes);
        cascadeCodeBean.setCascadeCodeNames(cascadeCodeNames);
        EventControler.getDefault().post(cascadeCodeBean);
        patrolFilterStoreParam.setSearchStoreParam(filterStoreParam);
        EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreChoicedTrue, 0, patrolFilterStoreParam, this);
        EventControler.getDefault().post(patrolFilterStoreParam);

    }


    // 隐藏软件盘
    private void hideKeyBroad(EditText editText) {
        // Clears focus and then hides the soft keyboard through the field's window token;
        // getContext must be non-null here, so the fragment has to be attached when this runs.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }


}
