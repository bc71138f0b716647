package com.jh.intelligentcommunicate.utils;

import android.app.Activity;

import com.jh.intelligentcommunicate.R;
import com.jh.publicintelligentsupersion.views.TitleBar;

/**
 * The title bar (id title) of the part's list and detail screens: their title, and back closes
 * the screen.
 */
public class TitleBarUtils {

    public static void setBackTitle(final Activity activity, String title) {
        // The layout must hold a TitleBar with id title. Otherwise this throws.
        TitleBar titleBar = activity.findViewById(R.id.title);
        titleBar.setTitle(title);
        titleBar.setOnViewClick(new TitleBar.OnViewClickListener() {
            // Only the left button acts. Centre and right taps do nothing.
            @Override
            public void onLeftClick() {
                // Back closes this screen alone, the same way finish does.
                activity.finish();
            }

            @Override
            public void onCenterClick() {
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
