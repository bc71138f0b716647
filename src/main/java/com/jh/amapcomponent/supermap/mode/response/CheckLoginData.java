package com.jh.amapcomponent.supermap.mode.response;

/** The answer of GetIsNeedLogin: Content is true when the category's map needs a logged-in user. */
public class CheckLoginData {
    /**
     * IsSuccess and Message have no getters. Only Content is read, and it is false when absent.
     */
    private boolean IsSuccess;
    private String Message;
    private boolean Content;

    public boolean isContent() {
        return Content;
    }
}
