/*
 * Builds the filter panel for a hazard-form list. The panel offers an area picker, two levels of
 * store type, a start and end date, and toggles for deadline, own tasks and appeals. On creation
 * it inflates the layout, requests the store-type list over HTTP and nests a
 * ReformChooseAreaFragment, whose callbacks fill in the area fields. Every control writes into one
 * shared ReformMangerScreenDto. On confirm, the first selected store types are copied into that
 * DTO, which is then handed to the registered OnClickListener and posted on the EventControler
 * bus. setBusinessType has to be called before the view is built, because initView reads it once;
 * isShowDateLine needs the views to exist.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.aiexamine.activity.AIExamineRecordListActivityNew;
import com.jh.precisecontrolcom.patrol.model.PatrolStoreOperation;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.CommonParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.reformmanger.adapter.FilterYetai2Adapter;
import com.jh.precisecontrolcom.reformmanger.adapter.FilterYetaiAdapter;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 隐患单 筛选页
 */
public class ReformScreenFragment extends Fragment implements View.OnClickListener, ReformChooseAreaFragment.OnClickListener, OnDateTimeChoiceListener {
    /**
     * The background overlay behind the panel, not the fragment root; tapping it forwards a cancel
     * to the host.
     */
    private View view;
    private TextView tvSelectArea;
    private RelativeLayout rlYetai1;
    private RelativeLayout rlYetai2;
    private ImageView ivYetai1;
    private ImageView ivYetai2;
    private TextView tvYetai2;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private RelativeLayout rlDateLine;
    private ImageView ivDateLine;
    private FilterGridView gvYetai1;
    private FilterGridView gvYetai2;
    private TextView tvArea;
    private RelativeLayout rlArea;
    /**
     * Transaction used to attach the area picker; it is created again whenever initAreaFragment
     * runs.
     */
    private FragmentTransaction beginTransaction;
    /**
     * Child picker hosted in fl_choose_area; its results come back through onClickSure,
     * onCLickSureCommunity and onClickCancel.
     */
    private ReformChooseAreaFragment amapChooseFillterFragment;
    private FrameLayout flArea;
    /**
     * Expansion state of the first-level and second-level store-type grids; the grids are filled
     * or emptied when these flip.
     */
    private boolean isShowYetai1;
    private boolean isShowYetai2;
    /**
     * First-level store types built by initSuccess, each carrying its children; they appear in
     * gvYetai1 only while isShowYetai1 is true.
     */
    private List<PatrolStoreOperation> operationList = new ArrayList<>();
    private FilterYetaiAdapter mAdapter1;
    private FilterYetai2Adapter mAdapter2;
    //二级业态数据源
    private List<ReturnStoreTypeDto.ReturnStoreType> dataOperations = new ArrayList<>();

