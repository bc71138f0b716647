/*
 * Hosts the list fragment for a single store. The launcher puts the store id and name into the
 * intent, and onCreate copies them into the fragment's arguments under the same keys before adding
 * the fragment to the fl_reform container.
 */
package com.jh.precisecontrolcom.reformmanger.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformListBFragment;

/**
 * 我负责的按钮
 */

public class ReformListBActivity extends JHBaseSkinFragmentActivity {

    private ReformListBFragment mFragment;

    /**
     * The extras keys storeId and storeName are read back in onCreate and passed on unchanged, so
     * the fragment receives exactly these keys.
     */
    public static void startActivity(Context mContext, String storeId, String storeName) {
        Intent intent = new Intent(mContext, ReformListBActivity.class);
		intent.putExtra("storeId", storeId);
		intent.putExtra("storeName", storeName);
        mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_manger);
        // Returning here also skips reading the intent, because a restored fragment keeps the
        // arguments it was given when it was first added.
        if (savedInstanceState != null) {
            return;
        }

        String storeId = getIntent().getStringExtra("storeId");
        String storeName = getIntent().getStringExtra("storeName");

        Bundle bundle = new Bundle();
		bundle.putString("storeId", storeId);
		bundle.putString("storeName", storeName);

        mFragment = new ReformListBFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is added into fl_reform on a fresh start; a recreated activity keeps the
        // restored one.
        transaction.add(R.id.fl_reform, mFragment);
        transaction.commit();
        transaction.show(mFragment);
    }
}
