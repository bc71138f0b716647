/*
 * Parses the web page's JSON into a ReformAppealCheckStateEvent and posts it on the event bus,
 * logging the raw payload first.
 */
package com.jh.jhwebview.controller.other;

import android.app.Activity;
import android.util.Log;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ReformAppealCheckStateEvent;
import com.jh.util.GsonUtil;

public class ReformAppealCheckStateController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String strJson, String businessId) {

        Log.e("zlj", "strJson:" + strJson);
        // A null payload is only logged, and nothing is posted.
        if (strJson != null) {
            try {
                ReformAppealCheckStateEvent reformAppealCheckStateEvent = GsonUtil.parseMessage(strJson, ReformAppealCheckStateEvent.class);
                EventControler.getDefault().post(reformAppealCheckStateEvent);
            } catch (Exception e) {
                // Parse or post failures are logged and swallowed, so listeners get no event for
                // malformed input.
                Log.e("zlj", "reformAppealCheckStateEvent:" + e.toString());
            }

        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
