package com.jh.precisecontrolcom.aiexamine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.fragment.JHBaseSkinFragmentActivity;
import com.jh.precisecontrolcom.aiexamine.fragment.AIReformSearchManagerFragmentForB;

/**
 * The AI reform list of one store, for the store side.
 */
public class AIReformSearchMangerActivityForB extends JHBaseSkinFragmentActivity {

    public static void startActivity(Context mContext, boolean isHideBusiness, String businessType, String storeName,
                                     String storeId) {
        Intent intent = new Intent(mContext, AIReformSearchMangerActivityForB.class);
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
        if (savedInstanceState != null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHideBusiness", getIntent().getBooleanExtra("isHideBusiness", false));
        bundle.putString("bussinessType", getIntent().getStringExtra("bussinessType"));
        bundle.putString("storeName", getIntent().getStringExtra("storeName"));
        bundle.putString("storeId", getIntent().getStringExtra("storeId"));
        AIReformSearchManagerFragmentForB fragment = new AIReformSearchManagerFragmentForB();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_reform, fragment);
        transaction.commit();
    }
}
