package com.jh.settingcomponent.activity;

import android.content.Intent;

import com.jh.fragment.JHBaseSkinFragmentActivity;

/**
 * The base of the setting screens: opens another screen of the settings.
 */
public class SettingBaseActivity extends JHBaseSkinFragmentActivity {

    protected void show(Class<?> cls) {
        // cls must be an activity declared in the manifest.
        startActivity(new Intent(this, cls));
    }
}
