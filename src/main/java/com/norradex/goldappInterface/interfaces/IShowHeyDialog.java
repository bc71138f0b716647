package com.norradex.goldappInterface.interfaces;

import android.content.Context;

/**
 * The gold (earnings) component's greeting dialog.
 */
public interface IShowHeyDialog {
    /**
     * Shows the greeting dialog; callBack gets the user's answer.
     */
    void showHeyDialog(Context context, IClickHeyDialogCallBack callBack);
}
