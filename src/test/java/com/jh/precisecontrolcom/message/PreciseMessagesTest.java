package com.jh.precisecontrolcom.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.Configuration;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.precisecontrolcom.message.activities.NotityContentActivity;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToGActivity;
import com.jh.precisecontrolcom.message.database.PreciseMesOperate;
import com.jh.precisecontrolcom.message.database.PreciseMesPatrolOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToGOperate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Pushed precise-control messages, as components.xml routes them to PreciseMessageHandler, kept and opened from the message center. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PreciseMessagesTest {
    /**
     * Static so the component is started only once for the whole class; later tests reuse the
     * receiver the first start registered.
     */
    private static boolean componentStarted;

    /**
     * Sends one message through the same entry as a real push; productType and secondType decide
     * where the handler keeps it.
     */
    private static void push(String productType, String secondType, String content) {
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(
                Collections.singletonList("m1"), Collections.singletonList(Collections.singletonList(content)),
                "app", "1", 1L, "", "", "", productType, secondType, "", false);
        // Runs the work the handling posted to the main looper, so the tables already hold the
        // message when the test reads them.
        ShadowLooper.idleMainLooper();
    }

    /** The message center's tap on an entry, reaching the receiver that the component's start registers. */
    private static Intent openFromMessageCenter(String businessCode) {
        if (!componentStarted) {
            componentStarted = true;
            Configuration configuration = Configuration.getInstance(RuntimeEnvironment.getApplication());
            configuration.initEachComponentObj(RuntimeEnvironment.getApplication());
            // Starts only the "precisecontrol" component; that start is what registers the
            // receiver for the message center's taps.
            configuration.initEachCompont(RuntimeEnvironment.getApplication(), configuration.getComponentByName("precisecontrol"));
        }
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();
        // True only if a receiver took the business code, so this fails if the component start did
        // not register one.
        assertTrue(EventControler.getDefault().postEventPro(new BusinessMessageClickEvent(center, businessCode)));
        return shadowOf(center).getNextStartedActivity();
    }

    private static TextView firstTitle(Activity screen) {
        // Relies on the screen's layout order: the content's first child is the root, and the
        // root's first child is the list.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Builds row 0 fresh from the adapter, so the list needs no measuring or layout first.
        return list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1);
    }

    @Before
    public void setUp() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        // Each table is emptied before every test, so the counts asserted below start from zero.
        TaskEngineToGOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        PreciseMesOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        PreciseMesPatrolOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @Test
    public void aSupervisorTaskMessageIsKeptAndListedFromTheMessageCenter() {
        push("118", "1", "{\"title\":\"抽检任务\",\"content\":\"请今天完成\",\"dateTime\":\"2026-12-14\",\"subType\":\"0\"}");
        // Same product type with second type "2" is not kept: the count below stays 1.
        push("118", "2", "{\"title\":\"其他二级类型\",\"content\":\"x\"}");
        assertEquals(1, TaskEngineToGOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgAllDTO().size());

        Intent next = openFromMessageCenter("JHTastEngineGovMessage");
        assertEquals(NotityTaskEntineToGActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(NotityTaskEntineToGActivity.class, next).setup().get();
        assertEquals("抽检任务", firstTitle(screen).getText().toString());
    }

    @Test
    public void selfInspectionAndPatrolMessagesShareATableButNotTheirLists() {
        push("21", "1", "{\"title\":\"自查提醒\",\"content\":\"请完成今日自查\",\"storeId\":\"s1\"}");
        push("22", "1", "{\"title\":\"巡查提醒\",\"content\":\"明日巡查\"}");
        // A body that is not JSON is dropped without failing the push; the self-inspection count
        // stays 1.
        push("21", "1", "not json");

        // Product types 21 and 22 end up in separate lists: 21 holds only its one valid message,
        // and 22's message is the last in the patrol list.
        assertEquals(1, PreciseMesOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgAllDTO().size());
        assertEquals("巡查提醒", PreciseMesPatrolOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgLastDto().getTitle());

        Intent next = openFromMessageCenter("SelfCheckComInspectMessage");
        Activity screen = Robolectric.buildActivity(NotityContentActivity.class, next).setup().get();
        assertEquals("自查提醒", firstTitle(screen).getText().toString());

        // A code no receiver knows is left unhandled, so postEventPro returns false.
        assertFalse(EventControler.getDefault().postEventPro(new BusinessMessageClickEvent(screen, "UnknownCode")));
    }
}
