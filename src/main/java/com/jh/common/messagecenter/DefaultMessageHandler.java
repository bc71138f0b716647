package com.jh.common.messagecenter;

/**
 * 各组件消息处理者的父类: 按消息包的产品类型处理自己的消息
 */
public abstract class DefaultMessageHandler implements IMessageHandler {

    @Override
    public abstract void handleMessage(MessagePacket packet);
}
