package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The task supervision messages, kept and read as TaskEngineToBOperate keeps its own.
 */
public class TaskSupervisionOperate extends TaskEngineToBOperate {
    private static TaskSupervisionOperate instance;

    private TaskSupervisionOperate(Context context) {
        // Its own table, held by its own single instance built on the application context.
        super(context, PrecisePatrolDBHelper.TASKENGINE_SUPERVISION_TABLE);
    }

    public static synchronized TaskSupervisionOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskSupervisionOperate(context.getApplicationContext());
        }
        return instance;
    }
}
