package com.jh.common.messagecenter;

/**
 * Binder interface of MessageReceiverService, by which it starts and stops GuardService: the
 * same calls as GuardService_.
 */
public interface MessageReceiverService_ extends GuardService_ {

    /**
     * It inherits the descriptor and codes of GuardService_, so both services answer the same
     * transactions.
     */
    abstract class Stub extends GuardService_.Stub implements MessageReceiverService_ {
    }
}
