package com.jh.common.share.impl;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.share.Control.ShareAppIdController;
import com.jh.common.share.ShareViewNewUi;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;
import com.jh.publicshareinterface.interfaces.IshareView;

/** The share component's views (component "share", interface IGetView): the share panel, alone or in a dialog. */
public class ShareGetViewImpl implements IGetView {
    @Override
    public IshareView getShareView(Context context) {
        // A new panel on every call; none is shared.
        return new ShareViewNewUi(context);
    }

    @Override
    public IShareDialog getShareDialog(Context context) {
        return new ShareDialogImpl(context);
    }

    @Override
    public IShareToOthersView getShareToOthersView(Context context) {
        // The context is unused; the row's click takes its context from the tapped view.
        return new ShareToOthersImpl();
    }

    @Override
    public String getWXShareKey() {
        // "" when the key file has no wxAppId.
        return ShareAppIdController.getShareAppId(AppSystem.getInstance().getContext(), "wxAppId");
    }
}
