package com.jh.webmessagecomponent.message;

import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;

/**
 * Stand-in for the web message component's receiver, a component that is not in this tree: the web
 * view registers it for the message center's notices, and it lets them pass.
 */
public class WebMessageReceiver {

    public void onEvent(MessageNotifyEvent event) {
    }
}
