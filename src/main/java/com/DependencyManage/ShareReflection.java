package com.DependencyManage;

import android.content.Context;
import android.view.View;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;

/**
 * The share component, when the app holds it: its "share to others" entry.
 */
public class ShareReflection {
    /**
     * The name that both the presence check and the lookup use, so the two agree.
     */
    public static final String SHARE_COMPONENT = "share";

    public static boolean hasShareComponent() {
        return Components.hasComponent(SHARE_COMPONENT);
    }

    public static IShareToOthersView newInstanceShareToOthersView(Context context) {
        // Null when no implementation is registered under the share component, so check
        // hasShareComponent() or null before using the view.
        return (IShareToOthersView) ImplerControl.getInstance().getImpl(SHARE_COMPONENT, "IShareToOthersView", null);
    }

    public static void executeSetTitlesAndSetTextSizeAndSetTextColor(IShareToOthersView view, String title,
                                                                     int textSize, int textColor) {
        // A null view throws NullPointerException here.
        view.setTitles(title);
        view.setTextSize(textSize);
        view.setTextColor(textColor);
    }

    public static View.OnClickListener getOnClickListenerComeFromSetting(IShareToOthersView view) {
        return view.getOnClickListener();
    }
}
