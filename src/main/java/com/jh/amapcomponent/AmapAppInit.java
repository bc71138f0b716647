package com.jh.amapcomponent;

import android.app.Application;

import com.jh.amapcomponent.message.MessageCenterReceiver;
import com.jh.amapcomponent.utils.GaodeKeySp;
import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;

/**
 * The map component's start-up (assets/components.xml): it applies the map key kept on the device
 * and asks the server for the current one, which location then finds stored, and registers the
 * component's receiver of the message center's taps.
 */
public class AmapAppInit implements AppInit {

    @Override
    public void initApp(Application application, String processName) {
        // Runs before the receiver is registered. The key kept on the device is used until the
        // server's current one is stored.
        GaodeKeySp.INSTANCE.configGaodeKey(application);
        EventControler.getDefault().register(new MessageCenterReceiver());
    }
}
