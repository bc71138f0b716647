package com.jh.intelligentcommunicate;

import android.app.Application;

import com.jh.component.AppInit;
import com.jh.eventControler.EventControler;
import com.jh.intelligentcommunicate.receive.MessageCenterReceiver;

/**
 * The intelligent communicate component's start-up: its receiver answers the message center
 * (opening, listing and clearing the smart and member notices, the launcher badge).
 */
public class CommunicateAppInit implements AppInit {
    @Override
    public void initApp(Application application, String processName) {
        // Runs for every process, with processName unchecked. The receiver is never unregistered
        // here.
        EventControler.getDefault().register(new MessageCenterReceiver());
    }
}
