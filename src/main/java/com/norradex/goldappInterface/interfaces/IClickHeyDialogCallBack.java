package com.norradex.goldappInterface.interfaces;

/**
 * The gold (earnings) component's answer to the greeting dialog.
 */
public interface IClickHeyDialogCallBack {
}
