package com.jh.framework.selfnote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.application.PublicApplication;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Opened to edit (type 1), the tag screen reads 保存; when the tags cannot be had, nothing is saved and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SelfNoteFailedLoadTest {

    @Test
    public void aRefusedLoadSavesNothing() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = LocalServer.start(8080, (path, body, headers) -> {
            asked.add(path);
            // A null answer to the tag load is the refused case; other paths succeed.
            return path.contains("GetUserLabels") ? null : "{\"IsSuccess\":true}";
        });
        try {
            // Type 1 opens the screen for editing.
            Intent edit = new Intent(RuntimeEnvironment.getApplication(), SelfNoteActivity.class).putExtra("type", 1);
            SelfNoteActivity screen = Robolectric.buildActivity(SelfNoteActivity.class, edit).setup().get();
            LocalServer.await(() -> !asked.isEmpty());
            for (int i = 0; i < 10; i++) { // the refused answer reaches the screen
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView list = screen.findViewById(R.id.rcy_note);
            // No tags were loaded, so the list stays empty.
            assertEquals(0, list.getAdapter().getItemCount());
            TextView save = screen.findViewById(R.id.btn_save);
            assertEquals("保存", save.getText().toString());
            save.performClick();
            assertTrue(screen.isFinishing());
            // Gives a late save request time to arrive; one path asked means only the tag load was
            // sent.
            Thread.sleep(300);
            assertEquals(1, asked.size());
        } finally {
            server.stop(0);
        }
    }
}
