package com.jh.common.messagecenter;

/**
 * 消息中心的消息处理者
 */
public interface IMessageHandler {

    /**
     * Gets one packet of the message center at a time.
     */
    void handleMessage(MessagePacket packet);
}
