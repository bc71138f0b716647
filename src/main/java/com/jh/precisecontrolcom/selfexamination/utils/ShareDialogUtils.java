package com.jh.precisecontrolcom.selfexamination.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Offers the address of an exported file: open it, or send it on with another app.
 */
public class ShareDialogUtils {
    private AlertDialog dialog;

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void checkViewShare(final String url, final Context context, final String title) {
        // A null or empty address shows nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(url)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        // Sends the address as plain text, not the file itself.
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_SUBJECT, title);
                        send.putExtra(Intent.EXTRA_TEXT, url);
                        // The chooser lets the user pick the receiving app each time, under the
                        // same title.
                        context.startActivity(Intent.createChooser(send, title));
                    }
                })
                .create();
        dialog.show();
    }
}
