package com.jh.common.share.impl;

import android.content.Context;
import android.view.View;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.publicshareinterface.interfaces.IShareToOthersView;

import java.util.HashMap;

/**
 * The settings' "share to others" row (interface IShareToOthersView): a tap shows the share panel
 * with the app, its name and its address (APPAddress of ipfile.xml).
 */
public class ShareToOthersImpl implements IShareToOthersView {
    private String title;

    @Override
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context comes from the tapped view, so the dialog shows over the screen
                // holding the row.
                Context context = v.getContext();
                String appName = AppSystem.getInstance().getAPPName();
                String url = AddressConfig.getInstance().getAddress("APPAddress");
                // The app name is the title and "推荐你使用"+name the text: WeChat and QQ get that
                // text, the other channels "【name】推荐你使用name address".
                HashMap<Integer, String> contents = new ShareAppContentImpl().getShareContentForChat(url, appName,
                        "推荐你使用" + appName, "", appName);
                ShareDialogImpl dialog = new ShareDialogImpl(context);
                dialog.getShareView().setShareContentMap(url, appName, contents, "", "", appName, 0, 0);
                // The heading changes only after setTitles was called.
                if (title != null) {
                    dialog.getShareView().setShareTopTitle(title);
                }
                dialog.show();
            }
        };
    }

    @Override
    public void setTitles(String title) {
        this.title = title;
    }

    /**
     * Text size and colour are ignored.
     */
    @Override
    public void setTextSize(int textSize) {
    }

    @Override
    public void setTextColor(int textColor) {
    }
}
