/*
 * Collects the fields of a new task (name, category, recipients, schedule, validity days, urgency,
 * finish mode, holiday flag and check-content forms), checks them and sends one ReqSendTask
 * through StoreSendTaskPresenter. Picks made on other screens come back in two ways: subjects,
 * persons, roles and the frequency arrive as EventControler events handled by the
 * onEventMainThread overloads, and check-content forms arrive through onActivityResult. Subject,
 * person and filter picks live in SendTaskDataUtils, which this screen clears on create, on every
 * recipient-mode switch and on destroy. Date and list pickers share one dialog and report back
 * through onDateChoice, keyed by a flag string. The presenter replies through loadCategorySuccess,
 * which fills the category picker, and loadListSuccess, which closes the screen.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHBaseFragmentActivity;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhstyle.view.SwitchButton;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreParam;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.taskengine.adapter.StoreDateChoiceAdapter;
import com.jh.precisecontrolcom.taskengine.interfaces.StoreSendTaskInterface;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;
import com.jh.precisecontrolcom.taskengine.model.ChoiceStoreCondition;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;
import com.jh.precisecontrolcom.taskengine.model.SendTaskChanged;
import com.jh.precisecontrolcom.taskengine.model.StoreRoleRequest;
import com.jh.precisecontrolcom.taskengine.model.TaskCategory;
import com.jh.precisecontrolcom.taskengine.net.req.ReqSendTask;
import com.jh.precisecontrolcom.taskengine.net.req.ReqTaskCategory;
import com.jh.precisecontrolcom.taskengine.net.res.ResSendTask;
import com.jh.precisecontrolcom.taskengine.net.res.TaskAppFormsDto;
import com.jh.precisecontrolcom.taskengine.presenter.StoreSendTaskPresenter;
import com.jh.precisecontrolcom.taskengine.utils.SendTaskDataUtils;
import com.jh.precisecontrolinterface.model.SearchStore;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;
import com.jh.themecomponent.uitls.UniversalImageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own click handler, presenter view, picker callback and title-bar listener, so every
 * user action and server reply is routed into the methods of this one class.
 */
public class StoreSendTaskActivity extends JHBaseFragmentActivity implements View.OnClickListener, StoreSendTaskInterface, OnDateTimeChoiceListener, JHTitleBar.OnViewClickListener {

    private TextView tv_store;
    private TextView tv_times;
    private ImageView iv_times;
    private EditText tv_taskname;
    private TextView tv_one_time;
    private TextView tv_two_start;
    private TextView tv_two_end;
    private EditText tv_two_days;
    private ImageView iv_issend;
    private SwitchButton switch_view;
    private TextView tv_person;
    private RadioGroup rg_choice;
    private TextView tv_personname;
    private RadioButton rb_store;
    private RadioButton rb_person;
    private ImageView iv_person;
    private TextView tv_class;
    private ImageView iv_class;
    private JHTitleBar titleBar;
    private TextView tv_checkcontent;
    private TextView tv_check_content_num;
    private TextView tv_submit;
    private LinearLayout rg_degree;
    private RadioButton rb_degree_low;
    private RadioButton rb_degree_normal;
    private RadioButton rb_degree_ji;
    private RadioButton rb_degree_ji1;

    /**
     * Urgency buttons indexed by degreeType: index 0 is rb_degree_ji1, 1 is rb_degree_ji, 2 is
     * rb_degree_normal and 3 is rb_degree_low. The order comes from the add calls in initView, and
     * changeDegreeUi depends on it.
     */
    private List<RadioButton> btnList = new ArrayList<>();
    private EditText tv_one_days ;
    private TextView tv_job;
    /**
     * Receiving roles picked on the role-list screen, replaced by the List event. Whenever the
     * chosen subjects change, this list is cleared and the job label is emptied, because the roles
     * on offer depend on the subjects.
     */
    List<StoreRoleRequest> roleList = new ArrayList<>();


    /**
     * Opens the screen with no subject preselected, so mSearchStore stays null and
     * handleDefaultStore does nothing.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StoreSendTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with one subject preselected. The SearchStore goes in as a Parcelable extra
     * under "mSearchStore", which onCreate reads back and handleDefaultStore puts into the shared
     * selection.
     */
    public static void startActivity(Context context, SearchStore mSearchStore) {
        Intent intent = new Intent(context, StoreSendTaskActivity.class);
        intent.putExtra("mSearchStore", mSearchStore);
        context.startActivity(intent);
    }

    private StoreSendTaskPresenter mPersent;
    /**
     * Subject handed in by the launching screen. It is re-applied by handleDefaultStore every time
     * the recipient mode is switched.
     */
    SearchStore mSearchStore = null;

