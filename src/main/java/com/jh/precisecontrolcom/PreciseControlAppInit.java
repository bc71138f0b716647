/*
 * Runs this component's startup work in initApp, one step after another. It registers a
 * MessageCenterReceiver on the event bus and initialises the DataBaseManager singleton with the
 * application context. It then looks up the message-center implementation by component name and,
 * when one is found, pushes its unread count onto the launcher badge. Finally it clears the stored
 * patrol photo settings and starts FootPrintService.
 */
package com.jh.precisecontrolcom;

import android.app.Application;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.component.AppInit;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.interfaces.IMessageCenterInterface;
import com.jh.messagecentercomponentinterface.interfaces.MessageCenterConstants;
import com.jh.precisecontrolcom.message.receive.MessageCenterReceiver;
import com.jh.precisecontrolcom.message.utils.NotifyIcon;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingShareUtil;
import com.jh.precisecontrolcom.patrolnew.receiver.FootPrintService;
import com.jh.precisecontrolcom.selfexamination.db.DataBaseManager;

public class PreciseControlAppInit implements AppInit {

    @Override
    public void initApp(Application application, String processName) {
        EventControler.getDefault().register(new MessageCenterReceiver());
        DataBaseManager.initializeInstance(application.getApplicationContext());
        IMessageCenterInterface iMessageCenterInterface = (IMessageCenterInterface) ImplerControl.getInstance().getImpl(MessageCenterConstants.ComponentName, "IMessageCenterInterface",
                null);
        // A null lookup result skips the whole badge step; the startup steps that follow still
        // run.
        if (iMessageCenterInterface != null) {
            int num = iMessageCenterInterface.getUnReadNum(AppSystem.getInstance().getContext());
            // setNum returning false means the badge was not applied, so the service-based variant
            // is tried with the same count.
            if (!NotifyIcon.setNum(AppSystem.getInstance().getContext(), num)) {
                NotifyIcon.setNumSerivice(AppSystem.getInstance().getContext(), num);
            }
        }
        PatrolPhotoSettingShareUtil.getInstance(AppSystem.getInstance().getContext()).clear();
        Intent intent = new Intent(application.getApplicationContext(), FootPrintService.class);
        application.getApplicationContext().startService(intent);
    }

}
