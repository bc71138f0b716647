package com.jh.precisecontrolcom.electronexamine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseFragmentActivity;

/**
 * One AI examine record, opened from the record list with its id and the kind of list
 * (handleType). The tree holds no service for a record's details: the screen names the record.
 */
public class ElectronExamineDetailActivity extends PatrolBaseFragmentActivity {

    public static void toStartActivity(Context context, String eleId, String handleType) {
        Intent intent = new Intent(context, ElectronExamineDetailActivity.class);
        // Only the id goes in the Intent, under "eleId", the key onCreate reads it back by.
        intent.putExtra("eleId", eleId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById. A missing extra gives null, and the text is
        // then empty.
        setContentView(R.layout.activity_electron_examine_detail);
        ((TextView) findViewById(R.id.tv_electron_id)).setText(getIntent().getStringExtra("eleId"));
    }
}
