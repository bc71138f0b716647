package com.jh.precisecontrolcom.taskengine.interfaces;

import com.jh.precisecontrolcom.taskengine.net.res.ResStoreInfo;

/**
 * The send-task screen for one store: it also shows the store's own data.
 */
public interface StoreSendTaskBusinessInterface extends StoreSendTaskInterface {
    /**
     * content is never null here: the presenter reports a missing Content as a failure.
     */
    void loadStoreInfoSuccess(ResStoreInfo.ContentDTO content);

    /**
     * Called for a network failure and for a server refusal alike. Only the network failure shows
     * a message first.
     */
    void loadStoreInfoFaild();
}