    /**
     * Registers for events before anything else so that picks made on child screens reach this
     * instance. It then clears shared selections left by an earlier screen and tells
     * SendTaskDataUtils the initial send type (0). Views are bound before listeners are set, and
     * the default subject is applied last so its label can be written.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_send_task);
        // Without this registration, none of the onEventMainThread overloads would receive the
        // subject, person, role or frequency events. onDestroy undoes it.
        EventControler.getDefault().register(this);
        mPersent = new StoreSendTaskPresenter(this);
        mSearchStore = getIntent().getParcelableExtra("mSearchStore");
        SendTaskDataUtils.getPersonList().clear();
        SendTaskDataUtils.getSearchMapList().clear();
        SendTaskDataUtils.setSendType(sendType);
        initView();
        initListener();
        handleDefaultStore();
    }

    /**
     * Frequency settings that submitTask reads. The whole object is replaced when
     * StoreDataChoiceActivity posts a new ChoiceDayModel event, and the current one is passed back
     * to that screen when it is reopened.
     */
    private ChoiceDayModel choiceDayModel = new ChoiceDayModel();
    private LinearLayout ll_job;
    private View view_job;
    private LinearLayout ll_person;
    private View view_person;
    private LinearLayout ll_persontype;
    private View view_persontype;

    /**
     * Binds every view and sets up the day grid. It must run before initListener, which attaches
     * listeners to these views.
     */
    public void initView() {
        tv_store = (TextView) findViewById(R.id.tv_store);
        rg_degree = (LinearLayout) findViewById(R.id.rg_degree);
        tv_job = (TextView) findViewById(R.id.tv_job);
        view_job = findViewById(R.id.view_job);
        ll_job = (LinearLayout) findViewById(R.id.ll_job);
        ll_persontype = (LinearLayout) findViewById(R.id.ll_persontype);
        view_persontype = findViewById(R.id.view_persontype);
        rb_store = (RadioButton) findViewById(R.id.rb_store);
        rb_person = (RadioButton) findViewById(R.id.rb_person);
        rg_choice = (RadioGroup) findViewById(R.id.rg_choice);
        tv_times = (TextView) findViewById(R.id.tv_times);
        iv_times = (ImageView) findViewById(R.id.iv_times);
        iv_times.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        tv_class = (TextView) findViewById(R.id.tv_class);
        iv_class = (ImageView) findViewById(R.id.iv_class);
        iv_class.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        switch_view = (SwitchButton) findViewById(R.id.switch_view);
        ll_times_one = (LinearLayout) findViewById(R.id.ll_times_one);
        ll_times_two = (LinearLayout) findViewById(R.id.ll_times_two);
        rc_choicedata = (RecyclerView) findViewById(R.id.rc_choicedata);
        // Seven cells per row for the chosen weekdays or month days. The grid is shown only for
        // the weekly and monthly frequencies.
        rc_choicedata.setLayoutManager(new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false));
        dateChoiceAdapter = new StoreDateChoiceAdapter(this, false);
        rc_choicedata.setAdapter(dateChoiceAdapter);
        tv_taskname = (EditText) findViewById(R.id.tv_taskname);
        tv_one_time = (TextView) findViewById(R.id.tv_one_time);
        tv_two_start = (TextView) findViewById(R.id.tv_two_start);
        tv_two_end = (TextView) findViewById(R.id.tv_two_end);
        tv_person = (TextView) findViewById(R.id.tv_person);
        tv_personname = (TextView) findViewById(R.id.tv_personname);
        tv_checkcontent = (TextView) findViewById(R.id.tv_checkcontent);
        tv_check_content_num = (TextView) findViewById(R.id.tv_check_content_num);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_one_days = (EditText) findViewById(R.id.tv_one_days);
        tv_two_days = (EditText) findViewById(R.id.tv_two_days);
        iv_issend = (ImageView) findViewById(R.id.iv_issend);
        iv_person = (ImageView) findViewById(R.id.iv_person);
        iv_person.setImageResource(UniversalImageUtils.getInstance().getIconDownArrowDark());
        titleBar = (JHTitleBar) findViewById(R.id.store_titlebar);

        view_person = findViewById(R.id.view_person);
        ll_person = (LinearLayout) findViewById(R.id.ll_person);

