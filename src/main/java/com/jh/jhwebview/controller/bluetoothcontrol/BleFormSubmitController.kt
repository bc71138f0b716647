/*
 * Handles an H5 form-submit callback. When JSON is given, it parses the nested businessJson string
 * and then broadcasts a close event and a next-step event through EventControler.
 */
package com.jh.jhwebview.controller.bluetoothcontrol

import android.app.Activity
import android.util.Log

import com.jh.event.BleH5DoneNextSepEvent
import com.jh.eventControler.EventControler
import com.jh.jhwebview.dto.IBusinessDeal
import com.jh.jhwebview.userlogin.event.CloseEvent

import org.json.JSONObject

class BleFormSubmitController : IBusinessDeal {
    /**
     * 开始进行 h5 事件操作
     */
    override fun onStart(context: Activity, strJson: String?, urlTag: String?) {
        if (strJson != null) {
            Log.d(strJson, strJson)
            val businessJson = JSONObject(strJson)
            val optString = businessJson.optString("businessJson")
            // The businessJson field holds JSON encoded as a string, so it is parsed a second
            // time. A missing field yields an empty string, and JSONObject then throws.
            val businessJsonJsonObjet = JSONObject(optString)
            val strStoreId = businessJsonJsonObjet.optString("storeId")

            // CloseEvent is posted before BleH5DoneNextSepEvent. Both are posted only when strJson
            // is non-null and both parses succeed.
            EventControler.getDefault().post(CloseEvent())
            EventControler.getDefault().post(BleH5DoneNextSepEvent())
        }
    }

    override fun onBack() {}

    override fun onDestory() {}
}
