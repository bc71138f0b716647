package com.jh.publicInterfaces;

/**
 * The message component's red points; delete clears the point of a business or message.
 */
public interface IPublicRedEvent {
    /**
     * key names the business or message whose red point is cleared.
     */
    void delete(String key);
}