        rb_degree_low = (RadioButton) findViewById(R.id.rb_degree_low);
        rb_degree_normal = (RadioButton) findViewById(R.id.rb_degree_normal);
        rb_degree_ji = (RadioButton) findViewById(R.id.rb_degree_ji);
        rb_degree_ji1 = (RadioButton) findViewById(R.id.rb_degree_ji1);
        // The order of these four adds defines the btnList index that each degreeType value
        // selects.
        btnList.add(rb_degree_ji1);
        btnList.add(rb_degree_ji);
        btnList.add(rb_degree_normal);
        btnList.add(rb_degree_low);
    }

    private void initListener() {
        // The two person-type options. Their ids "0" and "1" come back through onDateChoice and
        // become taskType, which selects the branch used when submitting in person mode.
        DataString item = new DataString("0", "任务指定到人");
        DataString item1 = new DataString("1", "任务共享");
        dataList.add(item);
        dataList.add(item1);
        // Applies the initial send type (0) so that only the role row is visible before the user
        // touches the radio group.
        changeSendTypeUi();
        // Switching between subject mode and person mode throws away everything tied to the old
        // mode: the filter condition, person and subject picks, roles and check-content forms.
        // This keeps a half-built request from one mode out of the other.
        rg_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // rb_store gives sendType 0 and rb_person gives 1. Any other id leaves sendType as
                // it was, but the reset below still runs.
                if (R.id.rb_store == i) {
                    sendType = 0;
                } else if (R.id.rb_person == i) {
                    sendType = 1;
                }
                SendTaskDataUtils.setSendType(sendType);
                SendTaskDataUtils.setCondition(null);
                SendTaskDataUtils.setConditionNew(null);
                SendTaskDataUtils.setIsStoreByCondition(false);
                SendTaskDataUtils.getPersonList().clear();
                SendTaskDataUtils.getSearchMapList().clear();
                changeSendTypeUi();
                roleList.clear();
                tv_job.setText("");
                tv_store.setText("");
                // Runs after the shared map was cleared, so a screen opened for one subject still
                // shows that subject after a mode switch.
                handleDefaultStore();
                // The forms are cleared here, so a new form pick is needed in the new mode before
                // submitTask will send.
                businessList.clear();
                tv_checkcontent.setText("");
            }
        });
        // The label starts as "once", matching the single-date row that is shown until a
        // ChoiceDayModel event arrives.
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
        iv_person.setOnClickListener(this);
        tv_person.setOnClickListener(this);
        tv_personname.setOnClickListener(this);
        tv_checkcontent.setOnClickListener(this);
        titleBar.setTitleText("发布任务");
        titleBar.setOnViewClick(this);
        rb_degree_low.setOnClickListener(this);
        rb_degree_normal.setOnClickListener(this);
        rb_degree_ji.setOnClickListener(this);
        rb_degree_ji1.setOnClickListener(this);
        tv_job.setOnClickListener(this);
        // The switch is mapped to FinishType 1 when on and 0 when off. submitTask sends that
        // number as a string.
        switch_view.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                if (isChecked) {
                    FinishType = 1;
                } else {
                    FinishType = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_store) {
            // If subjects are already chosen, this opens the list of picked subjects for editing.
            // Otherwise it opens the search screen to start a selection. Either way the result
            // comes back as a SendTaskChanged or ChoiceStoreCondition event.
            if (SendTaskDataUtils.getSearchStoreList().size() > 0) {
                StoreSearchEdListActivity.StartStoreSearchActivity(this);
            } else {
                StoreSearchListNewActivity.startActivity(this);
            }
        } else if (view.getId() == R.id.tv_times) {
            StoreDataChoiceActivity.startActivity(this, choiceDayModel);
        } else if(view.getId() == R.id.tv_personname){
            // People can only be picked after subjects are chosen, because each person is then
            // given some of those subjects, which submitTask checks.
            if(SendTaskDataUtils.getSearchStoreList().size() == 0){
                BaseToastV.getInstance(this).showToastShort("请先选择主体");
                return;
            }
            StoreSearchEdPersonListActivity.startActivity(this);
        } else if (view.getId() == R.id.iv_times) {
            StoreDataChoiceActivity.startActivity(this, choiceDayModel);
        } else if (view.getId() == R.id.iv_class) {
            // Passing true lets getCategoryList ask the server when no categories are cached yet.
            getCategoryList(true);
        } else if (view.getId() == R.id.tv_class) {
            getCategoryList(true);
        } else if (view.getId() == R.id.tv_one_time) {
            choiceData("one");
        } else if (view.getId() == R.id.tv_two_start) {
            choiceData("two_start");
        } else if (view.getId() == R.id.tv_two_end) {
            choiceData("two_end");
        } else if (view.getId() == R.id.iv_issend) {
            // Toggles the holiday flag, which submitTask sends as LegalHolidaysState.
            isSendTask = !isSendTask;
            changeIsSendUi();
        } else if (view.getId() == R.id.tv_person) {
            choiceListData("person_type", dataList);
        } else if (view.getId() == R.id.iv_person) {
            choiceListData("person_type", dataList);
        } else if (view.getId() == R.id.tv_checkcontent) {
            // The previous form picks are passed along as selectFormList. The chosen forms come
            // back through onActivityResult, which reads any RESULT_OK result without checking the
            // request code 1007.
            StoreTaskFormListActivity.startActivity(this, sendType, 1007, selectFormList);
        } else if (view.getId() == R.id.tv_submit) {
            submitTask();
        }else if (view.getId() == R.id.rb_degree_low){
            // The degreeType value equals the btnList index of the tapped button, so the same
            // number both sets the urgency and picks the button to highlight.
            degreeType = 3;
            changeDegreeUi(3);
        }else if (view.getId() == R.id.rb_degree_normal){
            degreeType = 2;
            changeDegreeUi(2);
        }else if (view.getId() == R.id.rb_degree_ji){
            degreeType = 1;
            changeDegreeUi(1);
        }else if (view.getId() == R.id.rb_degree_ji1){
            degreeType = 0;
            changeDegreeUi(0);
        } else if (view.getId() == R.id.tv_job) {
            choiceJob();
        }
    }

    /**
     * Highlights exactly one urgency button and greys the rest. For example, position 2 gives
     * rb_degree_normal the green style and the other three buttons the grey style.
     */
    private void changeDegreeUi(int position) {
        for (int i = 0; i < btnList.size(); i++) {
            if (i == position) {
                btnList.get(i).setTextColor(ContextCompat.getColor(this, R.color.self_inspect_04A174));
                btnList.get(i).setBackgroundResource(R.drawable.border_store_search_green_low);
            } else {
                btnList.get(i).setTextColor(ContextCompat.getColor(this, R.color.self_inspect_5E637B));
                btnList.get(i).setBackgroundResource(R.drawable.border_store_search_grey_low);
            }
        }
    }

    /**
     * Swaps the holiday icon between checked and unchecked to match isSendTask.
     */
    private void changeIsSendUi() {
        if (isSendTask) {
            iv_issend.setImageResource(R.drawable.icon_sendtask_checked);
        } else {
            iv_issend.setImageResource(R.drawable.icon_sendtask_check);
        }
    }


    /**
     * Mode 0 (subjects) shows the role row and hides the person-type and person rows. Mode 1 does
     * the reverse. onDateChoice can hide the person row again when the shared option is picked.
     */
    private void changeSendTypeUi() {
        ll_job.setVisibility(sendType == 0 ? View.VISIBLE : View.GONE);
        view_job.setVisibility(sendType == 0 ? View.VISIBLE : View.GONE);
        ll_persontype.setVisibility(sendType == 0 ? View.GONE : View.VISIBLE);
        view_persontype.setVisibility(sendType == 0 ? View.GONE : View.VISIBLE);
        ll_person.setVisibility(sendType == 0 ? View.GONE : View.VISIBLE);
        view_person.setVisibility(sendType == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Collects the secondary type ids of the chosen subjects and opens the role-list screen with
     * them. If a filter condition exists, its ids are used; otherwise the ids are taken from each
     * subject in the shared map. If no ids come out of either, the user is asked to pick subjects
     * first.
     */
    public void choiceJob() {
        if (SendTaskDataUtils.getConditionNew() == null && SendTaskDataUtils.getSearchMapList().size() == 0) {
            showMessage("请先选择主体");
        } else {
            HashSet<String> storeSecId = null;
            // A filter-based selection takes precedence over subjects picked one by one, the same
            // order submitTask uses.
            if (SendTaskDataUtils.getConditionNew() != null) {
                storeSecId = SendTaskDataUtils.getConditionNew().getSecondFormIds();
                if (storeSecId == null || storeSecId.size() == 0) {
                    showMessage("请先选择主体");
                    return;
                }
            } else {
                if (SendTaskDataUtils.getSearchMapList().size() > 0) {
                    storeSecId = new HashSet<>();
                    // The HashSet drops repeats. For example, three subjects with type ids A, A
                    // and B give a set of two ids.
                    for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
                        storeSecId.add(entry.getValue().getStoreSecTypeId());
                    }
                }
            }
            if (storeSecId != null && storeSecId.size() > 0) {
                // The set is copied into an ArrayList to pass it to the role-list screen.
                ArrayList<String> idList = new ArrayList<>();
                for (String id : storeSecId) {
                    idList.add(id);
                }
                StoreTaskRoleListActivity.startActivity(this, idList, 1);
            } else {
                showMessage("请先选择主体");
            }
        }
    }


    /**
     * Applies the frequency chosen on StoreDataChoiceActivity. Choice type "1" shows the single
     * date row. Type "2" shows the start/end row with the weekday grid, and any other type shows
     * that row with the month-day grid. The grid is hidden when the matching list is null.
     */
    public void onEventMainThread(ChoiceDayModel choiceDayModel) {
        this.choiceDayModel = choiceDayModel;
        // The field is assigned before this check, so a null event also replaces the current
        // model.
        if (choiceDayModel == null) {
            return;
        }

        if ("1".equals(this.choiceDayModel.getChoiceType())) {
            ll_times_one.setVisibility(View.VISIBLE);
            ll_times_two.setVisibility(View.GONE);
            tv_times.setText(getResources().getString(R.string.send_task_once));
            rc_choicedata.setVisibility(View.GONE);
        } else if ("2".equals(this.choiceDayModel.getChoiceType())) {
            ll_times_one.setVisibility(View.GONE);
            ll_times_two.setVisibility(View.VISIBLE);
            tv_times.setText(getResources().getString(R.string.send_task_twice));
            if (this.choiceDayModel.getWeekList() != null) {
                dateChoiceAdapter.setData(this.choiceDayModel.getWeekList());
                rc_choicedata.setVisibility(View.VISIBLE);
            } else {
                rc_choicedata.setVisibility(View.GONE);
            }
        } else {
            ll_times_one.setVisibility(View.GONE);
            ll_times_two.setVisibility(View.VISIBLE);
            tv_times.setText(getResources().getString(R.string.send_task_three));
            if (this.choiceDayModel.getMonthList() != null) {
                dateChoiceAdapter.setData(this.choiceDayModel.getMonthList());
                rc_choicedata.setVisibility(View.VISIBLE);
            } else {
                rc_choicedata.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Change type 1 refreshes the subject count label, so four picked subjects show as four in the
     * label. Type 3 refreshes the person count. Any event of this kind clears the roles, whatever
     * its type.
     */
    public void onEventMainThread(SendTaskChanged changed) {
        if (tv_store != null && changed != null && changed.getChangeType() == 1) {
            tv_store.setText("已选择" + SendTaskDataUtils.getSearchStoreList().size() + "家主体");
        }
        if(tv_personname != null && changed != null && changed.getChangeType() == 3) {
            tv_personname.setText("已选择" + SendTaskDataUtils.getPersonList().size() + "个人");
        }
        if (tv_job != null) {
            tv_job.setText("");
            roleList.clear();
        }
    }

    public void onEventMainThread(ChoiceStoreCondition condition) {
        // Condition events meant for another page are ignored. A null condition gets past this
        // check but updates no label.
        if(condition != null && !condition.isSendPage()){
            return;
        }
        // The count shown is allStoreCount from the shared filter condition, not the size of the
        // individually picked map.
        if(condition != null && tv_store != null && SendTaskDataUtils.getConditionNew() != null){
            tv_store.setText("已选择" + SendTaskDataUtils.getConditionNew().allStoreCount + "家主体");
        }
        if (tv_job != null) {
            tv_job.setText("");
            roleList.clear();
        }
    }

    /**
     * 主体页面选择器默认选择主体
     */
    private void handleDefaultStore() {
        // Replaces the shared subject map with a single entry keyed by the preset subject's id,
        // then updates the label. When no subject was handed in, the shared map is left as it is.
        if (mSearchStore != null) {
            HashMap<String, SearchStore> map = new HashMap<>();
            map.put(mSearchStore.getId(), mSearchStore);
            SendTaskDataUtils.setSearchMapList(map);
            if(tv_store != null){
                tv_store.setText("已选择1家主体");
            }
        }
    }

    /**
     * Forms picked on the form-list screen. They are passed back to that screen so it opens with
     * the current picks.
     */
    private ArrayList<TaskAppFormsDto> selectFormList;
    /**
     * One request bean per picked form. submitTask refuses to send while this list is empty.
     */
    private List<ReqSendTask.BusinessBean> businessList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if(businessList != null){
                    businessList.clear();
                }
                // The new list replaces the old one entirely rather than being merged with it.
                selectFormList = data.getParcelableArrayListExtra("formList");
                for (int i = 0; i < selectFormList.size(); i++) {
                    ReqSendTask.BusinessBean bean = new ReqSendTask.BusinessBean();
                    bean.setAppId(AppSystem.getInstance().getAppId());
                    bean.setOrgId(AppCommonParamUtils.getOrgId());
                    bean.setSubId(ContextDTO.getCurrentUserId());
                    bean.setBizId(selectFormList.get(i).getId());
                    bean.setBizType("1");
                    bean.setBizName(selectFormList.get(i).getFormName());
                    bean.setParentOrgId(selectFormList.get(i).getParentOrgId());
                    businessList.add(bean);
                }
                if(tv_checkcontent != null){
                    tv_checkcontent.setText(selectFormList.get(0).getFormName());
                }
                if(businessList.size() > 1){
                    if(tv_check_content_num != null){
                        tv_check_content_num.setVisibility(View.VISIBLE);
                        tv_check_content_num.setText("" + businessList.size());
                    }
                }
                // This block sets the final counter text and visibility for every size, including
                // the one-form case.
                if(tv_check_content_num != null){
                    tv_check_content_num.setText("" + businessList.size());
                    tv_check_content_num.setVisibility(businessList.size() > 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    boolean isSendTask = false;
    /**
     * Starts as "0", the id of the first person-type option. It is sent as TaskSharingAssignor and
     * picks the person-mode branch in submitTask.
     */
    private String taskType = "0";

    private int sendType = 0;//0-选主体，1-选人
    private int degreeType = 2;//0特级，1紧急，2普通，3低级
    private int FinishType = 0;//0=非立即终止任务， 1=立即终止任务
    /**
     * True when the role event carried a null or empty list. submitTask then skips the role check
     * and sends AssignRolesType "1".
     */
    private boolean isCheckAllStoreRoles = false;//是否选择了所有角色

    /**
     * Generic types are erased at runtime, so any List event lands here. The loop gives up without
     * changing anything if an element is not a StoreRoleRequest. A non-empty role list means
     * specific roles, and a null or empty list means all roles. The job label shows a "selected"
     * text either way.
     */
    public void onEventMainThread(List<StoreRoleRequest> roleList) {
        if (roleList != null && roleList.size() > 0) {
            for (Object o : roleList) {
                if (!(o instanceof StoreRoleRequest)) {
                    return;
                }
            }
            isCheckAllStoreRoles = false;
        } else {
            isCheckAllStoreRoles = true;
        }
        this.roleList = roleList;
        if (tv_job != null) {
            tv_job.setText("已选择");
        }
    }

    private LinearLayout ll_times_one;
    private LinearLayout ll_times_two;
    private RecyclerView rc_choicedata;
    private StoreDateChoiceAdapter dateChoiceAdapter;

    /**
     * type [one,two_start,two_end]
     *
     * @param type
     */
    private void choiceData(String type) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime mDateTime = new PatrolDateTime("0",calendar, null);
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        mDateTime.setDefaultChoiceTime(System.currentTimeMillis() - 1000);
        mDateTime.setMinChoiceTime(System.currentTimeMillis() - 1000);
        mDateTime.setFlag(type);
        PatrolDateTimeDialogUtil mDialogUtil = new PatrolDateTimeDialogUtil();
        mDialogUtil.showPatrolPow(this, this, mDateTime, R.color.self_inspect_599199);
    }

    List<DataString> dataList = new ArrayList<>();

    /**
     * Opens the same dialog as a list picker over the given options. The chosen item returns to
     * onDateChoice with this flag and the item's id.
     */
    private void choiceListData(String type, List<DataString> lst) {
        Calendar calendar1 = Calendar.getInstance(Locale.CHINA);
        int currentYear = calendar1.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime mDateTime = new PatrolDateTime("1",calendar, null);
        Date date = new Date();
        calendar.setTime(date);
        mDateTime.setDefaultChoiceTime(calendar.getTime().getTime());
        mDateTime.setFlag(type);
        mDateTime.setStrList(lst);
        PatrolDateTimeDialogUtil mDialogUtil = new PatrolDateTimeDialogUtil();
        mDialogUtil.showPatrolPow(this, this, mDateTime, R.color.self_inspect_599199);
    }

    @Override
    public void loadListSuccess(ResSendTask resTaskSubmit) {
        if (resTaskSubmit != null) {
            finish();
        }
    }

    @Override
    public void loadListFaild() {

    }

    @Override
    public void loadCategorySuccess(List<TaskCategory> resTaskCategory) {
        if (resTaskCategory != null) {
            categoryList.clear();
            categoryList.addAll(resTaskCategory);
            getCategoryList(false);
        }
    }

    /**
     * Server categories, kept for the life of the screen.
     */
    List<TaskCategory> categoryList = new ArrayList<>();
    /**
     * Picker options built once from categoryList. They are not rebuilt while this list is
     * non-empty.
     */
    List<DataString> categoryDate = new ArrayList<>();

    /**
     * If categories are cached, opens the picker with them. Otherwise, when isLoadNow is true,
     * shows a progress dialog and asks the presenter for them, and the reply comes back through
     * loadCategorySuccess. With false and nothing cached, it only shows a message.
     */
    private void getCategoryList(boolean isLoadNow) {
        if (categoryList != null && categoryList.size() > 0) {
            if (categoryDate.size() == 0) {
                for (TaskCategory category : categoryList) {
                    DataString item = new DataString(category.getCategoryId(), category.getName());
                    categoryDate.add(item);
                }
            }
            choiceListData("task_category", categoryDate);
        } else {
            if (isLoadNow) {
                // This dialog is closed by hiddenLoading.
                PatrolDialogUtils.showDialogProgress(this, "加载中...");
                mPersent.getTaskCategoryList(new ReqTaskCategory(AppSystem.getInstance().getAppId()));
            } else {
                showMessage("暂未配置任务分类");
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hiddenLoading() {
        // Closes the progress dialog opened before a category or submit request.
        PatrolDialogUtils.hiddenDialogProgress();
    }

    @Override
    public void showMessage(String msg) {
        BaseToastV.getInstance(this).showToastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
        SendTaskDataUtils.clearData();
    }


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
        } else if ("person_type".equals(dataString.getFlag())) {
            tv_person.setText(dataString.getStr());
            taskType = dataString.getId();
            if ("0".equals(taskType)) {
                view_person.setVisibility(View.VISIBLE);
                ll_person.setVisibility(View.VISIBLE);
            } else {
                view_person.setVisibility(View.GONE);
                ll_person.setVisibility(View.GONE);
            }
        } else if ("task_category".equals(dataString.getFlag())) {
            tv_class.setText(dataString.getStr());
            taskCategory = dataString;
        }
    }

    /**
     * Compares the two range ends as plain strings, which follows time order only when both use
     * one fixed-width format. For example, "10:30" sorts after "09:00" because '1' is greater than
     * '0'. If the start is later than the end, the end is cleared.
     */
    private void checkTime() {
        String startTime = tv_two_start.getText().toString();
        String endTime = tv_two_end.getText().toString();
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            int compare = startTime.compareTo(endTime);
            if(compare > 0){
                showMessage("开始时间不能大于结束时间");
                tv_two_end.setText("");
            }
        }
    }

    @Override
    public void onLeftClick() {
        // The title bar's left button closes the screen without sending anything.
        finish();
    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    /**
     * Null until a category is picked. submitTask refuses to send without it.
     */
    private DataString taskCategory = null;

    /**
     * Builds the request and checks the fields in a fixed order. Each check that fails shows one
     * message and returns before anything is sent. The order is: name, category, recipients (by
     * mode), schedule, validity days, then check content. The presenter is called only at the very
     * end, after the progress dialog is shown.
     */
    private void submitTask() {
        ReqSendTask taskSubmit = new ReqSendTask();
        String orgId = AppCommonParamUtils.getOrgId();
        ReqSendTask.TaskDBean taskDBean = new ReqSendTask.TaskDBean();
        ReqSendTask.CustomBean mCustom = new ReqSendTask.CustomBean();
        ReqSendTask.PublishPlanPolicyBean publishPlanPolicyBean = new ReqSendTask.PublishPlanPolicyBean();
        // The nested beans are linked before validation. That costs nothing, because the request
        // is discarded whenever a later check returns.
        taskDBean.setFinishType("" + FinishType);
        taskDBean.setIsItMobile("1");
        taskSubmit.setTaskD(taskDBean);
        taskDBean.setPublishPlanPolicy(publishPlanPolicyBean);
        publishPlanPolicyBean.setCustom(mCustom);
        // Only the custom-schedule policy (byMethod 0) is built by this screen.
        publishPlanPolicyBean.setByMethod(0);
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
        }
        taskDBean.setCategoryId(taskCategory.getId());
        // Assignor is the send mode as a string: "0" for subjects, "1" for persons.
        taskDBean.setAssignor(sendType + "");
        List<ReqSendTask.ObjectInfoBean> objectInfo = new ArrayList<>();

        //指定到主体
        if (sendType == 0) {
            // A filter condition, if present, is sent as is in place of a per-subject list.
            PatrolFilterStoreParam.FilterStoreParam filterRequest = SendTaskDataUtils.getConditionNew();
            if (filterRequest != null) {
                taskSubmit.setFilterRequest(filterRequest);
            } else {
                if (SendTaskDataUtils.getSearchMapList().size() == 0) {
                    showMessage("请先选择主体");
                    return;
                }
                for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
                    SearchStore mSearchStore = entry.getValue();
                    // In subject mode no person is attached, so the user id and name arguments are
                    // empty strings.
                    ReqSendTask.ObjectInfoBean bean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(), orgId, mSearchStore.getId(), ContextDTO.getCurrentUserId(), mSearchStore.getOrgId(), "", "", mSearchStore.getCommunityId());
                    bean.setStoreSecTypeId(mSearchStore.getStoreSecTypeId());
                    objectInfo.add(bean);
                }
                taskSubmit.setObjectInfo(objectInfo);
            }
            // With specific roles chosen, at least one is required. When all roles were chosen,
            // none are listed and the type flag below becomes "1".
            if(!isCheckAllStoreRoles){
                if(roleList.size() == 0){
                    showMessage("请先选择接收角色");
                    return;
                }
                taskDBean.setTaskAssignor(roleList);
            }
            taskDBean.setAssignRolesType(isCheckAllStoreRoles ? "1" : "0");
        } else if (taskType.equals("1")) {
            for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
                SearchStore mSearchStore = entry.getValue();
                ReqSendTask.ObjectInfoBean bean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(), orgId, mSearchStore.getId(), ContextDTO.getCurrentUserId(), mSearchStore.getOrgId(), "", "", mSearchStore.getCommunityId());
                bean.setStoreSecTypeId(mSearchStore.getStoreSecTypeId());
                objectInfo.add(bean);
            }
            taskSubmit.setObjectInfo(objectInfo);
//          Designated
        } else if (taskType.equals("0")) {
            // Person mode with assignment to persons: subjects and persons must both be picked,
            // every person must hold at least one subject, and every picked subject must be marked
            // as given to someone.
            if (SendTaskDataUtils.getSearchMapList().size() == 0) {
                showMessage("请先选择主体");
                return;
            }
            if (SendTaskDataUtils.getPersonList() == null || SendTaskDataUtils.getPersonList().size() == 0) {
                BaseToastV.getInstance(this).showToastShort("请先选择人员");
                return;
            }
            boolean personListVerify = true;
            for (SearchPerson mSearchPerson : SendTaskDataUtils.getPersonList()) {
                if (mSearchPerson.getStoreList() == null || mSearchPerson.getStoreList().size() == 0) {
                    personListVerify = false;
                }
            }
            if (!personListVerify) {
                BaseToastV.getInstance(this).showToastShort("请移除未设置主体的人员");
                return;
            }
            boolean isVerify = true;
            for (Map.Entry<String, SearchStore> entry : SendTaskDataUtils.getSearchMapList().entrySet()) {
                SearchStore mSearchStore = entry.getValue();
                if (!mSearchStore.isPersonSelect()) {
                    isVerify = false;
                }
            }
            if (!isVerify) {
                BaseToastV.getInstance(this).showToastShort("剩余主体未分配");
                return;
            }

            // One target per pair of person and subject. For example, a person holding two
            // subjects plus a person holding one gives three targets.
            for (SearchPerson mSearchPerson : SendTaskDataUtils.getPersonList()) {
                if (mSearchPerson.getStoreList() != null && mSearchPerson.getStoreList().size() > 0) {
                    for (SearchStore mSearchStore : mSearchPerson.getStoreList()) {
                        ReqSendTask.ObjectInfoBean bean = new ReqSendTask.ObjectInfoBean(AppSystem.getInstance().getAppId(), orgId, mSearchStore.getId(), ContextDTO.getCurrentUserId(), mSearchStore.getOrgId(), mSearchPerson.getUserId(), mSearchPerson.getUserName(), mSearchStore.getCommunityId());
                        bean.setStoreSecTypeId(mSearchStore.getStoreSecTypeId());
                        objectInfo.add(bean);
                    }
                }
            }
            taskSubmit.setObjectInfo(objectInfo);
        }

        // Choice type "1" (once) needs a start time and a validity in days, and is sent with
        // custom type "10".
        if ("1".equals(choiceDayModel.getChoiceType())) {
            String start = tv_one_time.getText().toString();
            if (TextUtils.isEmpty(start)) {
                showMessage("请先选择时间");
                return;
            }
            taskDBean.setStartTime(start);
            String day = tv_one_days.getText().toString();
            if (TextUtils.isEmpty(day)) {
                showMessage("请输入有效期天数");
                return;
            }
            try {
                int days = Integer.parseInt(day);
                // The validity must be between 1 and 366 days, so values such as 0 or 400 are
                // rejected.
                if (days > 366 || days < 1) {
                    showMessage("有效期天数只能在1到366之间");
                    return;
                }
            } catch (Exception e) {
            }
            mCustom.setDay(day);
            mCustom.setType("10");
        } else {
            // For weekly ("2") or monthly ("3") schedules, each picked day's value goes into the
            // custom value list, so two picked weekdays give two values.
            List<String> days = new ArrayList<>();
            if ("2".equals(choiceDayModel.getChoiceType())) {
                if (choiceDayModel.getWeekList() == null || choiceDayModel.getWeekList().size() == 0) {
                    showMessage("请先选择频次");
                    return;
                }
                for (ChoiceDay choiceDay : choiceDayModel.getWeekList()) {
                    days.add(choiceDay.getValue());
                }
            }
            if ("3".equals(choiceDayModel.getChoiceType())) {
                if (choiceDayModel.getMonthList() == null || choiceDayModel.getMonthList().size() == 0) {
                    showMessage("请先选择频次");
                    return;
                }
                for (ChoiceDay choiceDay : choiceDayModel.getMonthList()) {
                    days.add(choiceDay.getValue());
                }
            }
            mCustom.setValue(days);

            String start = tv_two_start.getText().toString();
            if (TextUtils.isEmpty(start)) {
                showMessage("请先选择开始时间");
                return;
            }
            taskDBean.setStartTime(start);
            String end = tv_two_end.getText().toString();
            if (TextUtils.isEmpty(end)) {
                showMessage("请先选择结束时间");
                return;
            }
            taskDBean.setEndTime(end);
            String day = tv_two_days.getText().toString();
            if (TextUtils.isEmpty(day)) {
                showMessage("请输入有效期天数");
                return;
            }
            try {
                int days1 = Integer.parseInt(day);
                if (days1 > 366 || days1 < 1) {
                    showMessage("有效期天数只能在1到366之间");
                    return;
                }
            } catch (Exception e) {
            }
            mCustom.setDay(day);
            // The custom type for repeating schedules is the choice type itself, "2" or "3".
            mCustom.setType(choiceDayModel.getChoiceType());
        }

        // The check-content forms are checked last. The urgency is sent as its number string, for
        // example "2" for normal. The request goes out through the presenter, and loadListSuccess
        // closes the screen when a reply arrives.
        if (businessList != null && businessList.size() > 0) {
            taskDBean.setPrivilege(degreeType + "");
            taskSubmit.setBusinessList(businessList);
            PatrolDialogUtils.showDialogProgress(this, "加载中...");
            mPersent.sendTask(taskSubmit);
        } else {
            BaseToastV.getInstance(this).showToastShort("请先选择检查内容");
            return;
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
