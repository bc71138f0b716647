package com.jh.jhwebview.event;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.ResultTypeEnum;

/** A script for the page that is open: the web view runs it when it receives this event. */
public class WebEvent {
    private String jsToWeb;

    public String getJsToWeb() {
        return jsToWeb;
    }

    public void setJsToWeb(String jsToWeb) {
        this.jsToWeb = jsToWeb;
    }

    /** Runs the given script in the open page. */
    public static void post(String js) {
        // Every answer to a page goes out here. Whoever subscribes to WebEvent runs the script,
        // not this method.
        WebEvent event = new WebEvent();
        event.setJsToWeb(js);
        EventControler.getDefault().post(event);
    }

    /** Tells the page, through its setCommonError, that a call failed, as the web view managers do. */
    public static void postError(ResultTypeEnum result, String callBack) {
        // getMessage() already has its quotes, so componentNotExist gives
        // javascript:setCommonError(7,'组件不存在',cb).
        post("javascript:setCommonError(" + result.getCode() + "," + result.getMessage() + "," + callBack + ")");
    }
}
