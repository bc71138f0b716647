package com.jh.common.noteself;

/**
 * Told whether the self-note check after a login opened the tag screen.
 */
public interface OnCheckNoteWork {
    /**
     * true if the tag screen was started, false if the user had already seen it.
     */
    void onState(boolean showNote);
}
