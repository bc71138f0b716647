package com.jh.superviseappinterface.callback;

public interface OnRequestListener {
    /**
     * Only success is reported. No failure callback exists.
     */
    void onSuccessCallback();
}
