package com.jh.common.messagecenter;

/**
 * 各组件消息处理者的父类: 子类按消息包的产品类型处理自己的消息, 其余的交回这里(不处理).
 */
public abstract class DefaultMessageHandler implements IMessageHandler {

    /**
     * Does nothing; subclasses override it for their own product types.
     */
    @Override
    public void handleMessage(MessagePacket packet) {
    }

    /** A message known by its id only; not handled here either. */
    public void handleMessage(long id) {
    }
}
