package com.jh.voiceannouncementinterface;

/**
 * Told when the voice announcement has finished speaking.
 */
public interface IVoicePlayInterface {
	/**
	 * Called once the text has been spoken, on the listener given to getVoiceControler.
	 */
	void playCompleted();
}
