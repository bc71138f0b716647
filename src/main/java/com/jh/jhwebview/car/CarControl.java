/*
 * Handles a web page request to open the car map screen: it parses the outer message, parses its
 * nested business JSON into CarDto, and passes the store id to the BleCarInterface component if
 * one is registered.
 */
package com.jh.jhwebview.car;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.bluetoothhardwarecomponentinterface.inter.BleCarInterface;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.util.GsonUtil;

public class CarControl implements IBusinessDeal {
    @Override
    public void onStart(Activity activity, String json, String BroadcastName) {

        if(TextUtils.isEmpty(json)){
            return;
        }

        try{
            WVBusinessDTO busin = GsonUtil.parseMessage(json, WVBusinessDTO.class);
            // The business JSON is a string inside the outer message, so it is parsed a second
            // time below.
            if (TextUtils.isEmpty(busin.getBusinessJson())) {
                return;
            }

            CarDto carDto = GsonUtil.parseMessage(busin.getBusinessJson(), CarDto.class);
            BleCarInterface implItf = (BleCarInterface) ImplerControl.getInstance().getImpl("BlueToothHardwareComponentInterface", "BleCarInterface", null);
            if(implItf != null){
                implItf.startCarMapActivity(activity, carDto.getStoreId());
            }else{
                // Shown when no implementation is registered under that component and interface
                // name.
                BaseToast.getInstance(activity, "未集成用车组件").show();
            }

        }catch (Exception e){
            // Any exception from parsing or launching is only printed, and the page gets no reply.
            e.printStackTrace();
        }

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
