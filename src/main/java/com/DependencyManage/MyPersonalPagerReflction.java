package com.DependencyManage;

import android.app.Activity;

import com.jh.component.getImpl.ImplerControl;

import java.lang.reflect.Method;

/**
 * Opens the user's personal page through the personal page component, when the app holds it.
 */
public class MyPersonalPagerReflction {

    /**
     * Does nothing when the app lacks the component. A failed lookup or call is only printed, so
     * the caller is never told whether the page opened.
     */
    public static void gotoMyPager(Activity activity, String userId, String name, String headIcon,
                                   String description, String appId) {
        // The component is looked up by name at run time, so this class needs no compile-time link
        // to it.
        Object impl = ImplerControl.getInstance().getImpl("mypersonalpager", "IStartMyPersonalPager", null);
        if (impl == null) {
            return;
        }
        try {
            // The six parameter types must match the component's method exactly, or getMethod
            // throws and nothing opens.
            Method method = impl.getClass().getMethod("gotoMyPager", Activity.class, String.class, String.class,
                    String.class, String.class, String.class);
            method.invoke(impl, activity, userId, name, headIcon, description, appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
