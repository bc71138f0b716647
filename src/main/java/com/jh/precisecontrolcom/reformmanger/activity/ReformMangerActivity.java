/*
 * Hosts the reform management fragment, copying the hide flag and the business type from the
 * intent into the fragment's arguments. On a recreated activity it returns early, so the restored
 * fragment is kept instead of a second one being added into fl_reform.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformManagerFragment;

/**
 * 整改管理帮助页面(包含各种跳转到整改Fragment)
 */
public class ReformMangerActivity extends JHBaseSkinFragmentActivity {

    private ReformManagerFragment mFragment;

    public static void startActivity(Context mContext, boolean isHideBusiness, String businessType) {
        Intent intent = new Intent(mContext, ReformMangerActivity.class);
		intent.putExtra("isHideBusiness", isHideBusiness);
		// The key is spelt bussinessType here, in onCreate and in the fragment arguments. All
		// three places must keep the same spelling, or the fragment gets null.
		intent.putExtra("bussinessType", businessType);
        mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_manger);
        if (savedInstanceState != null) {
            return;
        }

        // Without the extra, the flag is false.
        boolean isHide = getIntent().getBooleanExtra("isHideBusiness", false);
        String bussinessType = getIntent().getStringExtra("bussinessType");

        Bundle bundle = new Bundle();
		bundle.putBoolean("isHideBusiness", isHide);
        bundle.putString("bussinessType", bussinessType);
        mFragment = new ReformManagerFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_reform, mFragment);
        transaction.commit();
        transaction.show(mFragment);
    }
}
