package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.jhjsoncom.config.ResChangeStore;

public interface ChangeStoreView {
    void changeStoreSuccess(ResChangeStore result);

    void changeStoreError(String msg);
}
