/*
 * Turns a JSON payload from the web page into one of two events and posts it on the event bus.
 * Text containing riskCheckId becomes a WebViewRiskPointEvent; anything else becomes a
 * LabelCommitEvent.
 */
package com.jh.jhwebview.controller.other;

import android.app.Activity;
import android.util.Log;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.LabelCommitEvent;
import com.jh.jhwebview.dto.WebViewRiskPointEvent;
import com.jh.util.GsonUtil;

public class LabelSubmitController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String strJson, String businessId) {

        Log.e("wlj", "strJson:" + strJson);
        // A null payload is only logged, and no event is posted.
        if (strJson != null) {

            try {
                // A plain substring test on the raw text, so riskCheckId appearing anywhere, even
                // inside a value, selects the risk-point event.
                if (strJson.contains("riskCheckId")) {
                    WebViewRiskPointEvent webViewRiskPointEvent = GsonUtil.parseMessage(strJson, WebViewRiskPointEvent.class);
                    EventControler.getDefault().post(webViewRiskPointEvent);

                } else {
                    LabelCommitEvent labelCommitEvent = GsonUtil.parseMessage(strJson, LabelCommitEvent.class);
                    EventControler.getDefault().post(labelCommitEvent);
                }
            } catch (Exception e) {
                // Parse or post exceptions are logged and dropped, so listeners receive nothing
                // for malformed JSON.
                Log.e("wlj", "labelCommintEvent:" + e.toString());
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
