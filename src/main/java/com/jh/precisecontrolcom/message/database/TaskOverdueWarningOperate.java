package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The warnings of overdue tasks, kept and read as TaskEngineToBOperate keeps its own.
 */
public class TaskOverdueWarningOperate extends TaskEngineToBOperate {
    private static TaskOverdueWarningOperate instance;

    private TaskOverdueWarningOperate(Context context) {
        // Its own table, held by its own single instance built on the application context.
        super(context, PrecisePatrolDBHelper.TASKENGINE_OVERDUE_WARING_TABLE);
    }

    public static synchronized TaskOverdueWarningOperate getInstance(Context context) {
        if (instance == null) {
            instance = new TaskOverdueWarningOperate(context.getApplicationContext());
        }
        return instance;
    }
}
