/*
 * Event type with no payload, so only its class carries meaning for the code that receives it.
 */
package com.jh.precisecontrolcom.reformmanger.net;

public class EventRefreshEvent {

    public EventRefreshEvent(){

    }

}
