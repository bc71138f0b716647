package com.jh.newsinterface.interfaces;

import android.content.Context;

import com.jh.paymentcomponentinterface.model.CusTomTable;
import com.jh.templateinterface.event.ClickEvent;

/**
 * The news component: opens a clicked news entry, tells whether comments are unread, opens the
 * contribution page.
 */
public interface INewsInterface {
    void newsClickEvent(ClickEvent event);

    /**
     * Answers directly instead of through a callback; userId picks whose comments count.
     */
    boolean getCommentsRedPoint(Context context, String userId);

    void gotoUploadChromeClient(Context context, CusTomTable table);
}
