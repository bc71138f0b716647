/*
 * Receives the outcome of a store query: the whole response on success, or an error string.
 */
package com.jh.precisecontrolcom.reformmanger.iv;

import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStore;

public interface IGetStoreCallBack {

    void getStoreSuccess(ResGetStore resGetStore);

    void getStoreError(String s);

}
