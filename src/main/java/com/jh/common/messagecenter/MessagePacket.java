package com.jh.common.messagecenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的一个消息包: 产品类型, 二级类型, 其中的消息, 是否离线消息
 */
public class MessagePacket {
    private final String productType;
    private final String productSecondType;
    private final List<JHMessage> messages;
    private final String oflmsg;

    public MessagePacket(String productType, String productSecondType, List<JHMessage> messages, String oflmsg) {
        this.productType = productType;
        this.productSecondType = productSecondType;
        // A null list becomes an empty one, so getMessages never returns null.
        this.messages = messages != null ? messages : new ArrayList<JHMessage>();
        this.oflmsg = oflmsg;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductSecondType() {
        return productSecondType;
    }

    public List<JHMessage> getMessages() {
        // This returns the stored list itself, so changes to it change the packet.
        return messages;
    }

    public String getOflmsg() {
        return oflmsg;
    }
}
