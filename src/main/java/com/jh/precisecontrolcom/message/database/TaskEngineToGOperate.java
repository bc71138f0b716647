package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The task messages of the supervisor side, kept and read as TaskEngineToBOperate keeps its own.
 */
public class TaskEngineToGOperate extends TaskEngineToBOperate {
    private static TaskEngineToGOperate instance;

    private TaskEngineToGOperate(Context context) {
        // Only the table differs from TaskEngineToBOperate; this class keeps its own single
        // instance.
        super(context, PrecisePatrolDBHelper.TASKENGINE_TOG_PUSH_TABLE);
    }

    public static synchronized TaskEngineToGOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskEngineToGOperate(context.getApplicationContext());
        }
        return instance;
    }
}
