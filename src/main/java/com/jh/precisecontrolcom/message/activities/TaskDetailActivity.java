package com.jh.precisecontrolcom.message.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A self-inspection task named by a pushed message: its code and type.
 */
public class TaskDetailActivity extends Activity {

    public static void startTaskActivity(Context context, String taskManagerGuid, String taskCode, String taskType) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // Callers and onCreate must agree on these keys exactly; "taskType" alone starts
        // lowercase.
        intent.putExtra("TaskManagerGuid", taskManagerGuid);
        intent.putExtra("TaskCode", taskCode);
        intent.putExtra("taskType", taskType);
        // Starting from a non-Activity context such as a service needs a new task, or the platform
        // refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务详情");
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // A missing extra shows as empty text, not "null".
        text.setText("任务编号：" + nonNull(getIntent().getStringExtra("TaskCode"))
                + "\n任务类型：" + nonNull(getIntent().getStringExtra("taskType")));
        setContentView(text);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
