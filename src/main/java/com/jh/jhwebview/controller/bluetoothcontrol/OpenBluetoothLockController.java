/*
 * Opens a Bluetooth lock for the web page and reports the outcome back to it as a JavaScript call.
 * The JSON is unwrapped twice, first as a WVBusinessDTO and then its businessJson as a
 * BlueToothLockDto. A lock with a MAC address is handed to the hardware component found through
 * ImplerControl. Both the component's callback and the failure path end in postState, which posts
 * a WebEvent carrying bluetoothLockOpenCallback(state).
 */
package com.jh.jhwebview.controller.bluetoothcontrol;

import android.app.Activity;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.bluetoothhardwareinterface.bean.BlueToothLockDto;
import com.jh.bluetoothhardwareinterface.contstants.BluetoothHardwareContstants;
import com.jh.bluetoothhardwareinterface.interfaces.IOpenBluetoothHardwareInterface;
import com.jh.bluetoothhardwareinterface.interfaces.OpenLockCallBack;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;

/**
 * 带人脸的柜子开锁
 */
public class OpenBluetoothLockController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String jsonData, String businessId) {
        // Only GsonUtil.JSONException is caught; such a parse failure is logged and falls through
        // to postState(2) below.
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(jsonData,
                        WVBusinessDTO.class);
                // An empty businessJson, like a null DTO, skips the lock call and ends in
                // postState(2).
                if (wvBusinessDTO != null && !TextUtils.isEmpty(wvBusinessDTO.getBusinessJson())) {
                    BlueToothLockDto blueToothLockDto = GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(), BlueToothLockDto.class);
                    // A MAC address is required; without one the method also ends in postState(2).
                    if (null != blueToothLockDto && !TextUtils.isEmpty(blueToothLockDto.getMacAddress())) {
                        // The implementation is looked up by component name and interface name; a
                        // null result is treated as the component being absent and only produces
                        // the toast.
                        IOpenBluetoothHardwareInterface iOpenBluetoothHardwareInterface = (IOpenBluetoothHardwareInterface) ImplerControl.getInstance().getImpl(BluetoothHardwareContstants.BLUETOOTH_HARDWARE_COMPONENT_NAME, "IOpenBluetoothHardwareInterface", null);
                        if (iOpenBluetoothHardwareInterface != null) {
                            // Passes false as the second argument, where
                            // OpenBluetoothLockNoFaceController passes true; the outcome arrives
                            // later through the callback, not from this call.
                            iOpenBluetoothHardwareInterface.openOKLOKLock(activity, false, blueToothLockDto, new OpenLockCallBack() {
                                @Override
                                public void success() {
                                    postState(0);
                                }

                                @Override
                                public void fail(boolean agin) {
                                    // fail(true) reports 2, the same code used for unparseable
                                    // input, while fail(false) reports 1 and success reports 0.
                                    if (agin) {
                                        postState(2);
                                    } else {
                                        postState(1);
                                    }
                                }
                            });
                        } else {
                            BaseToast.getInstance(activity, "未集成组件").show();
                        }
                        // Returning here skips the final postState(2), so when the component is
                        // absent the page gets only the toast and no callback.
                        return;
                    }
                }
            }
        } catch (GsonUtil.JSONException e) {
            LogUtil.println("parse json error");
        }
        postState(2);
    }

    /**
     * Builds a javascript: URL, for example state 1 gives javascript:bluetoothLockOpenCallback(1),
     * and posts it as a WebEvent for whatever runs script in the page.
     */
    private void postState(int state) {
        WebEvent event = new WebEvent();
        event.setJsToWeb("javascript:bluetoothLockOpenCallback(" + state + ")");
        EventControler.getDefault().post(event);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
