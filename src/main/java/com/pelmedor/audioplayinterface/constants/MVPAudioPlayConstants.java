package com.pelmedor.audioplayinterface.constants;

/**
 * Constants of the MVPAudioPlay component.
 */
public class MVPAudioPlayConstants {
    /**
     * The audio play component's name.
     */
    public static final String MVPAudioPlay = "MVPAudioPlay";
}
