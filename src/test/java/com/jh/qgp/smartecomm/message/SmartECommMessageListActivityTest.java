package com.jh.qgp.smartecomm.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.Configuration;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.qgp.smartecomm.message.ui.activitys.SmartECommMessageListActivity;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The smart e-commerce messages pushed to the app are kept, and the message center opens their list, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SmartECommMessageListActivityTest {

    /** A smart e-commerce packet (type 135, second type 1), routed as components.xml routes it. */
    private static void push(String content) {
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(
                Collections.singletonList("m1"), Collections.singletonList(Collections.singletonList(content)), "app", "1", 1L,
                "", "", "", "135", "1", "", false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsPushedMessagesNewestFirst() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        push("{\"title\":\"Old\",\"content\":\"first\",\"urlType\":\"3\"}");
        push("{\"title\":\"New order\",\"content\":\"order 42 paid\",\"urlType\":\"3\"}");
        RecyclerView list = openList();

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New order", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notity_nick)).getText().toString());
        assertEquals("order 42 paid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notity_content)).getText().toString());
    }

    /** The coupon component is not in this app, so tapping a coupon-activity message does nothing. */
    @Test
    public void tappingACouponMessageWithoutItsComponentKeepsTheList() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        push("{\"title\":\"Coupons\",\"content\":\"new coupons\",\"urlType\":\"6\"}");
        RecyclerView list = openList();

        assertTrue(list.getChildAt(0).performClick());
    }

    /** Opens the list from the message center, as a tap on its smart e-commerce entry does. */
    private static RecyclerView openList() {
        Configuration configuration = Configuration.getInstance(RuntimeEnvironment.getApplication());
        configuration.initEachComponentObj(RuntimeEnvironment.getApplication());
        configuration.initEachCompont(RuntimeEnvironment.getApplication(), configuration.getComponentByName("qgpsmartecomm"));
        Activity center = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(EventControler.getDefault().postEventPro(new BusinessMessageClickEvent(center, "JHECShoppingMainMessage")));
        Intent next = shadowOf(center).getNextStartedActivity();
        SmartECommMessageListActivity activity = Robolectric.buildActivity(SmartECommMessageListActivity.class, next).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }
}
