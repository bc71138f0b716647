package com.jh.precisecontrolcom.message.database;

import android.content.Context;

/**
 * The messages of the intelligent devices, read as PreciseMesOperate reads its own.
 */
public class IntelligenceDeviceOperate extends PreciseMesOperate {
    private static IntelligenceDeviceOperate instance;

    private IntelligenceDeviceOperate(Context context) {
        // Own table and no flag, so deleteAll clears every user's intelligence device rows.
        super(context, PrecisePatrolDBHelper.INTELLIGENCE_DEVICE_TABLE, null);
    }

    public static synchronized IntelligenceDeviceOperate getInstance(Context context) {
        if (instance == null) {
            // Application context, so the shared instance holds no activity.
            instance = new IntelligenceDeviceOperate(context.getApplicationContext());
        }
        return instance;
    }
}
