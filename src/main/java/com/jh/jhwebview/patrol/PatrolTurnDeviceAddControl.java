/*
 * Opens the device component's bind-or-modify screen for a store and device taken from web-page
 * JSON. It parses the envelope, then the inner business JSON, into a PatrolTurnDeviceDTO. It then
 * calls gotoBindOrModDevice with the flag set to true; the matching bind handler differs only in
 * passing false.
 */
package com.jh.jhwebview.patrol;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.component.getImpl.ImplerControl;
import com.jh.deviceinterface.constants.IntelligentDeviceContants;
import com.jh.deviceinterface.interfaces.IntelligentDeviceInterface;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.util.GsonUtil;

public class PatrolTurnDeviceAddControl implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessDTOJson, String callBackFunctionName) {
        // An empty payload returns with no toast and no screen.
        if (TextUtils.isEmpty(businessDTOJson)) {
            return;
        }
        try {
            WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessDTOJson, WVBusinessDTO.class);
            String businessJson = wvBusinessDTO.getBusinessJson();
            if (TextUtils.isEmpty(businessJson)) {
                return;
            }
            // A null result here makes the getter calls below throw; the catch only prints the
            // exception.
            PatrolTurnDeviceDTO patrolTurnDeviceDTO = GsonUtil.parseMessage(businessJson, PatrolTurnDeviceDTO.class);
            IntelligentDeviceInterface intelligentDeviceInterface = (IntelligentDeviceInterface) ImplerControl.getInstance().getImpl(IntelligentDeviceContants.DEVICECOMPONENTNAME, "IntelligentDeviceInterface", null);
            if (intelligentDeviceInterface != null) {
                // The true flag is the only difference from the bind handler's call.
                intelligentDeviceInterface.gotoBindOrModDevice(activity, patrolTurnDeviceDTO.getStoreId(), patrolTurnDeviceDTO.getDeviceId(), true);
            } else {
                // Shown instead of navigation when the device component is not registered.
                Toast.makeText(activity, "没有集成人员档案组件", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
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
