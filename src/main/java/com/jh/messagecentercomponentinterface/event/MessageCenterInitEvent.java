package com.jh.messagecentercomponentinterface.event;

/**
 * The message center has started: its business parts may set themselves up.
 */
public class MessageCenterInitEvent {
}
