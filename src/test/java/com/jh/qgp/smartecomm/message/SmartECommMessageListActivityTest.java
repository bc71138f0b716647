package com.jh.qgp.smartecomm.message;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.qgp.smartecomm.message.db.SmartECommMesOperate;
import com.jh.qgp.smartecomm.message.ui.activitys.SmartECommMessageListActivity;
import com.pelmedor.commonlib.qgppubliccomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message list shows the stored smart e-commerce messages, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SmartECommMessageListActivityTest {

    @Test
    public void showsStoredMessages() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        SmartECommMesOperate store = SmartECommMesOperate.getInstance(RuntimeEnvironment.getApplication());
        store.insertMessage("{\"title\":\"Old\",\"content\":\"first\",\"urlType\":\"3\"}", 1000L);
        store.insertMessage("{\"title\":\"New order\",\"content\":\"order 42 paid\",\"urlType\":\"3\"}", 2000L);

        SmartECommMessageListActivity activity = Robolectric.buildActivity(SmartECommMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New order", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notity_nick)).getText().toString());
        assertEquals("order 42 paid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notity_content)).getText().toString());
    }
}
