package com.jh.jhwebview.view;

import com.jh.jhjsoncom.config.ResChangeStore;

/** Told the stores that the user may switch to, or why they could not be had. */
public interface ChangeStoreView {
    void changeStoreSuccess(ResChangeStore result);

    /**
     * msg is text that tells why the stores could not be had.
     */
    void changeStoreError(String msg);
}
