package com.jh.download.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A download's progress bar (0 to 100); a tap on it pauses or goes on with the download. */
public class DownLoadProgressView extends ProgressBar {

    public DownLoadProgressView(Context context) {
        this(context, null);
    }

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        // The horizontal style draws a bar rather than a spinner; max 100 matches the percent from
        // TaskInfo.getProgress.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
