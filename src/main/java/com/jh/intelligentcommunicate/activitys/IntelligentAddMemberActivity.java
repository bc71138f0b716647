/*
 * Registers a member from a form with a name, an 11-character phone number, an optional birthday
 * from a date picker and a gender from two radio buttons. Text watchers copy the trimmed text into
 * fields and recolour the confirm button. submitData applies the same check, then hands the values
 * to IntelligentAddMemberPresenter, which answers through RegMemberSuccess or RegMemberFail. On
 * success both the fields and the form are reset so another member can be added straight away.
 */
package com.jh.intelligentcommunicate.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.fragment.JHFragmentActivity;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.interfaces.IIntelligentAddMemberView;
import com.jh.intelligentcommunicate.presenter.IntelligentAddMemberPresenter;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class IntelligentAddMemberActivity extends JHFragmentActivity implements View.OnClickListener, IIntelligentAddMemberView, OnDateTimeChoiceListener {
    private JHTitleBar intelligent_title;
    private EditText intelligent_et_phone_num;
    private TextView intelligent_tv_birthday;
    private RadioButton intelligent_rb_boy;
    private RadioButton intelligent_rb_girl;
    private TextView intelligent_tv_confirm;
    private EditText intelligent_et_name;
    private IntelligentAddMemberPresenter presenter;
    private ProgressDialog dialog;

    /**
     * Latest form values; birth stays null until a date is picked and becomes "" after a
     * successful submit.
     */
    private String phone;
    private String birth;
    /**
     * 0 means boy and 1 means girl; the default 0 matches the boy button that is checked after a
     * reset.
     */
    private int gender = 0;
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_add_member_manage);
        initView();
        initData();
        initEvent();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IntelligentAddMemberActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        intelligent_title = findViewById(R.id.intelligent_title);
        intelligent_et_phone_num = findViewById(R.id.intelligent_et_phone_num);
        intelligent_tv_birthday = findViewById(R.id.intelligent_tv_birthday);
        intelligent_rb_boy = findViewById(R.id.intelligent_rb_boy);
        intelligent_rb_girl = findViewById(R.id.intelligent_rb_girl);
        intelligent_tv_confirm = findViewById(R.id.intelligent_tv_confirm);
        intelligent_et_name = findViewById(R.id.intelligent_et_name);
    }

    private void initData() {
        intelligent_title.setTitleText("添加会员");
        // The presenter gets this activity as its view, so results come back to RegMemberSuccess
        // and RegMemberFail.
        presenter = new IntelligentAddMemberPresenter(this);
        // One progress dialog is reused for every submit and is dismissed in both callbacks.
        dialog = ProgressDialogUtils.getDialog(this, "加载中...");
    }

    private void initEvent() {
        intelligent_title.setOnViewClick(new JHTitleBar.OnViewClickListener() {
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
        });

        intelligent_et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the trimmed field text, so spaces do not count toward the 11-character
                // phone check.
                phone = intelligent_et_phone_num.getText().toString().trim();
                displayButtonStatus();
            }
        });

        intelligent_et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = intelligent_et_name.getText().toString().trim();
                displayButtonStatus();
            }
        });

        intelligent_rb_boy.setOnClickListener(this);
        intelligent_rb_girl.setOnClickListener(this);
        intelligent_tv_confirm.setOnClickListener(this);
        intelligent_tv_birthday.setOnClickListener(this);
    }

    private void submitData() {
        // Same rule as displayButtonStatus: a gray button still receives clicks, but a submit
        // returns here silently; for example, a 10-digit phone is rejected.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(name)) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        // birth is passed as it stands, which may be null if no date was ever picked.
        presenter.regMember(name, phone, birth, gender);
    }

    private void choiceData() {
        Calendar max = Calendar.getInstance(Locale.CHINA);
        PatrolDateTime dateTime = new PatrolDateTime("0", max, null);
        max.setTime(new Date());
        //生日最晚可选一个月前
        max.add(Calendar.MONTH, -1);
        dateTime.setMaxChoiceTime(max.getTime().getTime());
        dateTime.setDefaultChoiceTime(System.currentTimeMillis() - 1000);

        // The earliest selectable birthday is the start of 1901, parsed in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date minDate = null;
        try {
            minDate = sdf.parse("1901-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar min = Calendar.getInstance();
        min.setTime(minDate);
        dateTime.setMinChoiceTime(min.getTimeInMillis());
        PatrolDateTimeDialogUtil dialog = new PatrolDateTimeDialogUtil();
        // The activity implements OnDateTimeChoiceListener, and the picked date comes back through
        // onDateChoice.
        dialog.showPatrolPow(this, this, dateTime, R.color.color_1377E3);
    }

    /**
     * The button shows its active background only when the phone has exactly 11 characters and the
     * name is not empty; only the look changes, not clickability.
     */
    private void displayButtonStatus() {
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(name)) {
            intelligent_tv_confirm.setBackgroundResource(R.drawable.shape_intelligent_add_member_confirm_gray_bg);
        } else {
            intelligent_tv_confirm.setBackgroundResource(R.drawable.shape_intelligent_add_member_confirm_bg);

        }
    }

    @Override
    public void onClick(View v) {
        // Each radio is checked explicitly and the matching gender code is stored.
        if (v.getId() == R.id.intelligent_rb_boy) {//男
            intelligent_rb_boy.setChecked(true);
            gender = 0;
        } else if (v.getId() == R.id.intelligent_rb_girl) {//女
            intelligent_rb_girl.setChecked(true);
            gender = 1;
        } else if (v.getId() == R.id.intelligent_tv_confirm) {//确认
            submitData();
        } else if (v.getId() == R.id.intelligent_tv_birthday) {//生日
            choiceData();
        }
    }

    @Override
    public void RegMemberSuccess(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        JHToastUtils.showShortToast(msg);
        // Clears the stored values; the setText calls below also fire the watchers, which re-read
        // the empty fields and refresh the button.
        phone = "";
        birth = "";
        gender = 0;
        name = "";
        intelligent_rb_boy.setChecked(true);
        intelligent_et_name.setText("");
        intelligent_tv_birthday.setText("");
        intelligent_et_phone_num.setText("");
        displayButtonStatus();
    }

    @Override
    public void RegMemberFail(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        JHToastUtils.showShortToast(msg);
    }

    @Override
    public void onDateChoice(DataString dataString) {
        // The picker's string is both stored for submission and shown as is.
        birth = dataString.getStr();
        intelligent_tv_birthday.setText(dataString.getStr());
    }
}
