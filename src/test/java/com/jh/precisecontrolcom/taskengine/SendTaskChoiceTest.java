package com.jh.precisecontrolcom.taskengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.jh.precisecontrolcom.taskengine.activity.StoreDataChoiceActivity;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDay;
import com.jh.precisecontrolcom.taskengine.model.ChoiceDayModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Choosing how often a task repeats. */
@RunWith(RobolectricTestRunner.class)
public class SendTaskChoiceTest {

    public static class Receiver {
        ChoiceDayModel model;

        public void onEventMainThread(ChoiceDayModel model) {
            this.model = model;
        }
    }

    @Test
    public void weeklyDaysChosenOnTheFrequencyScreenGoBackToTheTaskForm() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        Receiver receiver = new Receiver();
        EventControler.getDefault().register(receiver);
        StoreDataChoiceActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), null);
        StoreDataChoiceActivity activity = Robolectric.buildActivity(StoreDataChoiceActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup group = (ViewGroup) root.getChildAt(0);
        RecyclerView days = (RecyclerView) root.getChildAt(1);
        assertEquals(View.GONE, days.getVisibility());

        ((RadioButton) group.getChildAt(1)).performClick();
        days.measure(0, 0);
        days.layout(0, 0, 700, 1000);
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(7, days.getAdapter().getItemCount());
        View monday = days.getLayoutManager().findViewByPosition(0);
        assertEquals("一", ((TextView) monday.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_name)).getText().toString());
        monday.findViewById(com.jh.commonlib.precisecontrolcom.R.id.ll_name).performClick();
        days.getLayoutManager().findViewByPosition(2)
                .findViewById(com.jh.commonlib.precisecontrolcom.R.id.ll_name).performClick();
        ((Button) root.getChildAt(2)).performClick();
        ShadowLooper.idleMainLooper();
        EventControler.getDefault().unregister(receiver);

        assertTrue(activity.isFinishing());
        assertEquals("2", receiver.model.getChoiceType());
        StringBuilder chosen = new StringBuilder();
        for (ChoiceDay day : receiver.model.getWeekList()) {
            chosen.append(day.isCheckEd() ? day.getValue() : "");
        }
        assertEquals("13", chosen.toString());
    }
}
