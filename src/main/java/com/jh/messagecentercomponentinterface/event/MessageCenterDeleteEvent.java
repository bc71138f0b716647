package com.jh.messagecentercomponentinterface.event;

import android.content.Context;

/**
 * Message-center entries were deleted: json is the business json of their kind.
 */
public class MessageCenterDeleteEvent {
	/**
	 * The event holds the caller's Context for as long as the event is referenced.
	 */
	private Context context;
	private String json;

	public MessageCenterDeleteEvent(Context context, String json) {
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