    /**
     * Host callback that receives the confirmed DTO or a cancel; it may be null, and each use
     * checks for that.
     */
    private OnClickListener myOnClickListener;
    //筛选数据
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    /**
     * Page type passed to isShowDateLine (0, 1 or 2); it is copied into the DTO only when the user
     * confirms.
     */
    private int fromType = 0;
    private TextView tvDate, tvDateTip, tvReset, tvSure,tv_reform_appeal;
    private boolean isHaveAreaDate = false;
    private RelativeLayout rlRange;
    private ImageView ivRange;
    private TextView tvRange;
    private boolean isAIReform = false;
    /**
     * The "only my tasks" toggle; it starts as true for the three app ids below and as false
     * otherwise.
     */
    private boolean isAboutUser = false;
    /**
     * Which date the open picker fills, 0 for start and 1 for end; onDateChoice reads it when the
     * dialog returns.
     */
    private int choiceType = 0;
    /**
     * Deadline toggle kept as 0 or 1, and sent to the DTO as the string "0" or "1".
     */
    private int isCheckDateLine;
    private int businessType;
    private TextView tvAllYetai2;
    private ImageView iv_screen_appeal;
    private RelativeLayout rl_appeal;
    /**
     * Appeal toggle, mirrored into the DTO on every tap and cleared by resetData.
     */
    boolean appealChoose = false;
    /**
     * App ids for which the own-tasks flag defaults to on, both at creation and on reset.
     */
    private static final String APP_ID_A = "YOUR_APP_ID_A";
    private static final String APP_ID_B = "YOUR_APP_ID_B";
    private static final String APP_ID_C = "YOUR_APP_ID_C";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a LayoutInflater taken from getContext(), so the inflater
        // passed in as a parameter is not used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.reform_screen_layout, container, false);
         // This has to run before initView, which paints the range icon from isAboutUser. A value
         // set by setData before creation survives only when the id does not match, because a
         // match forces it to true.
         if (AppSystem.getInstance().getAppId().equals(APP_ID_A)||
                 AppSystem.getInstance().getAppId().equals(APP_ID_B)||
                 AppSystem.getInstance().getAppId().equals(APP_ID_C)){
                 isAboutUser = true;
         }
        // Order matters: initView creates the adapters that the later steps and the network
        // callback rely on. initData is asynchronous, so operationList may still be empty when the
        // user first expands the grid.
        initView(view);
        initData();
        initAreaFragment();
        return view;
    }

    /**
     * Attaches a fresh picker into fl_choose_area and subscribes this fragment to its results.
     * commitAllowingStateLoss lets the commit go through even after the state has been saved.
     */
    private void initAreaFragment() {
        beginTransaction = getChildFragmentManager().beginTransaction();
        amapChooseFillterFragment = new ReformChooseAreaFragment();
        beginTransaction.add(R.id.fl_choose_area, amapChooseFillterFragment, ReformChooseAreaFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
        beginTransaction.show(amapChooseFillterFragment);
        amapChooseFillterFragment.setOnClickListener(this);
    }

    private void initView(View view) {
        this.view = view.findViewById(R.id.view_screen_bg);
        tvArea = view.findViewById(R.id.tv_choose_area);
        rlArea = view.findViewById(R.id.rl_screen_area);
        tvSelectArea = view.findViewById(R.id.tv_screen_area);
        rlYetai1 = view.findViewById(R.id.rl_yetai1);
        rlYetai2 = view.findViewById(R.id.rl_yetai12);
        ivYetai1 = view.findViewById(R.id.iv_yetai_state1);
        ivYetai2 = view.findViewById(R.id.iv_yetai_state2);
        tvYetai2 = view.findViewById(R.id.tv_yetai2);
        tvAllYetai2 = view.findViewById(R.id.tv_all_yetai2);
        gvYetai1 = view.findViewById(R.id.gv_yetai1);
        gvYetai2 = view.findViewById(R.id.gv_yetai2);
        tvStartTime = view.findViewById(R.id.tv_screen_start_date);
        tvEndTime = view.findViewById(R.id.tv_screen_end_date);
        tvDate = view.findViewById(R.id.tv_reform_date);
        rlDateLine = view.findViewById(R.id.rl_dateline);
        ivDateLine = view.findViewById(R.id.iv_screen_dateline);
        tvReset = view.findViewById(R.id.tv_bottom_reset);
        tvSure = view.findViewById(R.id.tv_bottom_sure);
        flArea = view.findViewById(R.id.fl_choose_area);
        tvDateTip = view.findViewById(R.id.tv_screen_date_tip);
        tv_reform_appeal = view.findViewById(R.id.tv_reform_appeal);//申诉
        ivRange = view.findViewById(R.id.iv_screen_date_range); //判断是否只查看本人的任务
        iv_screen_appeal = view.findViewById(R.id.iv_screen_appeal); //判断是否有申诉的
        tvRange = view.findViewById(R.id.tv_reform_range);
        rlRange = view.findViewById(R.id.rl_date_range);
        rl_appeal = view.findViewById(R.id.rl_appeal);
        this.view.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        rlYetai1.setOnClickListener(this);
        rlYetai2.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivDateLine.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivRange.setOnClickListener(this);
        iv_screen_appeal.setOnClickListener(this);
        initAdapter();
        initEvent();
        // Reads businessType once: when it is 2, the own-tasks row and its label are hidden for
        // the life of this view.
        if (businessType == 2) {
            tvRange.setVisibility(View.GONE);
            rlRange.setVisibility(View.GONE);

        }
        // Syncs the range icon with the flag computed in onCreateView.
        ivRange.setImageResource(isAboutUser ? R.drawable.ic_reform_screen_dateline_select : R.drawable.ic_reform_screen_dateline_unselect);
    }

    /**
     * Switches to AI-reform mode and overrides the own-tasks flag. Neither the icon nor the DTO is
     * updated here, so this has to run before the view is built to take effect.
     */
    public void setData(boolean isAboutUser) {
        this.isAboutUser = isAboutUser;
        isAIReform = true;
    }

    private void initEvent() {
        mAdapter1.setOnItemLinstener(new FilterYetaiAdapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {

            }

            @Override
            public void onSelectState(PatrolStoreOperation data, boolean selected) {
                if (selected) {
                    if (data.getOperations() != null && data.getOperations().size() > 0) {
                        dataOperations.addAll(data.getOperations());
                        isShowYetai2 = true;
                        updateYetai2UI(isShowYetai2);
                    } else {
                        tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                        tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                        ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_gray));
                    }
                } else {
                    // Deselecting removes that type's children from grid 2, empties dataOperations
                    // completely and greys out the header again.
                    mAdapter2.removeData(data.getOperations());
                    if (dataOperations != null || dataOperations.size() > 0) {
                        dataOperations.clear();
                    }
                    tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                    tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.net_color_CECECE));
                    ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_gray));
                }
            }
        });
        // The second grid needs no live reaction here, because its selection is read from
        // getSelectData when the user confirms.
        mAdapter2.setOnItemLinstener(new FilterYetai2Adapter.OnItemLinstener() {
            @Override
            public void dataSize(int size) {

            }

            @Override
            public void onSelectState(ReturnStoreTypeDto.ReturnStoreType data, boolean selected) {
            }
        });
    }

    private void initAdapter() {
        // Both adapters start without data; rows appear only when addData is called from a header
        // tap. Each grid shows four columns.
        mAdapter1 = new FilterYetaiAdapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
        mAdapter2 = new FilterYetai2Adapter(getContext(), null, R.layout.reform_item_filter_adapter_layout);
        gvYetai1.setNumColumns(4);
        gvYetai1.setAdapter(mAdapter1);
        gvYetai2.setNumColumns(4);
        gvYetai2.setAdapter(mAdapter2);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // A background tap only asks the host to close the panel; the selections stay in
        // screenDto.
        if (v.getId() == R.id.view_screen_bg) {
            if (myOnClickListener != null) {
                myOnClickListener.onClickCancel();
            }
        } else if (v.getId() == R.id.tv_choose_area) {
            // The picker already exists after onCreateView, so normally the hidden container is
            // simply shown again.
            if (amapChooseFillterFragment == null) {
                initAreaFragment();
            } else {
                flArea.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.rl_yetai1) {
            // Collapsing removes all first-level rows from the adapter, and expanding adds
            // operationList back in. Before the network reply arrives, expanding shows nothing.
            if (isShowYetai1) {
                isShowYetai1 = false;
                mAdapter1.removeData(operationList);
                ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_show));
            } else {
                isShowYetai1 = true;
                mAdapter1.addData(operationList);
                ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_hide));
            }
        } else if (v.getId() == R.id.rl_yetai12) {
            // Grid 2 toggles only when a first-level selection has provided children; otherwise
            // the tap is ignored.
            if (dataOperations != null && dataOperations.size() > 0) {
                if (isShowYetai2) {
                    isShowYetai2 = false;
                } else {
                    isShowYetai2 = true;
                }
                updateYetai2UI(isShowYetai2);
            }
        } else if (v.getId() == R.id.tv_screen_start_date) {
            showDateChoice(0);
        } else if (v.getId() == R.id.tv_screen_end_date) {
            showDateChoice(1);
        } else if (v.getId() == R.id.iv_screen_dateline) {
            // Flips between 0 and 1 and stores the result in the DTO as a string, for example "1"
            // after the first tap.
            if (isCheckDateLine == 1) {
                isCheckDateLine = 0;
                ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
            } else if (isCheckDateLine == 0) {
                isCheckDateLine = 1;
                ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_select));
            }
            if (screenDto!=null){
                screenDto.setExpiration(""+isCheckDateLine);
            }
        } else if (v.getId() == R.id.tv_bottom_reset) {
            resetData();
        } else if (v.getId() == R.id.tv_bottom_sure) {
            sureDate();
        } else if (v.getId() == R.id.iv_screen_date_range) {
            // Flips the own-tasks flag and mirrors it into the DTO right away, without waiting for
            // confirm.
            if (isAboutUser) {
                isAboutUser = false;
                ivRange.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
            } else {
                isAboutUser = true;
                ivRange.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_select));
            }
            if (screenDto!=null){
                screenDto.setAboutUser(isAboutUser);
            }
        }else if (v.getId() == R.id.iv_screen_appeal) {
            // The appeal toggle works the same way; its row is visible only when isShowDateLine
            // enables it.
            if (appealChoose) {
                appealChoose = false;
                iv_screen_appeal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
            } else {
                appealChoose = true;
                iv_screen_appeal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_select));
            }
            if (screenDto!=null){
                screenDto.setAppeal(appealChoose);
            }
        }
    }

    /**
     * 重置
     */
    public void resetData() {
        // Filters are cleared with empty strings and an empty list rather than nulls, so consumers
        // see "no filter" values.
        if (screenDto != null) {
            screenDto.setCascadeList(new ArrayList<String>());
            screenDto.setExpiration("");
            screenDto.setBeginDate("");
            screenDto.setStoreSecTypeId("");
            screenDto.setStoreTypeId("");
            screenDto.setParentCode("");
            screenDto.setLevel("");
            screenDto.setEndDate("");
            screenDto.setAppeal(false);
            // The own-tasks default follows the same app-id rule used in onCreateView.
            if (AppSystem.getInstance().getAppId().equals(APP_ID_A)||
                    AppSystem.getInstance().getAppId().equals(APP_ID_B)||
                    AppSystem.getInstance().getAppId().equals(APP_ID_C)){
                screenDto.setAboutUser(true);
            }else {
                screenDto.setAboutUser(false);
            }
        }

        // Inside the AI-examine record list, the own-tasks filter is forced off in the DTO.
        if(getActivity() instanceof AIExamineRecordListActivityNew){//ai稽查只查看本人任务去掉
              screenDto.setAboutUser(false);
        }
        // Hides the selected-area row; the child picker keeps its own state.
        rlArea.setVisibility(View.GONE);
        if (mAdapter1 != null) {
            // Collapses both grids by removing their current data. Grid 1 also gets its expand
            // icon back.
            mAdapter1.removeData(operationList);
        }
        isShowYetai1 = false;
        ivYetai1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_show));
        if (mAdapter2 != null) {
            mAdapter2.removeData(dataOperations);
        }
        // Restores the placeholder hints and their grey colour for both dates.
        tvStartTime.setText("选择开始时间");
        tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
        tvEndTime.setText("选择结束时间");
        tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
        isCheckDateLine = 0;
        ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
        appealChoose = false;
        iv_screen_appeal.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
        // The local flag is recomputed with the same app-id rule, so that the icon drawn below
        // matches the default.
        if (AppSystem.getInstance().getAppId().equals(APP_ID_A)||
                AppSystem.getInstance().getAppId().equals(APP_ID_B)||
                AppSystem.getInstance().getAppId().equals(APP_ID_C)){
            isAboutUser = true;
        }else {
            isAboutUser = false;
        }
        if(getActivity() instanceof AIExamineRecordListActivityNew){//ai稽查只查看本人任务去掉
            screenDto.setAboutUser(false);
        }
        ivRange.setImageResource(isAboutUser ? R.drawable.ic_reform_screen_dateline_select : R.drawable.ic_reform_screen_dateline_unselect);
    }

    /**
     * 确定
     */
    private void sureDate() {
        // Builds the final DTO. Only index 0 of each selection is used, and an empty or null
        // selection becomes "". Example: with no first-level type chosen, storeTypeId is "".
        screenDto.setPageType(fromType);
        if (mAdapter1 != null && mAdapter1.getSelectData() != null && mAdapter1.getSelectData().size() > 0) {
            screenDto.setStoreTypeId(mAdapter1.getSelectData().get(0).getId());
        } else {
            screenDto.setStoreTypeId("");
        }
        if (mAdapter2 != null && mAdapter2.getSelectData() != null && mAdapter2.getSelectData().size() > 0) {
            screenDto.setStoreSecTypeId(mAdapter2.getSelectData().get(0).getId());
        } else {
            screenDto.setStoreSecTypeId("");
        }
        // The listener and the event bus receive the same DTO instance, not a copy; later changes
        // in this panel are visible to both.
        if (myOnClickListener != null) {
            myOnClickListener.onClickSure(screenDto);
        }
        EventControler.getDefault().post(screenDto);
    }

    /**
     * 是否显示最后期限
     *
     * @param fromType 0 检查时间，1 整改时间，2 审核时间
     * @param isLook   fromType 为 0 时是否显示申诉筛选
     */
    public void isShowDateLine(int fromType,boolean isLook) {
        // fromType 0 shows the deadline row and, when isLook is true, the appeal row. Values 1 and
        // 2 hide both and change only the date label. Any other value is stored but leaves the
        // views untouched.
        this.fromType = fromType;
        if (fromType == 0) {
            rlDateLine.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvDateTip.setText("检查时间");
            if(isLook){
                tv_reform_appeal.setVisibility(View.VISIBLE);
                rl_appeal.setVisibility(View.VISIBLE);
            }else{
                tv_reform_appeal.setVisibility(View.GONE);
                rl_appeal.setVisibility(View.GONE);
            }

        } else if (fromType == 1) {
            rlDateLine.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tvDateTip.setText("整改时间");
            tv_reform_appeal.setVisibility(View.GONE);
            rl_appeal.setVisibility(View.GONE);
        } else if (fromType == 2) {
            rlDateLine.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tvDateTip.setText("审核时间");
            tv_reform_appeal.setVisibility(View.GONE);
            rl_appeal.setVisibility(View.GONE);
        }
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Shows or hides grid 2 by adding or removing the whole dataOperations list. Both branches
     * apply the same active colours; only the arrow icon differs.
     */
    private void updateYetai2UI(boolean isShowYetai2) {
        if (isShowYetai2) {
            if (mAdapter2 != null) {
                mAdapter2.addData(dataOperations);
            }
            tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.rgb2f3856));
            tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
            ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_hide));
        } else {
            if (mAdapter2 != null) {
                mAdapter2.removeData(dataOperations);
            }
            tvYetai2.setTextColor(getActivity().getResources().getColor(R.color.rgb2f3856));
            tvAllYetai2.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
            ivYetai2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_yetai_show));
        }
    }

    private void initData() {

        // Request parameters use the current org, app, user and client type plus two fixed "0"
        // values.
        CommonParam params = new CommonParam(ParamUtils.getOrgId(),
                ParamUtils.getAppId(),
                ParamUtils.getUserId(),
                ParamUtils.getClientType(), "0", "0");
        // Looked up at runtime from a component registry; if no implementation is registered, the
        // request goes out without role data.
        IAutoConfigTempInterface authServiceIml = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (authServiceIml != null) {
            // For identity "3", role names are added with business id "1010". When the host is the
            // AI-examine list, "1011" is used instead.
            if ("3".equals(authServiceIml.getUserIdentity())) {
                params.setRoleName(authServiceIml.getCurrentRoles());
                params.setBusinessId("1010");
                if(getActivity() instanceof AIExamineRecordListActivityNew){
                    params.setBusinessId("1011");
                }
            }
        }
        // Runs asynchronously: a null result is ignored, and a failure shows a toast. showMessage
        // skips the toast when getActivity() is null.
        HttpRequestUtils.postHttpData(params, PatrolManagerContants.GetOperateList(),
                new ICallBack<ReturnStoreTypeDto>() {
                    @Override
                    public void success(ReturnStoreTypeDto result) {
                        if (result != null) {
                            initSuccess(result);
                        }
                    }

                    @Override
                    public void fail(String content, boolean fail) {
                        showMessage(getActivity(), content);
                    }
                }
                , ReturnStoreTypeDto.class);
    }

    private void initSuccess(ReturnStoreTypeDto returnStoreTypeDto) {
        // An empty or null content list leaves the previous operationList unchanged; otherwise the
        // list is rebuilt from scratch.
        if (returnStoreTypeDto.getContent() != null && returnStoreTypeDto.getContent().size() > 0) {
            operationList.clear();
            for (ReturnStoreTypeDto.ReturnStoreType operation : returnStoreTypeDto.getContent()) {
                // Entries carrying the fixed root parent id become first-level items. A second
                // pass over the same list collects their children. Example: [A root, B parent A, C
                // parent A, D root] gives [A{B,C}, D{}].
                if ("00000000-0000-0000-0000-000000000000".equals(operation.getParentId())) {
                    // Each new first-level item starts unselected and without children, until
                    // setOperations below.
                    PatrolStoreOperation operations = new PatrolStoreOperation(operation.getId(), operation.getName(), operation.getParentId(), false, null);
                    List<ReturnStoreTypeDto.ReturnStoreType> returnStoreTypes = new ArrayList<>();
                    for (ReturnStoreTypeDto.ReturnStoreType childOperation : returnStoreTypeDto.getContent()) {
                        if (operation.getId().equals(childOperation.getParentId())) {
                            returnStoreTypes.add(childOperation);
                        }
                    }
                    operations.setOperations(returnStoreTypes);
                    operationList.add(operations);
                }
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private void showDateChoice(int type) {
        // Stored so that onDateChoice knows which field the result belongs to; the dialog reports
        // back through this fragment.
        choiceType = type;
        Calendar instance1 = Calendar.getInstance(Locale.CHINA);
        int year = instance1.get(Calendar.YEAR);
        List<DataString> year_arr = new ArrayList<>();
        // Builds five year entries indexed "0" to "4", from the current year down. For year Y this
        // gives ("0",Y) through ("4",Y-4).
        for (int i = 0; i < 5; i++) {
            DataString dataString = new DataString(i + "", year + "");
            year_arr.add(dataString);
            year = year - 1;
        }
        Calendar instance = Calendar.getInstance();
        // Both pickers open one month before the current date.
        if (choiceType == 0) {
            instance.add(Calendar.MONTH, -1);
        } else {
            instance.add(Calendar.MONTH, -1);
        }
        PatrolDateTime dateTime = new PatrolDateTime("0", instance, year_arr);
        String dateStr = "2099-12-31";
        // The upper and lower bounds are parsed from fixed strings in the default time zone and
        // passed to the dialog in milliseconds.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date);
        long maxtime = calendar2.getTimeInMillis();//long类型
        dateTime.setMaxChoiceTime(maxtime);

        //最小日期
        String minDate = "1901-01-01";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date lDateMin = null;
        try {
            lDateMin = sdf.parse(minDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(lDateMin);
        long mintime = calendar3.getTimeInMillis();
        dateTime.setMinChoiceTime(mintime);
        PatrolDateTimeDialogUtil patrolDateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        patrolDateTimeDialogUtil.showPatrolPow(getActivity(), this, dateTime, R.color.self_inspect_3F96FF);
    }

    /**
     * A null context is skipped. The application context is used, so the toast does not hold on to
     * the activity.
     */
    public void showMessage(Context context, String message) {
        if (context != null)
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(message);
    }

    @Override
    public void onClickSure(List<UserAreaQueryRes.ContentBean> areas) {
        flArea.setVisibility(View.GONE);
        if (areas != null && areas.size() > 0) {
            tvSelectArea.setText(areas.get(0).getName());
            if (screenDto != null) {
                screenDto.setLevel(areas.get(0).getLevel());
                screenDto.setParentCode(areas.get(0).getCode());
            }
            rlArea.setVisibility(View.VISIBLE);
        } else {
            if (screenDto != null) {
                screenDto.setLevel("");
                screenDto.setParentCode("");
            }
            rlArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCLickSureCommunity(List<String> codeList, List<String> nameList) {
        flArea.setVisibility(View.GONE);
        if (codeList != null && codeList.size() > 0) {
            tvSelectArea.setText(nameList.get(0));
            if (screenDto != null) {
                screenDto.setCascadeList(codeList);
            }
            rlArea.setVisibility(View.VISIBLE);
        } else {
            if (screenDto != null) {
                screenDto.setCascadeList(codeList);
            }
            rlArea.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the picker container; the area filters already in the DTO are kept.
     */
    @Override
    public void onClickCancel() {
        flArea.setVisibility(View.GONE);
    }

    @Override
    public void onDateChoice(DataString data) {
        // Dates are compared as strings, so the ordering holds only when both use the same
        // fixed-width layout, such as yyyy-MM-dd.
        if (choiceType == 0) {
            tvStartTime.setText(data.getStr());
            startTime = data.getStr();
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // A start that sorts after the current end pulls the end up to the start, so the
                // range becomes a single day. The DTO end is updated here as well.
                if (endTime.compareTo(startTime) < 0) {
                    showMessage(getContext(), "开始时间不能晚于结束时间");
                    endTime = startTime;
                    tvEndTime.setText(endTime);
                    if (screenDto != null) {
                        screenDto.setEndDate(endTime);
                    }
                }
            }
            if (screenDto != null) {
                screenDto.setBeginDate(startTime);
            }
            tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        } else {
            // An end that sorts before the start is replaced by the start before it is stored in
            // the DTO.
            endTime = data.getStr();
            tvEndTime.setText(data.getStr());
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                if (endTime.compareTo(startTime) < 0) {
                    showMessage(getContext(), "结束时间不能早于开始时间");
                    endTime = startTime;
                    tvEndTime.setText(endTime);
                }
            }
            if (screenDto != null) {
                screenDto.setEndDate(endTime);
            }
            tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        }
    }

    /**
     * The last chosen date strings; an empty value means not chosen yet, and then the order check
     * is skipped.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Host contract: onClickSure receives the shared DTO when the user confirms, and onClickCancel
     * fires on a background tap.
     */
    public interface OnClickListener {
        void onClickSure(ReformMangerScreenDto screenDto);

        void onClickCancel();
    }

    /**
     * A null argument is accepted and simply stops the host callbacks.
     */
    public void setOnClickListener(OnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
}
