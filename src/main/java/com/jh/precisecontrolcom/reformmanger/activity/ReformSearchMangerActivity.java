/*
 * Hosts the reform fragment for one store picked from a search. The launcher packs the hide flag,
 * business type, store name and store id into the intent, and onCreate moves all four into the
 * fragment's arguments under the same keys before adding the fragment to fl_reform.
 * ReformSearchStoreActivity opens it when a store row is tapped and its flag is neither ai_b nor
 * ai_g.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformSearchManagerFragment;

/**
 * 搜索店点整改列表按钮通向管理者（B）
 */
public class ReformSearchMangerActivity extends JHBaseSkinFragmentActivity {

    private ReformSearchManagerFragment mFragment;

    /**
     * The parameter order is businessType, storeName, then storeId. The extras use the keys
     * bussinessType, storeName and storeId, which are also the keys the fragment arguments carry.
     */
    public static void startActivity(Context mContext, boolean isHideBusiness, String businessType, String storeName, String storeId) {
        Intent intent = new Intent(mContext, ReformSearchMangerActivity.class);
        intent.putExtra("isHideBusiness", isHideBusiness);
        intent.putExtra("bussinessType", businessType);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storeId", storeId);
        mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_manger);
        // Skipping the rest on recreation stops a duplicate fragment from being added on top of
        // the one the fragment manager restored.
        if (savedInstanceState != null) {
            return;
        }

        boolean isHide = getIntent().getBooleanExtra("isHideBusiness", false);
        String bussinessType = getIntent().getStringExtra("bussinessType");
        String storeName = getIntent().getStringExtra("storeName");
        String storeId = getIntent().getStringExtra("storeId");

        Bundle bundle = new Bundle();
		bundle.putBoolean("isHideBusiness", isHide);
        bundle.putString("bussinessType", bussinessType);
        bundle.putString("storeName", storeName);
        bundle.putString("storeId", storeId);
        mFragment = new ReformSearchManagerFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_reform, mFragment);
        transaction.commit();
        transaction.show(mFragment);
    }
}
