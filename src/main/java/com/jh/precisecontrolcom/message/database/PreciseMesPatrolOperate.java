package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The patrol inspection messages, read as PreciseMesOperate reads its own.
 */
public class PreciseMesPatrolOperate extends PreciseMesOperate {
    private static PreciseMesPatrolOperate instance;

    private PreciseMesPatrolOperate(Context context) {
        // Shares the table with self-check and abnormal rows; the flag matches
        // MessageOperatePatrolHandler.code().
        super(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "PatrolComInspectMessage");
    }

    public static synchronized PreciseMesPatrolOperate getInstance(Context context) {
        if (instance == null) {
            instance = new PreciseMesPatrolOperate(context.getApplicationContext());
        }
        return instance;
    }
}
