package com.jh.amapcomponent.message;

import static org.junit.Assert.assertEquals;

import com.jh.common.app.application.AppSystem;
import com.jh.component.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        push("137", "old", now - 10 * 60 * 1000);
        push("137", "new", now - 60 * 1000);
        push("21", "other", now);

        assertEquals(Arrays.asList("new", "old"), titles(false));
        assertEquals(Collections.singletonList("new"), titles(true));
    }
}
