package com.jh.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 应用统一的对话框构建器
 */
public class CommonDialogBuilder extends AlertDialog.Builder {

    /**
     * Adds nothing yet, so it behaves exactly as AlertDialog.Builder.
     */
    public CommonDialogBuilder(Context context) {
        super(context);
    }
}
