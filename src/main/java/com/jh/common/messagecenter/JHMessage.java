package com.jh.common.messagecenter;

/**
 * 消息中心收到的一条消息
 */
public class JHMessage {
    private final String msgId;
    private final String content;

    public JHMessage(String msgId, String content) {
        this.msgId = msgId;
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getContent() {
        return content;
    }
}
