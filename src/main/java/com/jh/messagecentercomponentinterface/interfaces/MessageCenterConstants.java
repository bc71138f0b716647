package com.jh.messagecentercomponentinterface.interfaces;

/**
 * Constants of the message center component.
 */
public class MessageCenterConstants {
	/** The component's name. */
	public static String ComponentName = "MessageCenter";
	/** Business json of the message that offers a new version of the app. */
	public static String UPDATEMESSAGEID = "UpdateMessage";
}
