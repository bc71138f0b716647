package com.jh.amapcomponent.supermap.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.jh.common.app.application.AppSystem;
import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * View helpers of the super map.
 */
public class ViewUtils {

    /**
     * Narrows the tabs of a tab layout to their text: each tab gets padding (dp) inside and the
     * left and right margins (dp) outside.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding, final int marginLeft, final int marginRight) {
        // Posted so that it runs after the pending layout work, when the tab views exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // This relies on the first child being the strip of tab views; otherwise nothing
                // changes.
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    int p = TextUtil.dp2px(AppSystem.getInstance().getContext(), padding);
                    tab.setPadding(p, 0, p, 0);
                    // Each tab's params are taken as LinearLayout's, since the strip is a
                    // LinearLayout; other params would fail this cast.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.leftMargin = TextUtil.dp2px(AppSystem.getInstance().getContext(), marginLeft);
                    params.rightMargin = TextUtil.dp2px(AppSystem.getInstance().getContext(), marginRight);
                    tab.setLayoutParams(params);
                }
            }
        });
    }
}
