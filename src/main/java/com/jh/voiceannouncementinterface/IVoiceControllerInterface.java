package com.jh.voiceannouncementinterface;

import android.content.Context;

/**
 * The voice announcement component.
 */
public interface IVoiceControllerInterface {
	/** A speaker of the given engine ("tts"), which tells the listener when it is done. */
	VoiceController getVoiceControler(Context context, String type, IVoicePlayInterface listener);
}
