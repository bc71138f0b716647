/*
 * Routes incoming message-center packets. Packets with product type "135" and second type "1" go
 * to a MessageIQSmartECommHandler, which is created once per instance. Every packet, matched or
 * not, then goes on to the parent class's default handling.
 */
package com.jh.qgp.smartecomm.message;

import android.util.Log;

import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.util.LogUtil;

/**
 * 智慧电商消息
 */
public class IQSmartECommMessageHandler extends DefaultMessageHandler {

	/**
	 * Public, static and not final, so it can be reassigned.
	 * MessageIQSmartECommHandler.parseMessage compares against it again.
	 */
	public static String CHARGE_PLATFORM_MES_TYPE = "135";
	private MessageIQSmartECommHandler handle;

	public IQSmartECommMessageHandler(){
		handle = new MessageIQSmartECommHandler();
	}
	@Override
	public void handleMessage(MessagePacket packet) {

		Log.e("MessageCenterEvent", packet.getProductType()+"--"+packet.getProductSecondType());
		LogUtil.println("----"+packet.getProductType()+"--"+packet.getProductSecondType());
			if (packet != null && CHARGE_PLATFORM_MES_TYPE.equals(packet.getProductType())
					&& "1".equals(packet.getProductSecondType())) {
				// 壳 消息中心
				handle.handleMessage(packet);
			}
			super.handleMessage(packet);
	}

}
