/*
 * Modal dialog showing a message, a cancel label, an ensure label and an optional red reminder
 * line, all given by the caller. A click on either label calls the matching ThingFailCallback
 * method. The dialog never dismisses itself, so the callback must close it when needed.
 */
package com.jh.signrecord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.video.monitor.R;

public class FaceOrAddressFailDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String reminderStr;
    private String cancelStr;
    private String ensureStr;
    private String redStr;

    /**
     * Must not be null, because onClick calls it without a check.
     */
    private ThingFailCallback faceFailCallback;
    private TextView tvReminder;

    public FaceOrAddressFailDialog(Context context, String reminderStr, String cancelStr, String ensureStr, String redStr, ThingFailCallback faceFailCallback) {
        super(context, R.style.commonDialogStyle);
        this.context = context;
        this.reminderStr = reminderStr;
        this.cancelStr = cancelStr;
        this.ensureStr = ensureStr;
        this.redStr = redStr;
        this.faceFailCallback = faceFailCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_address_fail_reminder);
        // Back presses and outside touches cannot close the dialog, which leaves the two labels
        // and the caller as the only ways out.
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Set after setContentView so the window spans the full width and its height fits the
        // content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvReminder = (TextView) findViewById(R.id.tv_dialog_face_fail_title_reminder);
        TextView tvCancle = (TextView) findViewById(R.id.tv_dialog_face_fail_title_cancle);
        TextView tvEnsure = (TextView) findViewById(R.id.tv_dialog_face_fail_title_ensure);
        TextView tvRedReminder = (TextView) findViewById(R.id.tv_dialog_face_fail_title_red_reminder);
        tvReminder.setText(reminderStr);
        tvCancle.setText(cancelStr);
        tvEnsure.setText(ensureStr);
        // For a null or empty redStr the red line is GONE, so it takes no space in the layout.
        if(!TextUtils.isEmpty(redStr)){
            tvRedReminder.setVisibility(View.VISIBLE);
            tvRedReminder.setText(redStr);
        }else{
            tvRedReminder.setVisibility(View.GONE);
        }
        tvCancle.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Neither branch closes the dialog; it stays up until the callback or the caller dismisses
        // it.
        if (view.getId() == R.id.tv_dialog_face_fail_title_cancle) {
            faceFailCallback.clickCancel();
        } else if (view.getId() == R.id.tv_dialog_face_fail_title_ensure) {
            faceFailCallback.clickEnsure();
        }
    }

    /**
     * Implemented by the caller to decide what each of the two labels does.
     */
    public interface ThingFailCallback {
        public void clickCancel();

        public void clickEnsure();
    }
}
