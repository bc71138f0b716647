package com.jh.precisecontrolcom.aiexamine.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The AI examine records of the supervisor side, opened through IPatrolInspectInterface; the
 * reform filters it hosts show no "only mine" choice.
 */
public class AIExamineRecordListActivityNew extends AIExamineRecordListActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AIExamineRecordListActivityNew.class);
    }
}
