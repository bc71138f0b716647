package com.jh.precisecontrolcom.aiexamine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.aiexamine.fragment.AIReformManagerFragment;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseFragmentActivity;

/**
 * The AI examine reform list of the supervisor side, opened through IPatrolInspectInterface; the
 * reform filters it hosts show no "only mine" choice.
 */
public class AIExamineRecordListActivityNew extends PatrolBaseFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AIExamineRecordListActivityNew.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform_manger);
        // Only on a fresh start. After a restore the fragment manager brings the fragment back,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHideBusiness", false);
            // Empty business type, with the business filter shown (isHideBusiness false).
            bundle.putString("bussinessType", "");
            AIReformManagerFragment fragment = new AIReformManagerFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_reform, fragment).commit();
        }
    }
}
