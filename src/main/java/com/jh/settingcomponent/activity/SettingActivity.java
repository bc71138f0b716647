/*
 * Hosts SettingFragment as a standalone screen with no window title or action bar. The fragment
 * gets isShowInBottom set to false, which makes it show title-bar widget 1 with a default click
 * handler, unlike its use as a bottom tab.
 */
package com.jh.settingcomponent.activity;

import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.fragment.JHFragmentActivity;
import com.jh.settingcomponent.fragment.SettingFragment;
import com.pelmedor.commonlib.settingcomponent.R;

public class SettingActivity extends JHFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView, so this
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* hide title */

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // The platform ActionBar exists only above API 10, so it is fetched and hidden only
            // there.
            ActionBar ab = getActionBar();
            if (ab != null) {
                ab.hide();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new);
        if (savedInstanceState != null) {
            // The fragment manager restores the earlier settings fragment itself.
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        SettingFragment settingFragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowInBottom", false);
        settingFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.main, settingFragment);
        // Lets the add go through even if the activity state has already been saved, at the cost
        // of that add being lost on a later restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
