package com.jh.framework.selfnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.application.PublicApplication;
import com.jh.common.login.ILoginService;
import com.jh.common.noteself.SelfNoteUtils;
import com.jh.framework.R;
import com.jh.framework.selfnote.activity.SelfNoteActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The tag screen that a login opens once: the tags from the label service, a chosen one saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SelfNoteActivityTest {

    @Test
    public void theLoginOpensTheTagsOnceAndTheChosenTagIsSaved() throws Exception {
        List<String> saved = new ArrayList<>();
        // A fixed port that the app sends to, so 8080 must be free.
        HttpServer server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.contains("GetUserLabels")) {
                // Two tags; the second, t2, is the one chosen below.
                return "{\"IsSuccess\":true,\"Data\":[{\"Id\":\"t1\",\"Name\":\"餐饮\"},{\"Id\":\"t2\",\"Name\":\"零售\"}]}";
            }
            if (path.contains("SaveUserLabels")) {
                // Only save requests are recorded, with their body.
                saved.add(body);
            }
            return "{\"IsSuccess\":true}";
        });
        try {
            Activity login = Robolectric.buildActivity(Activity.class).setup().get();
            SelfNoteUtils.checkSelfNote(login, null);
            Intent opened = shadowOf(login).getNextStartedActivity();
            assertEquals(SelfNoteActivity.class.getName(), opened.getComponent().getClassName());

            SelfNoteActivity screen = Robolectric.buildActivity(SelfNoteActivity.class, opened).setup().get();
            // Opening the screen marks the user: the next login does not open it again.
            SelfNoteUtils.checkSelfNote(login, null);
            // No second tag screen is started.
            assertEquals(null, shadowOf(login).getNextStartedActivity());

            RecyclerView list = screen.findViewById(R.id.rcy_note);
            // The tags load in the background, so the rows appear only after a wait.
            LocalServer.await(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            TextView second = LocalServer.row(list, 1).findViewById(R.id.tv_note_name);
            assertEquals("零售", second.getText().toString());
            LocalServer.row(list, 1).performClick();
            assertTrue(second.isSelected());

            screen.findViewById(R.id.btn_save).performClick();
            // Saving closes the screen before the request reaches the server, hence the wait after
            // it.
            assertTrue(screen.isFinishing());
            LocalServer.await(() -> !saved.isEmpty());
            assertEquals(1, saved.size());
            // Only the chosen tag's id is sent.
            assertTrue(saved.get(0), saved.get(0).contains("\"LabelIds\":[\"t2\"]"));
            // The user id is the one of the last login.
            assertTrue(saved.get(0), saved.get(0).contains("\"UserId\":\"" + ILoginService.getIntance().getLastUserId() + "\""));
        } finally {
            server.stop(0);
        }
    }
}
