package com.pelmedor.commonlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.gongchengnew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** A message handler finds the "MessageRemind" component and its messages reach the notification bar. */
@RunWith(RobolectricTestRunner.class)
public class MessageRemindNotifyTest {

    @Test
    public void messagesAreShownAndCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // The application context is set before the component is looked up.
        AppSystem.getInstance().setContext(app);
        IMessageNotify notify = (IMessageNotify) ImplerControl.getInstance().getImpl("MessageRemind", "IMessageNotify", null);
        ShadowNotificationManager shadow = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        notify.messageNotify("commerce_message", "tip", R.drawable.jhtitlebar_back, "Title", "Content",
                new Intent(app, Object.class), 301, null, 300, 2000);
        notify.messageNotifyBroadcastReceiver("JHSupervisionMessage", "tip", R.drawable.jhtitlebar_back, "Second", "More",
                new Intent("com.jh.test"), 302, null, 300, 2000);

        // Both the plain and the broadcast-receiver variants post a notification.
        assertEquals(2, shadow.size());
        Notification first = shadow.getNotification(301);
        assertEquals("Title", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Content", first.extras.getString(Notification.EXTRA_TEXT));

        // One call clears both notifications, whichever way each was sent.
        notify.cancelNotify();
        assertEquals(0, shadow.size());
    }
}
