package com.jh.common.bean;

import android.content.Context;

/**
 * What a menu entry hands to the page it opens: the context and a flag naming the page.
 */
public class ExtralContent {
    private Context context;
    /**
     * The text naming the page to open. It stays null until set.
     */
    private String flagSt;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getFlagSt() {
        return flagSt;
    }

    public void setFlagSt(String flagSt) {
        this.flagSt = flagSt;
    }
}
