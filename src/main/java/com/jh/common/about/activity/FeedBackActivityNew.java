package com.jh.common.about.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.NotificationCompat;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.messagecenter.notification.NotifyManager;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.pelmedor.commonlib.settingcomponent.R;

import java.util.HashMap;

/**
 * The feedback screen: the user writes a remark and sends it to the feedback server. Answers to
 * feedback come back as notifications, with sound and light while soundAndLED is set.
 */
public class FeedBackActivityNew extends Activity {
    /**
     * Static, so it applies to every feedback notification sent after it is changed, from any
     * screen.
     */
    public static boolean soundAndLED = true;
    private EditText content;

    public static void startFeedBackActivity(Context context) {
        context.startActivity(new Intent(context, FeedBackActivityNew.class));
    }

    public static void sendNotifcation(Context context, String title, String content) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyManager.CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (soundAndLED) {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is fixed, so each new answer replaces the previous notification instead of
        // stacking up.
        nm.notify(FeedBackActivityNew.class.hashCode(), builder.build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_new);
        content = (EditText) findViewById(R.id.feedback_content);
        findViewById(R.id.feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String text = content.getText().toString().trim();
        // Whitespace-only text is caught as well, since it is trimmed first.
        if (TextUtils.isEmpty(text)) {
            BaseToastV.getInstance(this).showToastShort(getString(R.string.feedback_empty));
            return;
        }
        HashMap<String, String> req = new HashMap<String, String>();
        req.put("appId", AppSystem.getInstance().getAppId());
        req.put("userId", ContextDTO.getCurrentUserId());
        req.put("content", text);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getFeedBackAddress(), new ICallBack<String>() {
            @Override
            public void success(String result) {
                BaseToastV.getInstance(FeedBackActivityNew.this).showToastShort(getString(R.string.feedback_sent));
                // The screen closes only on success.
                finish();
            }

            @Override
            public void fail(String msg, boolean isSuccess) {
                // On failure the screen stays open with the text kept, so the user can send again.
                BaseToastV.getInstance(FeedBackActivityNew.this).showToastShort(getString(R.string.feedback_failed));
            }
        }, String.class);
    }
}
