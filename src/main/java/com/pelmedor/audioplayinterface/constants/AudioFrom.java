package com.pelmedor.audioplayinterface.constants;

/**
 * Where the audio player was opened from.
 */
public class AudioFrom {
    /**
     * Marks that the player was opened from the recommendations.
     */
    public static final String FROMRECMOND = "recommend";
}
