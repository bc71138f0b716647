/*
 * Builds and submits a store task publish request from a single form screen. On creation it
 * registers for events, resolves the current store through an ISelectStoreCallback implementation
 * and asks the presenter for its details, closing the screen if no store is found. Frequency,
 * receiving roles and store choice arrive as event-bus callbacks from other screens, checked forms
 * come back through onActivityResult, and date or category picks come back through onDateChoice
 * keyed by a flag string. submitTask reads all of this field state, validates it in a fixed order
 * and hands one ReqSendTask to the presenter, whose success callback closes the screen.
 */
package com.jh.precisecontrolcom.taskengine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.SwitchButton;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.taskengine.adapter.StoreDateChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskBusinessInterface;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;
import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSendTask;
import com.jh.precisecontrolcom.taskengine.net.req.ReqTaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;
import com.jh.precisecontrolcom.taskengine.net.res.ResStoreInfo;
import com.jh.precisecontrolcom.taskengine.net.res.TaskAppFormsDto;
import com.jh.precisecontrolcom.taskengine.presenter.StoreSendTaskToBPresenter;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 门店发布任务
 */
public class StoreBusinessSendTaskActivity
        extends JHBaseFragmentActivity
        implements View.OnClickListener, StoreSendTaskBusinessInterface, OnDateTimeChoiceListener, JHTitleBar.OnViewClickListener {
    /**
     * Priority buttons in the order urgent, high, normal, low, filled in initView; the index of
     * each button equals the degreeType it sets, which changeDegreeUi relies on.
     */
    private List<RadioButton> btnList = new ArrayList<>();
    /**
     * Frequency choice, replaced by the ChoiceDayModel event and read by submitTask to pick single
     * or repeating timing.
     */
    private ChoiceDayModel choiceDayModel = new ChoiceDayModel();
    /**
     * Receiving roles from the role list event; cleared when the store choice changes and sent as
     * the task assignor unless every store role is chosen.
     */
    List<StoreRoleRequest> roleList = new ArrayList<>();
    /**
     * One entry per checked form, rebuilt on each form result; an empty list blocks submission.
     */
    private List<ReqSendTask.BusinessBean> businessList = new ArrayList<>();
    /**
     * Toggled by iv_issend and sent as the legal-holidays state of the task.
     */
    boolean isSendTask = false;

    private EditText tv_taskname;
    private TextView tv_job;
    private View view_job;
    private LinearLayout ll_job;
    private SwitchButton switch_view;
    private LinearLayout ll_times_one, ll_times_two;
    private TextView tv_times;//频次 单次 二次 三次
    private TextView tv_class;
    private StoreDateChoiceAdapter dateChoiceAdapter;
    private RecyclerView rc_choicedata;

    private TextView tv_store;

    private TextView tv_one_time;
    private TextView tv_two_start, tv_two_end;
    private EditText tv_one_days, tv_two_days;

    private TextView tv_checkcontent;
    private TextView tv_check_content_num;
    private TextView tv_submit;

    private ImageView iv_issend;

    private ImageView iv_times;
    private ImageView iv_class;
    private RadioButton rb_degree_low,rb_degree_normal,rb_degree_ji,rb_degree_ji1;//优先级

    private StoreSendTaskToBPresenter mPersent;
    private JHTitleBar titleBar;

    /**
     * Sent unchanged as the task-sharing assignor.
     */
    private String taskType = "0";

    /**
     * Also passed to the form list screen and sent as the assignor; submitTask builds the publish
     * scope only for 0.
     */
    private int sendType = 0;//0：门店任务
    /**
     * Starts at normal; each priority button overwrites it and submitTask sends it as the
     * privilege.
     */
    private int degreeType = 2;//2 普通 3低 1 高 0紧急任务
    /**
     * 1 while the switch is on, 0 while off; sent as the finish type string.
     */
    private int FinishType = 0;
    /**
     * True when the last role event carried no roles, meaning the task goes to all store roles and
     * no role list is required.
     */
    private boolean isCheckAllStoreRoles = false;
    /**
     * Category picked in the list dialog; its id becomes the category id, and null blocks
     * submission.
     */
    private DataString taskCategory = null;
    /**
     * Store details from the presenter; null until loadStoreInfoSuccess runs, and both choiceJob
     * and submitTask refuse to continue without it.
     */
    ResStoreInfo.ContentDTO mSearchStore = null;

    /**
     * Forms returned by the form list screen, passed back to it so the earlier selection can be
     * shown.
     */
    private ArrayList<TaskAppFormsDto> selectFormList = new ArrayList<>();

    /**
     * Two option entries with ids "0" and "1", filled in initListener.
     */
    List<DataString> dataList = new ArrayList<>();
    /**
     * Raw categories from the presenter; categoryDate below is built once from these and then
     * reused by every list dialog.
     */
    List<TaskCategory> categoryList = new ArrayList<>();
    List<DataString> categoryDate = new ArrayList<>();

    /**
     * Opens the screen with no extras; the store comes from ISelectStoreCallback rather than from
     * the intent.
     */
    public static void startActivity(Context context) {
        Intent in = new Intent(context, StoreBusinessSendTaskActivity.class);
        context.startActivity(in);
    }

    /**
     * Order matters: the presenter must exist before getStore asks it for store info, and views
     * must be bound before initListener attaches listeners to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_tob_send_task);
        EventControler.getDefault().register(this);
        mPersent = new StoreSendTaskToBPresenter(this);
        initView();
        initListener();
        getStore();
    }

    public void initView() {
        tv_store = this.findViewById(R.id.tv_store);
        tv_job = this.findViewById(R.id.tv_job);
        view_job = this.findViewById(R.id.view_job);
        ll_job = this.findViewById(R.id.ll_job);
        switch_view = this.findViewById(R.id.switch_view);
        tv_times = this.findViewById(R.id.tv_times);
        iv_times = this.findViewById(R.id.iv_times);
        iv_times.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        tv_class = this.findViewById(R.id.tv_class);
        iv_class = this.findViewById(R.id.iv_class);
        iv_class.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        ll_times_one = this.findViewById(R.id.ll_times_one);
        ll_times_two = this.findViewById(R.id.ll_times_two);
        rc_choicedata = this.findViewById(R.id.rc_choicedata);
        // Seven columns, so the chosen weekday or month-day items wrap seven to a row.
        rc_choicedata.setLayoutManager(new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false));
        dateChoiceAdapter = new StoreDateChoiceAdapter(this, false);
        rc_choicedata.setAdapter(dateChoiceAdapter);
        tv_taskname = this.findViewById(R.id.tv_taskname);
        tv_one_time = this.findViewById(R.id.tv_one_time);
        tv_two_start = this.findViewById(R.id.tv_two_start);
        tv_two_end = this.findViewById(R.id.tv_two_end);
        tv_checkcontent = this.findViewById(R.id.tv_checkcontent);
        tv_check_content_num = this.findViewById(R.id.tv_check_content_num);
        tv_submit = this.findViewById(R.id.tv_submit);
        tv_one_days = findViewById(R.id.tv_one_days);
        tv_two_days = findViewById(R.id.tv_two_days);
        iv_issend = this.findViewById(R.id.iv_issend);
        titleBar = (JHTitleBar) this.findViewById(R.id.store_titlebar);
        rb_degree_low = this.findViewById(R.id.rb_degree_low);
        rb_degree_normal = this.findViewById(R.id.rb_degree_normal);
        rb_degree_ji = this.findViewById(R.id.rb_degree_ji);
        rb_degree_ji1 = this.findViewById(R.id.rb_degree_ji1);
        // Added in urgent-to-low order so list indices 0 to 3 match degreeType values 0 to 3.
        btnList.add(rb_degree_ji1);
        btnList.add(rb_degree_ji);
        btnList.add(rb_degree_normal);
        btnList.add(rb_degree_low);
    }

    private void initListener() {
        DataString dataString = new DataString("0", "任务指定到人");
        DataString dataString1 = new DataString("1", "任务共享");
        dataList.add(dataString);
        dataList.add(dataString1);
        // Maps the switch state to FinishType, which submitTask sends as text.
        switch_view.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    FinishType = 1;
                } else {
                    FinishType = 0;
                }
            }

        });

        // The label starts as the single-run text before any frequency event arrives.
        tv_times.setText(getResources().getString(R.string.send_task_once));
        tv_store.setOnClickListener(this);
        tv_class.setOnClickListener(this);
        iv_class.setOnClickListener(this);
        tv_times.setOnClickListener(this);
        iv_times.setOnClickListener(this);
        tv_one_time.setOnClickListener(this);
        tv_two_start.setOnClickListener(this);
        tv_two_end.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        iv_issend.setOnClickListener(this);
        tv_checkcontent.setOnClickListener(this);
        titleBar.setTitleText("发布任务");
        titleBar.setOnViewClick(this);
        rb_degree_low.setOnClickListener(this);
        rb_degree_normal.setOnClickListener(this);
        rb_degree_ji.setOnClickListener(this);
        rb_degree_ji1.setOnClickListener(this);
        tv_job.setOnClickListener(this);
    }

    /**
     * Resolves the current store through a component looked up at run time; if the component or
     * its store is missing the screen closes, otherwise the presenter loads details into
     * loadStoreInfoSuccess or loadStoreInfoFaild.
     */
    public void getStore() {
        ISelectStoreCallback iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo == null) {
                showMessage("获取门店失败");
                finish();
            } else {
                mPersent.getStoreInfo(storeBaseInfo.getStoreId());
            }
        } else {
            showMessage("获取门店失败");
            finish();
        }
    }

    /**
     * Dispatches by view id; arrow icons share their label's action, so tv_times and iv_times both
     * open the frequency screen and tv_class and iv_class both open the category list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_times) {
            StoreDataChoiceActivity.startActivity(this, choiceDayModel);
        } else if (v.getId() == R.id.iv_times) {
            StoreDataChoiceActivity.startActivity(this, choiceDayModel);
        } else if (v.getId() == R.id.iv_class) {
            // true lets getCategoryList request categories from the presenter when nothing is
            // cached yet.
            getCategoryList(true);
        } else if (v.getId() == R.id.tv_class) {
            getCategoryList(true);
        } else if (v.getId() == R.id.tv_one_time) {
            choiceData("one");
        } else if (v.getId() == R.id.tv_two_start) {
            choiceData("two_start");
        } else if (v.getId() == R.id.tv_two_end) {
            choiceData("two_end");
        } else if (v.getId() == R.id.iv_issend) {
            isSendTask = !isSendTask;
            changeIsSendUi();
        } else if (v.getId() == R.id.tv_checkcontent) {
            // Request code 1007 with the current selection; the picked forms come back through
            // onActivityResult.
            StoreTaskFormListActivity.startActivity(this, sendType, 1007, selectFormList);
        } else if (v.getId() == R.id.tv_submit) {
            submitTask();
        } else if (v.getId() == R.id.rb_degree_low) {
            degreeType = 3;
            changeDegreeUi(3);
        } else if (v.getId() == R.id.rb_degree_normal) {
            degreeType = 2;
            changeDegreeUi(2);
        } else if (v.getId() == R.id.rb_degree_ji) {
            degreeType = 1;
            changeDegreeUi(1);
        } else if (v.getId() == R.id.rb_degree_ji1) {
            degreeType = 0;
            changeDegreeUi(0);
        } else if (v.getId() == R.id.tv_job) {
            choiceJob();
        }

    }

    /**
     * Highlights the button at index in green and greys the rest; e.g. tapping the normal button
     * passes 2, so btnList.get(2), rb_degree_normal, turns green while indices 0, 1 and 3 turn
     * grey.
     */
    private void changeDegreeUi(int index) {
        for (int i = 0; i < btnList.size(); i++) {
            if (i == index) {
                btnList.get(i).setTextColor(ContextCompat.getColor(this, R.color.self_inspect_04A174));
                btnList.get(i).setBackgroundResource(R.drawable.border_store_search_green_low);
            } else {
                btnList.get(i).setTextColor(ContextCompat.getColor(this, R.color.self_inspect_5E637B));
                btnList.get(i).setBackgroundResource(R.drawable.border_store_search_grey_low);
            }

        }
    }

    private void changeIsSendUi() {
        if (isSendTask) {
            iv_issend.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            iv_issend.setImageResource(R.drawable.icon_sendtask_check);
        }
    }

    /**
     * Roles depend on the store's secondary type, so the role list screen gets that single id; the
     * chosen roles come back as a List of StoreRoleRequest event.
     */
    public void choiceJob() {
        if (mSearchStore == null || TextUtils.isEmpty(mSearchStore.getStoreSecTypeId())) {
            showMessage("请先选择门店");
            return;
        }
        ArrayList<String> storeSecTypeIds = new ArrayList<>();
        storeSecTypeIds.add(mSearchStore.getStoreSecTypeId());
        StoreTaskRoleListActivity.startActivity(this, storeSecTypeIds, 0);
    }

    /**
     * Stores the model first, then switches the timing area: type "1" shows the single start-time
     * row and hides the day grid, "2" shows the start/end row with the week picks, and any other
     * type shows the start/end row with the month picks; the grid hides when the relevant list is
     * null.
     */
    public void onEventMainThread(ChoiceDayModel choiceDayModel) {
        this.choiceDayModel = choiceDayModel;
        if (choiceDayModel == null) {
            return;
        }

        if ("1".equals(choiceDayModel.getChoiceType())) {
            ll_times_one.setVisibility(View.VISIBLE);
            ll_times_two.setVisibility(View.GONE);
            tv_times.setText(getResources().getString(R.string.send_task_once));
            rc_choicedata.setVisibility(View.GONE);
        } else if ("2".equals(choiceDayModel.getChoiceType())) {
            ll_times_one.setVisibility(View.GONE);
            ll_times_two.setVisibility(View.VISIBLE);
            tv_times.setText(getResources().getString(R.string.send_task_twice));
            if (choiceDayModel.getWeekList() != null) {
                dateChoiceAdapter.setData(choiceDayModel.getWeekList());
                rc_choicedata.setVisibility(View.VISIBLE);
            } else {
                rc_choicedata.setVisibility(View.GONE);
            }
        } else {
            ll_times_one.setVisibility(View.GONE);
            ll_times_two.setVisibility(View.VISIBLE);
            tv_times.setText(getResources().getString(R.string.send_task_three));
            if (choiceDayModel.getMonthList() != null) {
                dateChoiceAdapter.setData(choiceDayModel.getMonthList());
                rc_choicedata.setVisibility(View.VISIBLE);
            } else {
                rc_choicedata.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 门店通知
     *
     * @param eventChoice
     */
    public void onEventMainThread(ChoiceStoreCondition eventChoice) {
        // Events from other pages, with sendPage false, are ignored; a null event falls through
        // and still clears the roles.
        if (eventChoice != null && !eventChoice.isSendPage()) {
            return;
        }
        // The store count is read from the shared condition in SendTaskDataUtils, not from the
        // event itself.
        if (eventChoice != null && tv_store != null && SendTaskDataUtils.getCondition() != null) {
            tv_store.setText("已选择" + SendTaskDataUtils.getCondition().getStoreNum() + "家门店");
        }
        // A new store choice invalidates the earlier role pick, so the label and role list are
        // reset.
        if (tv_job != null) {
            tv_job.setText("");
            roleList.clear();
        }
    }


    /**
     * Any OK result with data is handled as the form list result; it replaces businessList with
     * one BusinessBean per returned form, each marked biz type "1" and tagged with the current
     * app, org and user.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (businessList != null) {
            businessList.clear();
        }
        selectFormList = data.getParcelableArrayListExtra("formList");
        for (int i = 0; i < selectFormList.size(); i++) {
            ReqSendTask.BusinessBean businessBean = new ReqSendTask.BusinessBean();
            businessBean.setAppId(AppSystem.getInstance().getAppId());
            businessBean.setOrgId(AppCommonParamUtils.getOrgId());
            businessBean.setSubId(ContextDTO.getCurrentUserId());
            businessBean.setBizId(selectFormList.get(i).getId());
            businessBean.setBizType("1");
            businessBean.setBizName(selectFormList.get(i).getFormName());
            businessBean.setParentOrgId(selectFormList.get(i).getParentOrgId());
            businessList.add(businessBean);
        }

        // The label shows the first form's name and the counter shows the total only when more
        // than one form was picked; e.g. three forms show the first name plus a visible "3", while
        // one form hides the counter.
        if (tv_checkcontent != null) {
            tv_checkcontent.setText(selectFormList.get(0).getFormName());
        }
        if (tv_check_content_num != null) {
            tv_check_content_num.setText(businessList.size() + "");
            tv_check_content_num.setVisibility(businessList.size() > 1 ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Because of type erasure this handler can receive any List event, so it drops the event if an
     * element is not a StoreRoleRequest; a null or empty list means all roles and lets submitTask
     * skip the role check.
     */
    public void onEventMainThread(List<StoreRoleRequest> storeRoleRequests) {
        if (storeRoleRequests != null && storeRoleRequests.size() > 0) {
            for (Object object : storeRoleRequests) {
                if (!(object instanceof StoreRoleRequest)) {
                    return;
                }
            }
            isCheckAllStoreRoles = false;
        } else {
            isCheckAllStoreRoles = true;
        }

        roleList = storeRoleRequests;
        if (tv_job != null) {
            tv_job.setText("已选择");
        }
    }

    /**
     * Opens the date-time dialog in mode "0" with default and minimum time one second before now;
     * the flag "one", "two_start" or "two_end" returns in onDateChoice to pick which field
     * receives the result.
     */
    private void choiceData(String flag) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime dateTime = new PatrolDateTime("0", calendar, null);
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        dateTime.setDefaultChoiceTime(System.currentTimeMillis() - 1000);
        dateTime.setMinChoiceTime(System.currentTimeMillis() - 1000);
        dateTime.setFlag(flag);
        PatrolDateTimeDialogUtil patrolDateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        patrolDateTimeDialogUtil.showPatrolPow(this, this, dateTime, R.color.self_inspect_599199);
    }

    /**
     * Opens the same dialog in list mode "1" over the given strings; categories use the flag
     * "task_category".
     */
    private void choiceListData(String flag, List<DataString> dataList) {
        int year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime dateTime = new PatrolDateTime("1", calendar, null);
        calendar.setTime(new Date());
        dateTime.setDefaultChoiceTime(calendar.getTime().getTime());
        dateTime.setFlag(flag);
        dateTime.setStrList(dataList);
        PatrolDateTimeDialogUtil patrolDateTimeDialogUtil = new PatrolDateTimeDialogUtil();
        patrolDateTimeDialogUtil.showPatrolPow(this, this, dateTime, R.color.self_inspect_599199);
    }

    /**
     * A non-null send response closes the screen; a null one leaves it open.
     */
    @Override
    public void loadListSuccess(ResSendTask resSendTask) {
        if (resSendTask != null) {
            finish();
        }
    }

    @Override
    public void loadListFaild() {

    }

    /**
     * Caches the categories and reopens the list with isCheck false, so an empty result shows the
     * not-configured message instead of requesting again.
     */
    @Override
    public void loadCategorySuccess(List<TaskCategory> categories) {
        if (categories != null) {
            categoryList.clear();
            categoryList.addAll(categories);
            getCategoryList(false);
        }
    }

    /**
     * Uses cached entries when present; otherwise a click with isCheck true shows a progress
     * dialog and requests categories, and the success callback re-enters with isCheck false.
     * categoryDate is filled only while empty, so later loads keep the entries already built.
     */
    private void getCategoryList(boolean isCheck) {
        if (categoryList != null && categoryList.size() > 0) {
            if (categoryDate.size() == 0) {
                for (TaskCategory taskCategory1 : categoryList) {
                    DataString dataString1 = new DataString(taskCategory1.getCategoryId(), taskCategory1.getName());
                    categoryDate.add(dataString1);
                }
            }
            choiceListData("task_category", categoryDate);
        } else if (isCheck) {
            PatrolDialogUtils.showDialogProgress(this, "加载中...");
            ReqTaskCategory reqTaskCategory = new ReqTaskCategory(AppSystem.getInstance().getAppId());
            mPersent.getTaskCategoryList(reqTaskCategory);
        } else {
            showMessage("暂未配置任务分类");
        }
    }

    /**
     * Keeps the previous store when the presenter returns null content.
     */
    @Override
    public void loadStoreInfoSuccess(ResStoreInfo.ContentDTO content) {
        if (content != null) {
            mSearchStore = content;
        }
    }

    @Override
    public void loadStoreInfoFaild() {
        showMessage("获取门店失败");
        finish();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the progress dialog opened before the category request and before task submission.
     */
    @Override
    public void hiddenLoading() {
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void showMessage(String message) {
        BaseToastV.getInstance(this).showToastShort(message);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Unregisters from the event bus and clears the shared selection data in SendTaskDataUtils,
     * whose store count the store event handler reads.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        SendTaskDataUtils.clearData();
    }

    /**
     * Routes the picked value by the flag set when the dialog was opened; changing either end of
     * the range re-checks start against end.
     */
    @Override
    public void onDateChoice(DataString dataString) {
        if ("one".equals(dataString.getFlag())) {
            tv_one_time.setText(dataString.getStr());
        } else if ("two_start".equals(dataString.getFlag())) {
            tv_two_start.setText(dataString.getStr());
            checkTime();
        } else if ("two_end".equals(dataString.getFlag())) {
            tv_two_end.setText(dataString.getStr());
            checkTime();
        } else if ("task_category".equals(dataString.getFlag())) {
            tv_class.setText(dataString.getStr());
            taskCategory = dataString;
        }
    }

    /**
     * Compares the texts as strings, which follows time order only while both use the same
     * fixed-width format; e.g. "09:30" against "10:00" is negative and both stay, while a start
     * after the end clears the end field.
     */
    private void checkTime() {
        String startTime = tv_two_start.getText().toString();
        String endTime = tv_two_end.getText().toString();

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && startTime.compareTo(endTime) > 0) {
            showMessage("开始时间不能大于结束时间");
            tv_two_end.setText("");
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    /**
     * Builds the request tree first, with taskD holding the plan policy that holds the custom
     * timing, then fills it while validating in order: task name, category, store, roles, timing,
     * validity days, checked forms. Each failed check shows a message and returns before anything
     * is sent; only a complete request reaches the presenter behind a progress dialog.
     */
    private void submitTask() {
        ReqSendTask reqSendTask = new ReqSendTask();
        String orgId = AppCommonParamUtils.getOrgId();
        ReqSendTask.TaskDBean taskDBean = new ReqSendTask.TaskDBean();
        ReqSendTask.CustomBean customBean = new ReqSendTask.CustomBean();
        ReqSendTask.PublishPlanPolicyBean planPolicyBean = new ReqSendTask.PublishPlanPolicyBean();
        taskDBean.setFinishType(FinishType + "");
        taskDBean.setIsItMobile("2");
        // The beans are linked before their fields are set; later setters on taskDBean and
        // customBean still reach the request because the same objects are attached.
        reqSendTask.setTaskD(taskDBean);
        taskDBean.setPublishPlanPolicy(planPolicyBean);
        planPolicyBean.setCustom(customBean);
        planPolicyBean.setByMethod(0);
        String taskName = tv_taskname.getText().toString();
        if (TextUtils.isEmpty(taskName)) {
            showMessage("请先输入任务名称");
            return;
        }

        taskDBean.setAppId(AppSystem.getInstance().getAppId());
        taskDBean.setOrgId(orgId);
        taskDBean.setSubId(ContextDTO.getCurrentUserId());
        taskDBean.setModifiedBy(ContextDTO.getCurrentUserId());
        taskDBean.setName(taskName);
        taskDBean.setTaskSharingAssignor(taskType);
        taskDBean.setLegalHolidaysState(isSendTask);
        if (taskCategory == null) {
            showMessage("请先选择任务分类");
            return;
        } else {
            taskDBean.setCategoryId(taskCategory.getId());
        }
        taskDBean.setAssignor(sendType + "");
        //发布范围
        List<ReqSendTask.ObjectInfoBean> objectInfo = new ArrayList<>();

        if (sendType == 0) {//门店任务
            // 获取门店信息
            if (mSearchStore == null) {
                showMessage("获取门店数据错误");
                return;
            }
            // The publish scope is the single loaded store, carrying its id, org, community and
            // secondary type.
            ReqSendTask.ObjectInfoBean infoBean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(), orgId, mSearchStore.getId(), ContextDTO.getCurrentUserId(), mSearchStore.getOrgId(), "", "", mSearchStore.getCommunityId());
            infoBean.setStoreSecTypeId(mSearchStore.getStoreSecTypeId());
            objectInfo.add(infoBean);
            reqSendTask.setObjectInfo(objectInfo);

            // Unless every role is chosen, at least one picked role is required.
            if (!isCheckAllStoreRoles) {
                if (roleList.size() == 0) {
                    showMessage("请先选择接收角色");
                    return;
                } else {
                    taskDBean.setTaskAssignor(roleList);
                }
            }

            taskDBean.setAssignRolesType(isCheckAllStoreRoles ? "1" : "0");
        }

        // Single run "1" needs one start time and sends custom type "10"; repeating runs need week
        // "2" or month "3" picks plus start and end times, and send the choice type itself as the
        // custom type.
        if ("1".equals(choiceDayModel.getChoiceType())) {
            String time = tv_one_time.getText().toString();
            if (TextUtils.isEmpty(time)) {
                showMessage("请先选择时间");
                return;
            } else {
                taskDBean.setStartTime(time);
            }

            String days = tv_one_days.getText().toString();
            if (TextUtils.isEmpty(days)) {
                showMessage("请输入有效期天数");
                return;
            } else {
                // The 1 to 366 range check applies only when the text parses as an int; e.g. "0"
                // and "400" are rejected while "30" passes.
                try {
                    int count = Integer.parseInt(days);
                    if (count > 366 || count < 1) {
                        showMessage("有效期天数只能在1到366之间");
                        return;
                    }
                } catch (Exception e) {

                }
                //有效期
                customBean.setDay(days);
            }

            customBean.setType("10");

        } else {
            // Values are the ChoiceDay values of the week or month picks, in list order.
            List<String> value = new ArrayList<>();
            if ("2".equals(choiceDayModel.getChoiceType())) {
                if (choiceDayModel.getWeekList() == null || choiceDayModel.getWeekList().size() == 0) {
                    showMessage("请先选择频次");
                    return;
                }
                for (ChoiceDay dataString : choiceDayModel.getWeekList()) {
                    value.add(dataString.getValue());
                }

            }

            if ("3".equals(choiceDayModel.getChoiceType())) {
                if (choiceDayModel.getMonthList() == null || choiceDayModel.getMonthList().size() == 0) {
                    showMessage("请先选择频次");
                    return;
                }
                for (ChoiceDay dataString : choiceDayModel.getMonthList()) {
                    value.add(dataString.getValue());
                }
            }

            customBean.setValue(value);

            String time = tv_two_start.getText().toString();
            if (TextUtils.isEmpty(time)) {
                showMessage("请先选择开始时间");
                return;
            } else {
                taskDBean.setStartTime(time);
            }


            String endTime = tv_two_end.getText().toString();
            if (TextUtils.isEmpty(endTime)) {
                showMessage("请先选择结束时间");
                return;
            } else {
                taskDBean.setEndTime(endTime);
            }

            String days = tv_two_days.getText().toString();
            if (TextUtils.isEmpty(days)) {
                showMessage("请输入有效期天数");
                return;
            } else {
                try {
                    int count = Integer.parseInt(days);
                    if (count > 366 || count < 1) {
                        showMessage("有效期天数只能在1到366之间");
                        return;
                    }
                } catch (Exception e) {

                }
                //有效期
                customBean.setDay(days);
            }

            customBean.setType(choiceDayModel.getChoiceType());
        }
        // Priority is written only once forms are confirmed; at least one checked form is
        // required.
        if (businessList != null && businessList.size() > 0) {
            taskDBean.setPrivilege(degreeType + "");
            reqSendTask.setBusinessList(businessList);
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择检查内容");
            return;
        }

        PatrolDialogUtils.showDialogProgress(this, "加载中...");
        mPersent.sendTask(reqSendTask);

    }

}
