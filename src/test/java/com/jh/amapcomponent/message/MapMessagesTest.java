package com.jh.amapcomponent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.jh.common.app.application.AppSystem;
import com.jh.component.Configuration;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Map alarm messages from the message center, as components.xml routes them, kept in the local database. */
@RunWith(RobolectricTestRunner.class)
public class MapMessagesTest {

    /**
     * The message's dateTime is sentAt formatted as "yyyy/MM/dd HH:mm:ss". Only product type "137"
     * belongs to the map.
     */
    private static void push(String productType, String title, long sentAt) {
        String content = "{\"title\":\"" + title + "\",\"content\":\"烟感报警\",\"storeId\":\"s-" + title
                + "\",\"dateTime\":\"" + new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(sentAt)) + "\"}";
        List<String> ids = Collections.singletonList("m-" + title);
        List<List<String>> msgs = Collections.singletonList(Collections.singletonList(content));
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(ids, msgs, "app", "1", 1L,
                "", "", "", productType, "1", "", false);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> titles(boolean police) {
        List<AmapMessageDTO> list = AmapMessageOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgAllDTO(police);
        String[] titles = new String[list.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = list.get(i).getTitle();
        }
        return Arrays.asList(titles);
    }

    @Test
    public void alarmsAreListedNewestFirstAndOnlyRecentOnesRaiseTheAlarm() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // "old" is 10 minutes old and "new" 1 minute old. titles(true) keeps only "new", so the
        // recency cutoff lies between 1 and 10 minutes.
        push("137", "old", now - 10 * 60 * 1000);
        push("137", "new", now - 60 * 1000);
        // Another product type, which must appear in neither list.
        push("21", "other", now);

        assertEquals(Arrays.asList("new", "old"), titles(false));
        assertEquals(Collections.singletonList("new"), titles(true));
    }

    /** The message center's tap on the map's alarms reaches the receiver that the component's start-up registers. */
    @Test
    public void theMessageCentersTapOpensTheAlarmList() {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        Configuration configuration = Configuration.getInstance(app);
        // The component objects are created first; starting amapcomponent then registers the click
        // receiver.
        configuration.initEachComponentObj(app);
        configuration.initEachCompont(app, configuration.getComponentByName("amapcomponent"));
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();
        // True only if some receiver took the event.
        assertTrue(EventControler.getDefault().postEventPro(new BusinessMessageClickEvent(center, MapContacts.MSG_CALL_POLICE_G)));
        // The alarm list is started from the activity carried in the event.
        assertEquals(AmapMsgListActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
