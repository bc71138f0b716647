package com.jh.messagecentercomponentinterface.event;

import android.content.Context;

/**
 * A message-center entry was clicked: json is the business json of its message.
 */
public class BusinessMessageClickEvent {
	/**
	 * The event holds the caller's Context for as long as the event is referenced.
	 */
	private Context context;
	private String json;

	public BusinessMessageClickEvent(Context context, String json) {
		this.context = context;
		this.json = json;
	}

	public Context getContext() {
		return context;
	}

	public String getJson() {
		return json;
	}
}
