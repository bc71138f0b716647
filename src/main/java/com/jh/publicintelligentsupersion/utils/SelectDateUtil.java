package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;

public class SelectDateUtil {

    /**
     * Adds nothing to PbDateSelectorDialog.OnDateSelected. The dialog calls its onConfirmed and
     * onCanceled.
     */
    public interface OnSelectDateLisenter extends PbDateSelectorDialog.OnDateSelected {
    }

    /**
     * Makes the day picker; the caller shows it, and closes it once the day is accepted.
     */
    public static PbDateSelectorDialog showDateSelectorDialog(Context context, String title, OnSelectDateLisenter lisenter) {
        return new PbDateSelectorDialog(context, title, lisenter);
    }
}
