package com.jh.common.messagecenter;

/**
 * 消息中心收到的一条消息
 */
public class JHMessage {
    /**
     * The id and content are kept as received, and neither is checked for null.
     */
    private final String id;
    private final String content;

    public JHMessage(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
