/*
 * Opens the live component's health index screen from a web page request: it parses the outer
 * JSON, parses its businessJson string again, and passes storeId, IndexCode and appId to
 * toHealthIndexActivity.
 */
package com.jh.jhwebview.controller;

import android.app.Activity;
import android.util.Log;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class StartHealthRankController implements IBusinessDeal{

    private static final String TAG = "StartHealthRankControll";
    @Override
    public void onStart(Activity activity, String businessJson, String s) {
        try {
            JSONObject jsonObject=new JSONObject(businessJson);
            String businessForJson = jsonObject.optString("businessJson");
            // A missing businessJson becomes an empty string, which this constructor rejects with
            // a JSONException.
            JSONObject jsonObjectBusniess=new JSONObject(businessForJson);
            String storeId = jsonObjectBusniess.optString("storeId");
            String appId = jsonObjectBusniess.optString("appId");
            // optString yields an empty string for a missing key and optInt yields 0 for a missing
            // or non-numeric IndexCode, so absent fields still reach the component.
            int indexCode = jsonObjectBusniess.optInt("IndexCode");
            IStartLiveInterface iStartHealthRankInterface= (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,"IStartLiveInterface",null);
            if(iStartHealthRankInterface!=null){
                iStartHealthRankInterface.toHealthIndexActivity(storeId,indexCode,appId);
            }else{
                // A missing component is only logged; the page gets no feedback.
                Log.e(TAG, "onStart():  Component: IStartLiveInterface not found");
            }
        } catch (JSONException e) {
            Log.e(TAG, "onStart(): " +e
            );
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
