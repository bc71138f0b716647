/*
 * Builds a filter panel for reform records. The panel offers a date range, an optional expiry
 * switch and a chain of store levels, and every choice is written into one ReformMangerScreenDto.
 * onCreateView binds the views and adds a first store node for the current store. Picking a store
 * in any node appends a new node, which loads the next level for that store over HTTP; clearing a
 * pick removes the nodes below it. Date picks arrive through onDateChoice, where choiceType tells
 * which end was edited, and the end date is kept no earlier than the start. Confirm stamps the
 * page type, then passes the DTO to the registered listener and posts it on the event bus.
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolcom.aiexamine.bean.AIFollowNodeRequest;
import com.jh.precisecontrolcom.aiexamine.bean.AIFollowNodeResponse;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrol.net.returnDto.UserAreaQueryRes;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrol.view.FilterGridView;
import com.jh.precisecontrolcom.reformmanger.adapter.FilterStoreNodeAdapter;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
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

public class ReformScreenFragmentForB extends Fragment implements View.OnClickListener, ReformChooseAreaFragment.OnClickListener, OnDateTimeChoiceListener {
    private View view;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private RelativeLayout rlDateLine;
    private ImageView ivDateLine;
    private TextView tvReset;
    private TextView tvSure;
    private FrameLayout flArea;
    private TextView tvDateTip;
    private TextView tvDate;
    /**
     * One DTO collects every filter choice for the life of the fragment. It is never replaced,
     * only changed in place, and resetData clears most of its fields.
     */
    private ReformMangerScreenDto screenDto = new ReformMangerScreenDto();
    private OnClickListener myOnClickListener;//确定取消接口实现类
    private int fromType = 0;//0：检查时间  1：整改时间  2：审核时间
    private int businessType;//业务类型
    private int choiceType = 0;//0标示开始时间  1标示结束时间
    private int isCheckDateLine = 0;//是否选中过期  0：未选中  1：已选中
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    /**
     * Holds the store-level nodes in order. Index 0 is the root added by createFirstNode, and each
     * later child is one level deeper than the one before it.
     */
    private LinearLayout storeNodeListRoot;
    private ImageView imgRelatedFollowNodes;
    /**
     * Cached once a lookup finds an implementation. While it stays null, each getStoreInfo call
     * looks it up again.
     */
    private ISelectStoreCallback iSelectStoreCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The local view shadows the field of the same name; initView later points that field at
        // the background view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.reform_screen_layout_for_b, container, false);
        if (!AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_A")
                && !AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_B")) {
            AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_C");
        }
        // initView must run before createFirstNode, because the node is added to
        // storeNodeListRoot, which initView looks up.
        initView(view);
        initData();
        createFirstNode();
        return view;
    }


    /**
     * 初始化View
     */
    private void initView(View view) {
        storeNodeListRoot = view.findViewById(R.id.store_node_list_root);
        // The field holds the dimmed background behind the panel; tapping it cancels through
        // myOnClickListener.
        this.view = view.findViewById(R.id.view_screen_bg);
        tvStartTime = view.findViewById(R.id.tv_screen_start_date);
        tvEndTime = view.findViewById(R.id.tv_screen_end_date);
        tvDate = view.findViewById(R.id.tv_reform_date);
        rlDateLine = view.findViewById(R.id.rl_dateline);
        ivDateLine = view.findViewById(R.id.iv_screen_dateline);
        tvReset = view.findViewById(R.id.tv_bottom_reset);
        tvSure = view.findViewById(R.id.tv_bottom_sure);
        flArea = view.findViewById(R.id.fl_choose_area);
        tvDateTip = view.findViewById(R.id.tv_screen_date_tip);
        this.view.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        ivDateLine.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        initAdapter();
        initEvent();
    }

    /**
     * Adds the root node, which always sits at child index 0. Its tip row is hidden and its
     * related-follow toggle is wired. Its grid holds one entry for the store from getStoreInfo.
     * When a store is found, it becomes the selected store and SearchNext is switched on;
     * otherwise the entry has no name or id, and the DTO store fields keep their old values.
     */
    private void createFirstNode() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ai_store_node_layout, null);
        LinearLayout llFirstNode = view.findViewById(R.id.ll_first_node);
        llFirstNode.setVisibility(View.VISIBLE);
        imgRelatedFollowNodes = view.findViewById(R.id.img_related_follow_nodes);
        imgRelatedFollowNodes.setOnClickListener(this);
        ImageView imgCloseOpen = view.findViewById(R.id.img_close_open);
        RelativeLayout rlStoreLayoutNode = view.findViewById(R.id.rl_store_list_node_tip);
        rlStoreLayoutNode.setVisibility(View.GONE);
        FilterGridView storeListNode = view.findViewById(R.id.store_list_node);
        storeListNode.setNumColumns(3);
        // A one-element array gives the anonymous listener a flag it can change, since captured
        // locals must be effectively final; the grid starts expanded.
        boolean[] isOpen = {true};
        imgCloseOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen[0]) {
                    imgCloseOpen.setImageDrawable(AppCompatResources.getDrawable(PublicApplication.getInstance(), R.drawable.ai_b_down_icon));
                    storeListNode.setVisibility(View.GONE);
                    isOpen[0] = false;
                } else {
                    imgCloseOpen.setImageDrawable(AppCompatResources.getDrawable(PublicApplication.getInstance(), R.drawable.ai_b_up_icon));
                    isOpen[0] = true;
                    storeListNode.setVisibility(View.VISIBLE);
                }
            }
        });

        FilterStoreNodeAdapter adapter = new FilterStoreNodeAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        storeListNode.setAdapter(adapter);
        storeNodeListRoot.addView(view);
        ArrayList<AIFollowNodeResponse.DataDTO> list = new ArrayList<>();
        AIFollowNodeResponse.DataDTO model = new AIFollowNodeResponse.DataDTO();
        model.setCheck(false);
        StoreBaseInfo storeInfo = getStoreInfo();
        if (storeInfo != null) {
            model.name = storeInfo.getCompanyName();
            model.storeId = storeInfo.getStoreId();
            screenDto.SearchNext = true;
            screenDto.StoreId = model.storeId;
            screenDto.StoreName = model.name;
        }
        list.add(model);
        adapter.addData(list);
        // In both cases the picked store becomes the DTO store. Selecting appends a node for the
        // next level; clearing removes every node after index 0, which leaves only the root.
        adapter.setOnItemLinstener(new FilterStoreNodeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(AIFollowNodeResponse.DataDTO model, boolean b) {
                screenDto.StoreId = model.storeId;
                screenDto.StoreName = model.name;
                if (b) {
                    createNewNode(model.storeId, model.name);
                } else {
                    // Removal runs from the last child downward, so the indexes still to be
                    // visited stay valid; with children [root, A, B], B is removed first, then A.
                    for (int i = storeNodeListRoot.getChildCount() - 1; i > 0; i--) {
                        storeNodeListRoot.removeViewAt(i);
                    }
                }
            }

            @Override
            public void dataSize(int size) {

            }
        });
    }

    /**
     * Asks the store-selection implementation found through ImplerControl for the current store.
     * Returns null when no implementation is registered or when it has no store.
     */
    public StoreBaseInfo getStoreInfo() {
        StoreBaseInfo storeBaseInfo = null;
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            storeBaseInfo = iSelectStoreCallback.getStoreInfo();
        }
        return storeBaseInfo;
    }


    /**
     * Appends one level node below the existing nodes and fills it from the server with the stores
     * under storeId. The name is the parent label shown in the tip. This node's grid listener
     * keeps storeId and name, so clearing a pick can fall back to this parent store.
     */
    private void createNewNode(String storeId, String name) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ai_store_node_layout, null);
        TextView storeListNodeTip = view.findViewById(R.id.store_list_node_tip);
        ImageView imgCloseOpen = view.findViewById(R.id.img_close_open2);
        FilterGridView storeListNode = view.findViewById(R.id.store_list_node);
        storeListNode.setNumColumns(3);
        boolean[] isOpen = {true};
        imgCloseOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen[0]) {
                    imgCloseOpen.setImageDrawable(AppCompatResources.getDrawable(PublicApplication.getInstance(), R.drawable.ai_b_down_icon));
                    storeListNode.setVisibility(View.GONE);
                    isOpen[0] = false;
                } else {
                    imgCloseOpen.setImageDrawable(AppCompatResources.getDrawable(PublicApplication.getInstance(), R.drawable.ai_b_up_icon));
                    storeListNode.setVisibility(View.VISIBLE);
                    isOpen[0] = true;
                }
            }
        });

        FilterStoreNodeAdapter adapter = new FilterStoreNodeAdapter(getContext(), null, R.layout.self_check_item_filter_adapter_layout);
        storeListNode.setAdapter(adapter);
        storeNodeListRoot.addView(view);
        AIFollowNodeRequest aiFollowNodeRequest = new AIFollowNodeRequest();
        // state is fixed at 2 for every level that is requested.
        aiFollowNodeRequest.state = 2;
        aiFollowNodeRequest.storeId = storeId;
        showLoading();
        HttpRequestUtils.postHttpData(aiFollowNodeRequest, HttpUrls.GetEnterChainListById(), new ICallBack<AIFollowNodeResponse>() {
            @Override
            public void success(AIFollowNodeResponse aiFollowNodeResponse) {
                hideLoading();
                // The tip and items are filled only on a successful, non-empty reply. Otherwise
                // the node is hidden but stays in storeNodeListRoot, so it still counts as a child
                // when later nodes are removed.
                if (aiFollowNodeResponse.isSuccess && aiFollowNodeResponse.data != null && aiFollowNodeResponse.data.size() > 0) {
                    // Html.fromHtml renders the parent name in the blue font tag inside the tip
                    // text.
                    String string = String.format("选择<font color=\"#1377E3\">%s</font>下一级", name);
                    storeListNodeTip.setText(Html.fromHtml(string));
                    adapter.addData(aiFollowNodeResponse.data);
                } else {
                    view.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String msg, boolean b) {
                // Both callbacks close the loading dialog opened just before the request, so a
                // failure does not leave it showing.
                hideLoading();
                view.setVisibility(View.GONE);
            }
        }, AIFollowNodeResponse.class);
        adapter.setOnItemLinstener(new FilterStoreNodeAdapter.OnItemLinstener() {
            @Override
            public void onSelectState(AIFollowNodeResponse.DataDTO model, boolean b) {
                // Selecting a store makes it the DTO store and opens one more level below.
                // Clearing restores this node's parent store as the DTO store.
                if (b) {
                    screenDto.StoreId = model.storeId;
                    screenDto.StoreName = model.name;
                    createNewNode(model.storeId, model.name);
                } else {
                    screenDto.StoreName = name;
                    screenDto.StoreId = storeId;
                    // Removes nodes from the end back toward this node and stops when it reaches
                    // this node's own view; index 1 is never removed here. With [root, A, B, C],
                    // clearing in B removes C and stops at B, while clearing in A removes C, then
                    // B.
                    for (int i = storeNodeListRoot.getChildCount() - 1; i > 1; i--) {
                        if (storeNodeListRoot.getChildAt(i) == view) {
                            break;
                        } else {
                            storeNodeListRoot.removeViewAt(i);
                        }
                    }
                }
            }

            @Override
            public void dataSize(int size) {
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData() {

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {

    }

    /**
     * 初始化事件
     */
    private void initEvent() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //显示加载框
    public void showLoading() {
        // The progress dialog is attached to the hosting activity, and hideLoading closes it
        // through the same utility.
        PatrolDialogUtils.showDialogProgress(getActivity(), "加载中...");
    }

    //关闭加载框
    public void hideLoading() {
        PatrolDialogUtils.hiddenDialogProgress();

    }

    @Override
    public void onClick(View v) {
        // A tap on the background counts as a cancel; with no listener set, nothing happens.
        if (v.getId() == R.id.view_screen_bg) {//点击空白背景
            if (null != myOnClickListener) {
                myOnClickListener.onClickCancel();
            }
        } else if (v.getId() == R.id.tv_screen_start_date) {//选择开始时间

            showDateChoice(0);

        } else if (v.getId() == R.id.tv_screen_end_date) {//选择结束时间

            showDateChoice(1);

        } else if (v.getId() == R.id.iv_screen_dateline) {                    //切换是否过期
            // isCheckDateLine flips between 0 and 1 and is stored in the DTO as the string "0" or
            // "1"; resetData stores an empty string instead.
            if (isCheckDateLine == 1) {
                isCheckDateLine = 0;
                ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
            } else if (isCheckDateLine == 0) {
                isCheckDateLine = 1;
                ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_select));
            }
            if (null != screenDto) {
                screenDto.setExpiration(isCheckDateLine + "");
            }

        } else if (v.getId() == R.id.tv_bottom_reset) {//重置
            resetData();
        } else if (v.getId() == R.id.tv_bottom_sure) {//确定

            sureDate();

        } else if (v.getId() == R.id.img_related_follow_nodes) {
            // Toggles whether the search also covers lower store levels; the icon background shows
            // the new value.
            if (screenDto.SearchNext) {
                screenDto.SearchNext = false;
                imgRelatedFollowNodes.setBackgroundResource(R.drawable.ai_brelated_follow_icon_unselect);
            } else {
                screenDto.SearchNext = true;
                imgRelatedFollowNodes.setBackgroundResource(R.drawable.ai_brelated_follow_icon);
            }
        }
    }


    /**
     * 重置数据
     */
    public void resetData() {
        // Clears the dates, area, type fields and expiry flag in place. StoreId and StoreName are
        // not cleared here; createFirstNode below sets them again only if a current store is
        // found.
        if (null != screenDto) {
            screenDto.setExpiration("");
            screenDto.setBeginDate("");
            screenDto.setStoreSecTypeId("");
            screenDto.setStoreTypeId("");
            screenDto.setParentCode("");
            screenDto.setLevel("");
            screenDto.setEndDate("");
            screenDto.isFormChoose = false;
            if (!AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_A")
                    && AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_B")
                    && AppSystem.getInstance().getAppId().equals("YOUR_APP_ID_C")) {
                screenDto.setAboutUser(false);
            } else {
                screenDto.setAboutUser(true);
            }
        }
        // Removing every node before createFirstNode puts the new root back at index 0, which the
        // removal loops rely on.
        storeNodeListRoot.removeAllViews();
        createFirstNode();
        startTime = "";
        endTime = "";
        tvStartTime.setText("选择开始时间");
        tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
        tvEndTime.setText("选择结束时间");
        tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.net_color_B3B3B3));
        isCheckDateLine = 0;
        ivDateLine.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_reform_screen_dateline_unselect));
    }


    /**
     * 筛选完成
     */
    private void sureDate() {
        // The page type comes from the last isShowDateLine call. The listener and the event bus
        // get the same DTO instance, so later edits in this panel change the object they already
        // received.
        screenDto.setPageType(fromType);

        if (null != myOnClickListener) {
            myOnClickListener.onClickSure(screenDto);
        }
        EventControler.getDefault().post(screenDto);

    }

    /**
     * 是否显示过期
     *
     * @param page 0：检查时间（显示过期）  1：整改时间  2：审核时间
     */
    public void isShowDateLine(int page) {
        // Values other than 0, 1 and 2 are still stored in fromType but leave the views unchanged.
        // Only 0 shows the expiry row and the reform date label.
        fromType = page;
        if (fromType == 0) {
            rlDateLine.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvDateTip.setText("检查时间");
        } else if (fromType == 1) {
            rlDateLine.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tvDateTip.setText("整改时间");
        } else if (fromType == 2) {
            rlDateLine.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tvDateTip.setText("审核时间");
        }
    }

    /**
     * 设置业务类型
     *
     * @param businessTyp 业务类型
     */
    public void setBusinessType(int businessTyp) {
        // Stored only; no other code in this class reads businessType.
        businessType = businessTyp;
    }


    /**
     * 显示日期选择控件
     *
     * @param choiceType （0开始日期 1结束日期）
     */
    private void showDateChoice(int choiceType) {
        // Records which end is being picked, so that onDateChoice knows whether the result is the
        // start or the end.
        ReformScreenFragmentForB.this.choiceType = choiceType;
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        int year = c.get(Calendar.YEAR);
        List<DataString> yearList = new ArrayList<>();
        // Builds five year entries keyed "0" to "4", from the current year Y down to Y-4.
        for (int i = 0; i < 5; i++) {
            DataString dataString = new DataString(i + "", "" + year);
            yearList.add(dataString);
            year--;
        }
        Calendar calendar = Calendar.getInstance();
        // The picker opens at one month before now for either end.
        if (ReformScreenFragmentForB.this.choiceType == 0) {
            calendar.add(Calendar.MONTH, -1);
        } else {
            calendar.add(Calendar.MONTH, -1);
        }
        PatrolDateTime patrolDateTime = new PatrolDateTime("0", calendar, yearList);
        // The upper and lower limits below are parsed with this pattern and handed to the picker
        // as milliseconds.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date maxDate = null;
        try {
            maxDate = format.parse("2099-12-31");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(maxDate);
        patrolDateTime.setMaxChoiceTime(cal.getTimeInMillis());

        Date minDate = null;
        try {
            minDate = format.parse("1901-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(minDate);
        patrolDateTime.setMinChoiceTime(calendar1.getTimeInMillis());
        PatrolDateTimeDialogUtil patrolDateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        // The picker reports the chosen value back through onDateChoice on this fragment.
        patrolDateTimeDialogUtil.showPatrolPow(getActivity(), ReformScreenFragmentForB.this, patrolDateTime, R.color.self_inspect_3F96FF);
    }

    public void showMessage(Context context, String msg) {
        if (context != null) {
            // Passes the application context to the toast helper. Does nothing when the context is
            // null.
            BaseToastV.getInstance(context.getApplicationContext()).showToastShort(msg);
        }
    }


    @Override
    public void onClickSure(List<UserAreaQueryRes.ContentBean> mList) {
        // Only the first selected area is used, for both level and code; a null or empty list
        // clears both fields.
        flArea.setVisibility(View.GONE);
        if (null != mList && mList.size() > 0) {
            if (null != screenDto) {
                screenDto.setLevel(mList.get(0).getLevel());
                screenDto.setParentCode(mList.get(0).getCode());
            }
        } else {
            if (null != screenDto) {
                screenDto.setLevel("");
                screenDto.setParentCode("");
            }
        }
    }

    @Override
    public void onCLickSureCommunity(List<String> eventIdList,List<String> evenNameList) {

    }



    @Override
    public void onClickCancel() {
        // Hides the area chooser and leaves the DTO area fields as they were.
        flArea.setVisibility(View.GONE);
    }

    @Override
    public void onDateChoice(DataString dataString) {
        // choiceType was set by the last showDateChoice call, which decides whether this value
        // becomes the start or the end.
        if (choiceType == 0) {//开始时间：

            tvStartTime.setText(dataString.getStr());
            startTime = dataString.getStr();
            // The comparison is on strings, so it follows calendar order only while both values
            // share one zero-padded format. When the new start is later than the end, the end is
            // raised to equal the start and written to the DTO.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                //判断开始时间大于结束时间
                if (endTime.compareTo(startTime) < 0) {
                    showMessage(getContext(), "开始时间不能晚于结束时间");
                    endTime = startTime;
                    tvEndTime.setText(endTime);
                    if (null != screenDto) {
                        screenDto.setEndDate(endTime);
                    }
                }
            }
            if (null != screenDto) {
                screenDto.setBeginDate(startTime);
            }

            // The darker color marks the field as filled; resetData restores the grey hint color.
            tvStartTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        } else {//结束时间：

            endTime = dataString.getStr();
            tvEndTime.setText(dataString.getStr());
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // A new end earlier than the start is replaced by the start, so the range never
                // runs backwards. The DTO gets the corrected value below.
                if (endTime.compareTo(startTime) < 0) {
                    showMessage(getContext(), "结束时间不能早于开始时间");
                    endTime = startTime;
                    tvEndTime.setText(endTime);
                }
            }
            if (null != screenDto) {
                screenDto.setEndDate(endTime);
            }
            tvEndTime.setTextColor(getActivity().getResources().getColor(R.color.self_inspect_5E637B));
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener listener) {
        myOnClickListener = listener;
    }

    //接口回调
    public interface OnClickListener {
        /**
         * Receives the filled filter DTO when the panel is confirmed.
         */
        void onClickSure(ReformMangerScreenDto screenDto);

        /**
         * Called when the background behind the panel is tapped.
         */
        void onClickCancel();
    }
}
