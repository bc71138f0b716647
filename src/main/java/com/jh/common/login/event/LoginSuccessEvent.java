package com.jh.common.login.event;

import android.content.Context;

/**
 * Posted when a user has logged in: the screen it happened on, the request code it was opened
 * with and the business message it carried.
 */
public class LoginSuccessEvent {
    /**
     * Holds the screen's Context, so a subscriber that keeps the event also keeps that screen in
     * memory.
     */
    private Context context;
    /**
     * 0 unless it has been set.
     */
    private int requestCode;
    private String businessMsg;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getBusinessMsg() {
        return businessMsg;
    }

    public void setBusinessMsg(String businessMsg) {
        this.businessMsg = businessMsg;
    }
}
