package com.jh.amapcomponent.supermap.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhtool.utils.JHSharedPreferencesUtils;

/**
 * MessageView's text strip: the newest message scrolls along it, and its close mark shuts the
 * messages off (kept as "isShutMsg", which MessageView reads when it starts) and tells the
 * listener.
 */
public class ScrollTextView extends LinearLayout {

    public interface onShutOpenListner {
        void onShutOpen(boolean isShutOpen);
    }

    private final TextView text;
    private onShutOpenListner listener;

    public ScrollTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setSingleLine(true);
        // Marquee scrolls only while the view is selected or focused; -1 repeats it without end,
        // and setSelected(true) starts it without focus.
        text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        text.setMarqueeRepeatLimit(-1);
        text.setSelected(true);
        // Width 0 with weight 1: the text takes whatever width the close mark leaves.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView shut = new TextView(context);
        shut.setText("×");
        shut.setTextColor(Color.WHITE);
        shut.setPadding(20, 0, 20, 0);
        shut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always hears false here: the close mark only shuts messages off,
                // never opens them.
                JHSharedPreferencesUtils.init(getContext()).put("isShutMsg", true);
                if (listener != null) {
                    listener.onShutOpen(false);
                }
            }
        });
        addView(shut, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addShutOpenListner(onShutOpenListner listener) {
        this.listener = listener;
    }

    /** Shows a message; may be called from a worker thread. */
    public void setTextThread(final String message) {
        // post runs the change on the view's UI thread, the only thread allowed to change a
        // TextView.
        post(new Runnable() {
            @Override
            public void run() {
                text.setText(message);
            }
        });
    }
}
