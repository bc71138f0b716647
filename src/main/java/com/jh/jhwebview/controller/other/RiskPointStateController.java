/*
 * Accepts a web-page request and does nothing with it: onStart, onBack and onDestory all have
 * empty bodies.
 */
package com.jh.jhwebview.controller.other;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

public class RiskPointStateController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String strJson, String businessId) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
