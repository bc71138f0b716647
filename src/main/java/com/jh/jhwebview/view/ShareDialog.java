package com.jh.jhwebview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;

import com.jh.jhwebview.utils.ShareReflectionUtil;
import com.jh.publicshareinterface.interfaces.IshareView;

/** The web view's share panel: the share component's view in a dialog at the bottom of the screen. */
public class ShareDialog extends Dialog {
    private IshareView shareView;

    public ShareDialog(Activity activity) {
        super(activity);
        try {
            // Reflection fails when the app holds no share component, and the dialog then stays
            // empty.
            shareView = ShareReflectionUtil.reflectShareView(activity);
        } catch (Exception e) {
            // The app holds no share component.
            shareView = null;
        }
        // A share view that is not an Android View is kept but not shown.
        if (shareView instanceof View) {
            setContentView((View) shareView);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    /** Null when the app holds no share component. */
    public IshareView getShareView() {
        return shareView;
    }
}
