package com.jh.common.share.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.jh.common.share.ShareViewNewUi;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;

/** The share panel in a dialog at the bottom of the screen. */
public class ShareDialogImpl extends Dialog implements IShareDialog {
    private final ShareViewNewUi shareView;

    public ShareDialogImpl(Context context) {
        super(context);
        shareView = new ShareViewNewUi(context);
        // The window is then set to full screen width, the panel's height, at the bottom edge.
        setContentView(shareView);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public IshareView getShareView() {
        return shareView;
    }
}
