package com.jh.publicintelligentsupersion.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

/**
 * Picks one day: the month handed back counts from 1.
 */
public class PbDateSelectorDialog extends Dialog {

    public interface OnDateSelected {
        void onConfirmed(int year, int month, int day);

        void onCanceled();
    }

    public PbDateSelectorDialog(Context context, String title, final OnDateSelected listener) {
        super(context);
        // A null or empty title leaves the dialog without a title set.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final DatePicker picker = new DatePicker(context);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(picker);
        root.addView(buttons);
        setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before telling the listener.
                dismiss();
                listener.onCanceled();
            }
        });
        // Confirm does not dismiss the dialog. The listener or the caller has to close it.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker counts months from 0, hence the +1: March comes back as 3.
                listener.onConfirmed(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            }
        });
    }
}
