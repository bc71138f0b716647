package com.jh.reprotinterface.interfaces;

import android.app.Activity;

/**
 * The problem report component: opens its report screen filled with a recorded photo or video and
 * the chosen class and event.
 */
public interface IReprotProblem {
    /**
     * Many arguments share a type, so their order must match the implementation's exactly; a swap
     * still compiles.
     */
    void startReportActivity(boolean isEdit, String reportId, Object extra, Activity activity, int requestCode,
                             String resultUrl, String videoUrl, String imageUrl, String content,
                             String classifiId, String classifyName, String eventId, String eventName,
                             int pathType, int businessType, double videoLength, boolean isOpenPay,
                             String payItems, String payItemsDesc, int bodyType);
}
