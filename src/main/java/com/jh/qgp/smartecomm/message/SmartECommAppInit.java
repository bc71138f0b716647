package com.jh.qgp.smartecomm.message;

import android.app.Application;

import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;

/**
 * The smart e-commerce messages' start-up: their receiver answers the message center (opening
 * and listing the stored messages).
 */
public class SmartECommAppInit implements AppInit {
    @Override
    public void initApp(Application application, String processName) {
        // Each call registers a new receiver, so running initApp twice registers two.
        EventControler.getDefault().register(new MessageCenterReceiver());
    }
}
