package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.jhjsoncom.config.ResChangeStore;

/**
 * There is one callback for the changed store's result and one for the error text.
 */
public interface ChangeStoreView {
    void changeStoreSuccess(ResChangeStore arg0);

    void changeStoreError(String arg0);
}
