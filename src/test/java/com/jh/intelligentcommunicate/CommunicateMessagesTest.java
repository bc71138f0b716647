package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.Configuration;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateListActivity;
import com.jh.intelligentcommunicate.activitys.MsgCommunicateMemberListActivity;
import com.jh.intelligentcommunicate.database.CommunicateMemberMesOperate;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.message.MessageDTO;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;

import com.jh.testserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** Smart notices (type 17) and member notices (type 146), as components.xml routes them, kept per user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class) // a notice's intent opens the web view, which reads the server addresses
public class CommunicateMessagesTest {

    private static void signIn(String userId) {
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"" + userId + "\",\"SessionID\":\"s\"}}");
    }

    private static void push(String productType, String secondType, String content) {
        List<List<String>> msgs = Collections.singletonList(Collections.singletonList(content));
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(
                Collections.singletonList("m1"), msgs, "app", "1", 1L,
                "", "", "", productType, secondType, "", false);
        ShadowLooper.idleMainLooper();
    }

    private static boolean receiverRegistered;

    /** The message center's tap on a notice entry, reaching the part's receiver as the app registers it. */
    private static Intent openFromMessageCenter(String businessCode) {
        if (!receiverRegistered) {
            receiverRegistered = true;
            Configuration configuration = Configuration.getInstance(RuntimeEnvironment.getApplication());
            configuration.initEachComponentObj(RuntimeEnvironment.getApplication());
            configuration.initEachCompont(RuntimeEnvironment.getApplication(), configuration.getComponentByName("intelligentcommunicate"));
        }
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(EventControler.getDefault().postEventPro(new BusinessMessageClickEvent(center, businessCode)));
        return shadowOf(center).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        signIn("u1");
        CommunicateMesOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
        CommunicateMemberMesOperate.getInstance(RuntimeEnvironment.getApplication()).deleteAll();
    }

    @Test
    public void aSmartNoticeIsStoredForTheSignedInUserAndReplacedWhenItComesAgain() {
        push("17", "1", "{\"releaseId\":\"r1\",\"title\":\"停水通知\",\"tip\":\"t\",\"content\":\"明天停水\","
                + "\"subDate\":\"2026-12-14 08:00:00\",\"linkUrlInfo\":[\"http://127.0.0.1/a\"],"
                + "\"attachList\":[{\"attachName\":\"a.pdf\",\"attachLink\":\"http://127.0.0.1/a.pdf\"}]}");
        push("17", "1", "{\"releaseId\":\"r1\",\"title\":\"停水通知(改)\",\"tip\":\"t\",\"content\":\"后天停水\"}");
        push("17", "2", "{\"releaseId\":\"r2\",\"title\":\"其他类型\",\"tip\":\"t\",\"content\":\"x\"}");

        List<MessageDTO> all = CommunicateMesOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgAllDTO();
        assertEquals(1, all.size());
        assertEquals("停水通知(改)", all.get(0).getTitle());
        assertEquals("后天停水", all.get(0).getContent());
        assertNull(all.get(0).getLinkUrlInfo());

        signIn("u2");
        assertNull(CommunicateMesOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgLastDto());
    }

    @Test
    public void openingTheSmartNoticesFromTheMessageCenterListsTheStoredNotices() {
        push("17", "1", "{\"releaseId\":\"r1\",\"title\":\"停水通知\",\"tip\":\"t\",\"content\":\"明天停水\",\"subDate\":\"2026-12-14 08:00:00\"}");
        Intent next = openFromMessageCenter("storesmartmsg");
        MsgCommunicateListActivity list = Robolectric.buildActivity(MsgCommunicateListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_notity_content);
        View row = LocalServer.firstRow(rows);
        assertEquals("停水通知", ((TextView) row.findViewById(R.id.tv_communicate_title)).getText().toString());
        assertEquals("明天停水", ((TextView) row.findViewById(R.id.tv_communicate_content)).getText().toString());
    }

    @Test
    public void aMemberNoticeGoesToTheMemberListOnly() {
        push("146", "1", "{\"title\":\"会员日\",\"content\":\"全场八折\",\"dateTime\":\"1765699200000\",\"storeName\":\"一号店\"}");
        assertNull(CommunicateMesOperate.getInstance(RuntimeEnvironment.getApplication()).getMsgLastDto());

        Intent next = openFromMessageCenter("JHMemberMessage");
        MsgCommunicateMemberListActivity list = Robolectric.buildActivity(MsgCommunicateMemberListActivity.class, next).setup().get();
        View row = LocalServer.firstRow(list.findViewById(R.id.rv_notity_content));
        assertEquals("会员日", ((TextView) row.findViewById(R.id.tv_notity_nick)).getText().toString());
        assertEquals("一号店", ((TextView) row.findViewById(R.id.tv_notity_name)).getText().toString());
    }
}
