package com.jh.precisecontrolcom.message.activities;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list of one kind of message kept on the device, newest first: each row its title, and its
 * text with its time below.
 */
abstract class MessageListActivity extends Activity {
    private ListView listView;
    private TextView emptyView;

    /**
     * The screen's title.
     */
    abstract String screenTitle();

    /**
     * Reads the messages and shows them.
     */
    abstract void loadMessages();

    /**
     * Opens the screen, in a new task when the caller is no screen (a receiver, a notice).
     */
    static void start(android.content.Context context, Class<? extends MessageListActivity> screen) {
        android.content.Intent intent = new android.content.Intent(context, screen);
        // Without this flag, starting an activity from a receiver or other non-Activity context
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(screenTitle());
        listView = new ListView(this);
        emptyView = new TextView(this);
        emptyView.setText("暂无消息");
        emptyView.setPadding(32, 32, 32, 32);
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(listView);
        root.addView(emptyView);
        // The empty text shows whenever the list has no rows, including before any adapter is set.
        listView.setEmptyView(emptyView);
        setContentView(root);
        // Comes last, so the list exists before showRows runs. A subclass may also call showRows
        // later from a callback.
        loadMessages();
    }

    void showRows(List<String[]> rows) {
        List<Map<String, String>> data = new ArrayList<>();
        // Each row needs at least three entries: title, text, time.
        for (String[] row : rows) {
            Map<String, String> item = new HashMap<>();
            item.put("title", row[0] == null ? "" : row[0]);
            StringBuilder detail = new StringBuilder(row[1] == null ? "" : row[1]);
            // The time goes on its own line only when there is text before it. Text "A" with time
            // "10:00" gives "A\n10:00"; no text gives "10:00".
            if (row[2] != null && row[2].length() > 0) {
                detail.append(detail.length() > 0 ? "\n" : "").append(row[2]);
            }
            item.put("detail", detail.toString());
            data.add(item);
        }
        listView.setAdapter(new SimpleAdapter(this, data, android.R.layout.simple_list_item_2,
                new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
