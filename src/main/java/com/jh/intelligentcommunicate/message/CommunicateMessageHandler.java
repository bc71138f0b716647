/*
 * Routes incoming message-center packets by product type. Type "17" with second type "1" goes to
 * the smart-notice handler, and type "146" with second type "1" goes to the member handler. Every
 * packet then also reaches the superclass's default handling.
 */
package com.jh.intelligentcommunicate.message;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

public class CommunicateMessageHandler extends DefaultMessageHandler {

    public static String MES_PRODUCTTYPE = "17";//智慧客户端
    public static String MSG_MEMBER_CODE= "146";//会员

    private MessageOperateHandler handle;
    private MessageMemberOperateHandler memberOperateHandler;

    /**
     * One handler of each kind is created here and reused for every packet.
     */
    public CommunicateMessageHandler() {
        handle = new MessageOperateHandler();
        memberOperateHandler = new MessageMemberOperateHandler();
    }

    @Override
    public void handleMessage(MessagePacket packet) {
        LogUtil.println("----" + packet.getProductType()+"--"+packet.getProductSecondType());
        if (packet != null) {
            if(MES_PRODUCTTYPE.equals(packet.getProductType())
                    && packet.getProductSecondType().equals("1")){//智慧通知
                handle.handleMessage(packet);
            } else if(MSG_MEMBER_CODE.equals(packet.getProductType())
                    && packet.getProductSecondType().equals("1")){//会员
                memberOperateHandler.handleMessage(packet);
            }
        }
        super.handleMessage(packet);
    }
}
