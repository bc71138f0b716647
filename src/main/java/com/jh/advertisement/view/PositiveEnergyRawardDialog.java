/*
 * Shows a non-cancelable centered dialog with an amount and optional guide words, then dismisses
 * it on a countdown. createAlertDialog shows the dialog and queues a message one second later;
 * MyHandler passes each message to handleCloseView, which decrements Time and requeues every
 * second until Time reaches 0, then dismisses. With Time starting at 2 the third tick closes the
 * dialog, about 3 seconds after it appears. Nothing is shown unless the context is an Activity
 * that is neither finishing nor destroyed.
 */
package com.jh.advertisement.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.jh.common.dialog.CommonDialogBuilder;
import com.pelmedor.commonlib.publicadvertisement.R;

public class PositiveEnergyRawardDialog {
    private AlertDialog dialog;
    private Context mContext;
    private String aMountText;
    private String guideWords;
    /**
     * Ticks left before dismissal: 2 becomes 1, then 0, and the next tick dismisses.
     */
    private int Time = 2;
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        /**
         * Holds the dialog object strongly for as long as the handler exists.
         */
        private PositiveEnergyRawardDialog rawardDialog;

        public MyHandler(PositiveEnergyRawardDialog dialog) {
            this.rawardDialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("kkk", "进入倒计时");
            if (rawardDialog != null) {
                rawardDialog.handleCloseView(msg);
            }
        }
    }

    private void handleCloseView(Message msg) {
        Log.e("kkk", "进入倒计时1");
        if (mContext == null) {
            Log.e("kkk", "为空");
            return;
        }
        // Assumes an Activity context; a finishing or destroyed Activity returns without
        // requeuing, which ends the countdown without calling dismiss.
        if (((Activity) mContext).isFinishing() ||
                ((Activity) mContext).isDestroyed()) {
            Log.e("kkk", "销毁");
            return;
        }
        if (msg.what == 0) {
            if (Time > 0) {
                Time--;
                //继续发送延时
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                //倒计时结束，关闭弹窗
                if (dialog != null && dialog.isShowing()) {
                    try {
                        handler.removeCallbacksAndMessages(PositiveEnergyRawardDialog.this);
                        dialog.dismiss();
                        Log.e("kkk", "执行");
                    } catch (Exception e) {
                        Log.e("kkk", e.toString() + "失败");
                    } finally {
                        // Cleared even if dismiss throws, so any later tick finds no dialog and
                        // does nothing.
                        dialog = null;
                    }
                }
            }
        }

    }

    public PositiveEnergyRawardDialog(Context mContext, String amountText, String guideWords) {
        this.mContext = mContext;
        this.aMountText = amountText;
        this.guideWords = guideWords;
    }

    public void createAlertDialog() {
        if (mContext == null) {
            return;
        }
        // A non-Activity context shows nothing and starts no countdown.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing() ||
                    ((Activity) mContext).isDestroyed()) {
                return;
            }
            CommonDialogBuilder builder = new CommonDialogBuilder(mContext);
            View contentViwe = LayoutInflater.from(mContext).inflate(R.layout.lay_positive_energy_raward_dialog, null);
            TextView tv_amount = contentViwe.findViewById(R.id.tv_amount);
            TextView tv_guide_words = contentViwe.findViewById(R.id.tv_guide_words);
            tv_amount.setText(aMountText);
            if (TextUtils.isEmpty(guideWords)) {
                tv_guide_words.setVisibility(View.GONE);
            } else {
                tv_guide_words.setVisibility(View.VISIBLE);
                tv_guide_words.setText(guideWords);
            }
            dialog = builder.create();
            // Back presses and outside taps cannot close it, so only the countdown dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The window's content is set after show(), replacing whatever the builder supplied
            // with the inflated amount layout.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(contentViwe);
            // The first tick arrives one second after the dialog appears and starts the countdown.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
