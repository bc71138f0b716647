package com.jh.messagecentercomponentinterface.event;

/**
 * The number of unread messages changed: mum is the new count for the launcher icon.
 */
public class CommunicateEvent {
	/**
	 * The count is public and mutable, so any holder of the event can change it.
	 */
	public int mum;

	public CommunicateEvent(int mum) {
		this.mum = mum;
	}
}
