package com.jh.superviseinterface.interfaces;

import android.content.Context;

/**
 * The supervision component's report lists: the user's reports and the report rewards.
 */
public interface IFromMapReportInterface {
    /**
     * type is passed to the component as given and selects which of the user's report lists opens.
     */
    void startReportList(Context context, String type);

    void startReportReward(Context context);
}
