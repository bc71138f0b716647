/*
 * Receives the outcome of a store state count query: the full response object on success, or an
 * error string on failure.
 */
package com.jh.precisecontrolcom.reformmanger.iv;

import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStoreStateCount;

public interface IGetStoreStateCount {

    void getStoreStateCountSuccess(ResGetStoreStateCount resGetStoreStateCount);

    void getStoreStateCountError(String s);

}
