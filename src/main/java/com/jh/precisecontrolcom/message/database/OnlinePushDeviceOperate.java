package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The messages pushed by online devices, read as PreciseMesOperate reads its own.
 */
public class OnlinePushDeviceOperate extends PreciseMesOperate {
    private static OnlinePushDeviceOperate instance;

    private OnlinePushDeviceOperate(Context context) {
        // Own table and no flag, so deleteAll clears every user's rows in it.
        super(context, PrecisePatrolDBHelper.ONLINE_PUSH_TABLE, null);
    }

    public static synchronized OnlinePushDeviceOperate getInstance(Context context) {
        if (instance == null) {
            instance = new OnlinePushDeviceOperate(context.getApplicationContext());
        }
        return instance;
    }
}
