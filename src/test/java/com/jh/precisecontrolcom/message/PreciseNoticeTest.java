package com.jh.precisecontrolcom.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.Configuration;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.precisecontrolcom.message.activities.NotityTaskSupervisionActivity;
import com.jh.precisecontrolcom.message.database.DoubtablePharmacyOperate;
import com.jh.precisecontrolcom.message.database.TaskSupervisionOperate;
import com.jh.precisecontrolcom.message.receive.MessageCenterReceiver;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A pushed message while no screen of the app is in front: notified, and its tap opens its list through NotificationReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PreciseNoticeTest {

    @Test
    public void aSupervisionTaskInTheBackgroundIsNotifiedAndItsTapOpensItsList() {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        TaskSupervisionOperate.getInstance(app).deleteAll();

        Configuration.getInstance(app).handleMessage(Collections.singletonList("m1"),
                Collections.singletonList(Collections.singletonList(
                        "{\"title\":\"督办任务\",\"tip\":\"督办\",\"content\":\"请尽快处理\",\"subType\":\"0\"}")),
                "app", "1", 1L, "", "", "", "127", "1", "", false);
        ShadowLooper.idleMainLooper();
        assertEquals("督办任务", TaskSupervisionOperate.getInstance(app).getMsgLastDto().getTitle());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("督办任务", shadowOf(notice).getContentTitle().toString());

        new NotificationReceiver().onReceive(app, shadowOf(notice.contentIntent).getSavedIntent());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotityTaskSupervisionActivity.class.getName(), next.getComponent().getClassName());
    }

    /** On a device two users share, one user clearing a kind of messages leaves the other user's. */
    @Test
    public void clearingAKindOfMessagesLeavesAnotherUsersOnes() {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        signIn("u2");
        pushPharmacy("疑似药店乙");
        signIn("u1");
        pushPharmacy("疑似药店甲");
        assertEquals("疑似药店甲", DoubtablePharmacyOperate.getInstance(app).getMsgLastDto().getTitle());

        new MessageCenterReceiver().onEventPostPro(new MessageCenterDeleteEvent(app, "DoubtablePharmacyMessageType"));
        assertNull(DoubtablePharmacyOperate.getInstance(app).getMsgLastDto());
        signIn("u2");
        assertEquals("疑似药店乙", DoubtablePharmacyOperate.getInstance(app).getMsgLastDto().getTitle());
    }

    private static void signIn(String userId) {
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"" + userId + "\",\"SessionID\":\"s\"}}");
    }

    private static void pushPharmacy(String title) {
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(Collections.singletonList("m-" + title),
                Collections.singletonList(Collections.singletonList("{\"title\":\"" + title + "\",\"name\":\"西街药房\"}")),
                "app", "1", 1L, "", "", "", "111", "1", "", false);
        ShadowLooper.idleMainLooper();
    }
}
