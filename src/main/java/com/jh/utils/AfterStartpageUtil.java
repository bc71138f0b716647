package com.jh.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.common.login.callback.ICallBack;
import com.jh.startpage.analytical.StartUpConfigLoader;

/**
 * The screen that the start configuration (startUp.xml, element afterStartpage: an activity class)
 * opens after the start page instead of the main screen.
 */
public class AfterStartpageUtil {

    /**
     * Opens that screen and tells the callback to finish the start page; false when none is set,
     * and the main screen opens as usual.
     */
    public static boolean checkIsHaveAfterStartpage(Activity activity, ICallBack<String> callBack) {
        // The value must be a fully qualified class name, as Class.forName needs.
        String activityName = StartUpConfigLoader.newInstance().getValue("afterStartpage");
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        try {
            activity.startActivity(new Intent(activity, Class.forName(activityName)));
        } catch (ClassNotFoundException e) {
            // A class that cannot be found reports fail and returns false, so the caller opens the
            // main screen.
            callBack.fail(e.getMessage());
            return false;
        }
        // success comes only after startActivity has returned, so the start page finishes once the
        // new screen has been asked for.
        callBack.success(true);
        return true;
    }
}
