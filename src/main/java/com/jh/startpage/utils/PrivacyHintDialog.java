/*
 * Shows a privacy notice dialog with two actions: one hands control to a caller-supplied
 * OnExaminePrivacyListener, and the other exits the app through AppManager. The layout and click
 * wiring are set up in onCreate, so the views exist only once the dialog is shown. The dialog
 * cannot be dismissed by touching outside it or by pressing back.
 */
package com.jh.startpage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jh.common.appmanager.AppManager;
import com.jh.eventControler.EventControler;
import com.jh.multidex.event.MultiDexEvent;
import com.pelmedor.commonlib.startpagecomponent.R;

public class PrivacyHintDialog extends Dialog implements View.OnClickListener {
    private TextView tvExaminePrivacy, tvExitApp;
    private OnExaminePrivacyListener mOnExaminePrivacyListener;

    public PrivacyHintDialog(Context context) {
        super(context);
    }

    public PrivacyHintDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PrivacyHintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener, the privacy button does nothing; the listener is read at
        // click time, so it may be set before or after the dialog is shown.
        if (view.getId() == R.id.tv_examine_privacy) {
            if (mOnExaminePrivacyListener != null) {
                mOnExaminePrivacyListener.onClickPrivacy();
            }
        } else if (view.getId() == R.id.tv_exit_app) {
            AppManager.exitApp(getContext());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed instead of closing the dialog: it posts a MultiDexEvent with an empty
        // string and type 2 to the EventControler bus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MultiDexEvent exitEvent = new MultiDexEvent("", 2);
            EventControler.getDefault().post(exitEvent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnExaminePrivacyListener(OnExaminePrivacyListener listener) {
        this.mOnExaminePrivacyListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_hint_dialog);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tvExaminePrivacy = findViewById(R.id.tv_examine_privacy);
        tvExaminePrivacy.setOnClickListener(this);
        tvExitApp = findViewById(R.id.tv_exit_app);
        tvExitApp.setOnClickListener(this);
    }

    /**
     * 查看隐私政策接口
     */
    public interface OnExaminePrivacyListener {
        void onClickPrivacy();
    }
}
