package com.jh.precisecontrolcom.taskengine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.taskengine.activity.StoreSendTaskActivity;
import com.jh.precisecontrolinterface.model.SearchStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sending a task from a store: the store comes chosen, and the form asks for what is missing, in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SendTaskRulesTest {

    @Test
    public void aTaskSentFromAStoreAsksForItsNameThenItsCategory() {
        // AppSystem is given the application context before the store activity is started and
        // built.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SearchStore store = new SearchStore();
        store.setId("s1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoreSendTaskActivity.startActivity(from, store);
        // startActivity only builds and fires the intent. The test takes that intent from the
        // shadow and builds the activity from it, so the store arrives as a real launch would pass
        // it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        StoreSendTaskActivity activity = Robolectric.buildActivity(StoreSendTaskActivity.class, intent).setup().get();
        assertEquals("已选择1家主体", ((TextView) activity.findViewById(R.id.tv_store)).getText().toString());

        // With the name empty, submit stops at the name check. The category is checked only once a
        // name is in.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先输入任务名称", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.tv_taskname)).setText("月度巡查");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择任务分类", ShadowToast.getTextOfLatestToast());
    }
}
