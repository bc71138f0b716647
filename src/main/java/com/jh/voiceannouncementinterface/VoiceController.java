package com.jh.voiceannouncementinterface;

/**
 * Speaks texts aloud for one caller, until unregistered.
 */
public interface VoiceController {
	void onStartContent(String content);

	void onSpeakBegin();

	void onSpeakPaused();

	void onStopSpeak();

	/**
	 * Ends this caller's use; make no further calls on the controller after it.
	 */
	void unRegister();
}
