package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The abnormal inspection messages, read as PreciseMesOperate reads its own.
 */
public class PreciseAbnoramlOperate extends PreciseMesOperate {
    private static PreciseAbnoramlOperate instance;

    private PreciseAbnoramlOperate(Context context) {
        // Shares the table with self-check and patrol rows; this flag, the same string as
        // MessageOperateAbnormalHandler.code(), keeps them apart.
        super(context, PrecisePatrolDBHelper.PRECISE_SELF_TABLE, "AbnormalComInspectMessage");
    }

    public static synchronized PreciseAbnoramlOperate getInstance(Context context) {
        if (instance == null) {
            instance = new PreciseAbnoramlOperate(context.getApplicationContext());
        }
        return instance;
    }
}
