/*
 * Shows a ToastMessageView in a dialog pinned to the top of the screen, like a banner, and
 * dismisses it SHOWTIME ms later through dismissRunnable on mHandler. Each getInstance call builds
 * a new manager with its own dialog and view, so a later call does not reuse an earlier dialog.
 * cancel is the single dismissal path: the delayed runnable, a tap on the view and
 * countDownTimer's finish all reach it. Both showing and dismissing are skipped when the context
 * is an Activity that is finishing or destroyed.
 */
package com.jh.precisecontrolcom.message.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.jh.commonlib.precisecontrolcom.R;

public class ToastManager {

    private Handler mHandler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    /**
     * Over 5000 ms with 2500 ms steps, onTick re-shows the dialog if one exists. onFinish then
     * posts the dismissal with no delay.
     */
    CountDownTimer countDownTimer = new CountDownTimer(SHOWTIME, 2500) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public void onFinish() {
            mHandler.postDelayed(dismissRunnable,0);
        }
    };
    private Dialog dialog;
    private ToastMessageView toastMessageView;

    private static final int SHOWTIME = 5000;
    private Context context;
    private Toast toast;
    private static ToastManager instance;

    private ToastManager(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.DialogNoShadow);
        toastMessageView = new ToastMessageView(context);
        // A touch on the banner dismisses it here. The view itself opens any URL separately.
        toastMessageView.setOnToastMessageViewListener(new ToastMessageView.OnToastMessageViewListener() {
            @Override
            public void onToastMessageView() {
                Log.e("msgtoast","点击点击点击");
                cancel();
            }
        });
    }

    // Always creates a new manager bound to the given context.
    public static ToastManager getInstance(Context context) {
        instance = new ToastManager(context);
        return instance;
    }

    public void makeToastSelfViewAnim(String title, String content, String url, int windowAnimations) {
        showToast(title, content, url, windowAnimations);
    }

    /**
     * Dismisses only a showing dialog, and never through the window of a finishing or destroyed
     * Activity.
     */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            if (context != null && (!(context instanceof Activity) || (!((Activity) context).isFinishing()
                    && !((Activity) context).isDestroyed()))) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Window gravity, background and animation are set again on every call. If the dialog is
     * already showing, only its text changes: no new timer is posted and show is not called again.
     */
    public void showToast(String title, String content, String url, int windowAnimations) {
        dialog.getWindow().setGravity(Gravity.TOP);
        toastMessageView.setText(title, content, url);
        dialog.setContentView(toastMessageView);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(
                windowAnimations);

        if (dialog != null && !dialog.isShowing()) {
            if (context != null && (!(context instanceof Activity) || (!((Activity) context).isFinishing()
                    && !((Activity) context).isDestroyed()))) {
                // The dismissal is scheduled before show, so the banner closes 5000 ms after this
                // call.
                mHandler.postDelayed(dismissRunnable,SHOWTIME);
                dialog.show();
            }
        }
    }

}
