package com.jh.templateinterface.event;

import android.content.Intent;

/** A screen's result, passed on to whoever waits for it. */
public class OnActivityResultEvent {
    private String tag;
    private int requestCode;
    private int resultCode;
    private Intent intent;

    /**
     * The tag lets the waiting party pick out its own results. resultCode starts at 0, which
     * equals Activity.RESULT_CANCELED, and the intent is null until set.
     */
    public OnActivityResultEvent(String tag, int requestCode) {
        this.tag = tag;
        this.requestCode = requestCode;
    }

    public String getTag() {
        return tag;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
