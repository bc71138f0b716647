package com.jh.network.netconent;

/**
 * Told the HTTP status of each answer that JHHttpsClient receives.
 */
public interface HttpCodeImpl {
    /**
     * Called before the body is read, so failing answers report their status too.
     */
    void setHttpCode(int code);
}
