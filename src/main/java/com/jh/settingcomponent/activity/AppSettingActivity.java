package com.jh.settingcomponent.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.login.ILoginService;
import com.jh.common.messagecenter.notification.NotifyManager;
import com.pelmedor.commonlib.settingcomponent.R;

/**
 * The app's settings: whether pushed messages and feedback answers ring (kept in "notifiOnOff",
 * which the start page reads), and logging out.
 */
public class AppSettingActivity extends SettingBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);
        // The file and keys are shared with the start page, so their names must not change here
        // alone.
        final SharedPreferences preferences = getSharedPreferences("notifiOnOff", Context.MODE_PRIVATE);
        CompoundButton push = (CompoundButton) findViewById(R.id.setting_push_switch);
        // Defaults to on when never set. The feedback switch does the same.
        push.setChecked(preferences.getBoolean("pushKey", true));
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // apply() writes in the background, but later reads in this process see the value
                // at once.
                preferences.edit().putBoolean("pushKey", checked).apply();
                // Takes effect at once in NotifyManager, not only after the next start.
                NotifyManager.getManager().setSoundAndLED(checked);
            }
        });
        CompoundButton feedback = (CompoundButton) findViewById(R.id.setting_feedback_switch);
        feedback.setChecked(preferences.getBoolean("feedbackKey", true));
        feedback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                preferences.edit().putBoolean("feedbackKey", checked).apply();
                // A static flag, so the feedback screen sees the change without a restart.
                FeedBackActivityNew.soundAndLED = checked;
            }
        });
        View logout = findViewById(R.id.setting_logout);
        // Shown only if logged in when the screen is created. It is not refreshed afterwards.
        logout.setVisibility(ILoginService.getIntance().isUserLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ILoginService.getIntance().logout(AppSettingActivity.this);
                // The screen closes after logging out.
                finish();
            }
        });
        findViewById(R.id.setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
